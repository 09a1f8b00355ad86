/*
 * Shows one text entry at a time from a list handed over by the launching intent, along with a
 * 1-based counter, the author and a favourite star. The user moves through the list with
 * next/previous buttons or horizontal flings, and can share or copy the shown text. The star
 * toggles the entry's favourite flag both in memory and through DatabaseHandler. A popup list sets
 * the text size, which is kept in the "colors" preferences. The field pos is the state that all of
 * these handlers share: each navigation path updates the counter, text, author and star together,
 * and the share, copy and favourite handlers read the entry at pos when clicked. The class can
 * also copy the app database to external storage and build an e-mail intent that attaches that
 * copy.
 */
package com.bradanor.hindi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.lovesmsmessagescollection.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Tells lint that the class may use APIs from Honeycomb onward; copyToClipboard still checks the
 * running SDK level itself.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)

public class SmsHindiDetail extends AppCompatActivity implements OnClickListener {
	TextView txt_story_detail, txt_counter;
	DatabaseHandler databaseHandler;
	Typeface typeface;
	/**
	 * Filled from the "sentitynew" extra; every display reads listentity.get(pos), so pos must
	 * stay within 0 and size() - 1, which the navigation guards enforce.
	 */
	ArrayList<ShowDataEntity> listentity;
	ArrayList<String> listprev = new ArrayList<String>();
	ImageButton btn_st_share, btn_st_copy, butto_prev, butt_next, imgbtn_st_fav;
	/**
	 * Favourite flag of the shown entry: "1" shows the pressed star and any other value shows the
	 * plain star.
	 */
	String fav;
	/**
	 * positiontable comes from the intent and is passed unchanged to the database favourite calls.
	 */
	int pos, positiontable;
	ImageView imgexploresss;
	RelativeLayout sms_main_cover, storymain_coversss;
	private GestureDetector gestureDetector;
	Button sharebt, copybt, previousbt, nextbt;
	View.OnTouchListener gestureListener;
	/**
	 * A fling pages only when vertical drift is at most 250 px, horizontal travel is over 120 px
	 * and horizontal speed is over 200 px/s.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	Animation animnext, animprevious;
	File filep;


	TextView txtauthordetail, txtmoree;
	/**
	 * 0 means no saved colour, in which case the layout's text colour is kept.
	 */
	int textcolor;
	/**
	 * Labels match fontsizeint by index, so "Tiny" at index 1 gives 12 sp.
	 */
	final String[] fontsize = {"Default", "Tiny", "Small", "Medium",
			"Large",
	};
	Dialog dialog;
	PopupWindow pwMyPopWindow_second;
	/**
	 * "Default" is 16, which is also the fallback when "textsize" has never been saved.
	 */
	final int[] fontsizeint = new int[]{16,12,14,17,19};
	final String[] fontstyle = {"Adorable", "Aspire", "Astigma", "Boomerang", "Calligrapher","Kids", "San", "Serief", "Monospace", "Default"};
	int textsize;
	ScrollView scroll_detmainn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail_hindi);
		typeface = Typeface.createFromAsset(getAssets(), "MontserratLight.ttf");
		Typeface typeface2 = Typeface.createFromAsset(getAssets(), "applechancery.ttf");
		Typeface typeface3 = Typeface.createFromAsset(getAssets(), "Aileron-Regular.otf");
		TextView txt_counter222 = findViewById(R.id.txt_counter222);
		txt_counter222.setTypeface(typeface2);

		txtmoree = findViewById(R.id.txtmoree);
		txtauthordetail = findViewById(R.id.txtauthordetail);
		scroll_detmainn = findViewById(R.id.scroll_detmainn);

		AdView adView = findViewById(R.id.adViewnn);
		AdRequest adRequestn = new AdRequest.Builder().build();
		adView.loadAd(adRequestn);

		// The same preference file supplies the saved colour ("text") and size ("textsize"); it is
		// final so the size popup's listener can write to it.
		final SharedPreferences pref = getSharedPreferences("colors", Context.MODE_PRIVATE);
		// Must run before any favourite click, because the star handler calls into
		// databaseHandler.
		InitDatabase();
		textcolor = pref.getInt("text", 0);
		txt_counter = findViewById(R.id.txt_counter);
		textsize = pref.getInt("textsize",16);
		animnext = AnimationUtils.loadAnimation(this,
				R.anim.popup_sideon);
		animprevious = AnimationUtils.loadAnimation(this,
				R.anim.pop_sideoff);

		txt_story_detail = findViewById(R.id.txt_story_detail);
		txt_story_detail.setTextSize(textsize);
		butto_prev = findViewById(R.id.imgbutto_prev);
		butt_next = findViewById(R.id.imgbutt_next);
		btn_st_share = findViewById(R.id.imgbtn_st_share);
		btn_st_copy = findViewById(R.id.imgbtn_st_copy);
		imgbtn_st_fav = findViewById(R.id.imgbtn_st_fav);
		imgexploresss = findViewById(R.id.imgexploresss);
		sms_main_cover = findViewById(R.id.sms_main_cover);
		storymain_coversss = findViewById(R.id.storymain_coversss);

		copybt = findViewById(R.id.button15);
		sharebt = findViewById(R.id.button16);
		nextbt = findViewById(R.id.button161);
		previousbt = findViewById(R.id.button151);

		ApplyGesture();

		/// popup
		ListView listfontsize = new ListView(this);
		listfontsize.setBackgroundColor(Color.WHITE);
		listfontsize.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fontsize));
		// The popup is 400 px wide and as tall as its list.
		pwMyPopWindow_second = new PopupWindow(listfontsize, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
		listfontsize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking "Small" (position 2) sets 14 sp and saves it under "textsize", so the
				// next onCreate restores it.
				textsize = fontsizeint[position];
				txt_story_detail.setTextSize(textsize);
				pref.edit().putInt("textsize", textsize).apply();
				pwMyPopWindow_second.dismiss();
			}
		});
		txtmoree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the "more" text again closes an open popup instead of stacking it.
				if(pwMyPopWindow_second.isShowing())
				{
					pwMyPopWindow_second.dismiss();
				}
				else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}
			}
		});

		Intent in = getIntent();
		// The launching intent must carry extras: "pos" and "positiontable" default to 0 when
		// absent, and "sentitynew" must hold the list, since its size is read right away.
		pos = in.getExtras().getInt("pos");

		String name = in.getStringExtra("name");
		getSupportActionBar().setTitle("" + name);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		positiontable = in.getExtras().getInt("positiontable");
		listentity = in.getParcelableArrayListExtra("sentitynew");
		// The counter is 1-based, so pos 0 of a 10-entry list shows "1/10".
		txt_counter.setText("" + (pos + 1) + "/" + listentity.size());
		for (int i = 0; i < listentity.size(); i++){
			Log.d("valll "+i,"AA "+listentity.get(i).getContent());
		}

		if(textcolor != 0){
			txt_story_detail.setTextColor(textcolor);
		}

		txt_story_detail.setTypeface(typeface3);

		for (int i = 0; i < listentity.size(); i++){
			listprev.add(""+i);
		}
		// Only the text before the first "Read more" is shown; "Hello Read more x" displays "Hello
		// ".
		txt_story_detail.setText("" + listentity.get(pos).getDescription().split("Read more")[0]);
		txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
		fav = listentity.get(pos).getFavourite();
		// The entity's favourite string must be non-null, because equals is called on it.
		imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);

		sharebt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent share = new Intent(
						android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				share.putExtra(Intent.EXTRA_SUBJECT, "");
				// Reads pos at click time, so it shares whichever entry is showing, trimmed the
				// same way as the display.
				share.putExtra(
						Intent.EXTRA_TEXT,
						"" + listentity.get(pos).getDescription()
								.split("Read more")[0]);
				startActivity(Intent.createChooser(share, "Share via"));

			}
		});


		copybt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The copied text matches the displayed text. The toast appears even if copying
				// failed, because copyToClipboard swallows errors.
				copyToClipboard(""+listentity.get(pos).getDescription().split("Read more")[0]);
				Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
			}
		});

		previousbt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// At the first entry the press does nothing; the guard keeps pos at 0 or above.
				if (pos > 0) {
					pos = pos - 1;
					sms_main_cover.startAnimation(animprevious);
					txt_counter.setText("" + (pos + 1) + "/"
							+ listentity.size());
					txt_story_detail.setText(""
							+ listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
					fav = listentity.get(pos)
							.getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					// Scrolls back to the top so a long previous entry does not leave the new one
					// half-scrolled.
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});

		nextbt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// At the last entry the press does nothing, which keeps pos below size().
				if (pos < listentity.size() - 1) {
					pos = pos + 1;
					sms_main_cover.startAnimation(animnext);
					txt_counter.setText("" + (pos + 1) + "/"
							+ listentity.size());
					txt_story_detail.setText(""
							+ listentity.get(pos).getDescription().split("Read more")[0]);
					txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
					fav = listentity.get(pos)
							.getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});

		imgexploresss.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		imgbtn_st_fav.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reads the flag from the list entry rather than the cached fav, then updates both
				// the entry and the database, so moving away and back shows the new state.
				fav = listentity.get(pos).getFavourite();
				if (fav.equals("1")) {
					listentity.get(pos).setFavourite("0");
					imgbtn_st_fav.setImageResource(R.drawable.star);
					databaseHandler.removefavvalue(listentity.get(pos).getId(),positiontable);
				} else {
					listentity.get(pos).setFavourite("1");
					databaseHandler.addfavvalue(listentity.get(pos).getId(),positiontable);
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);
				}
			}
		});
	}

	/**
	 * Below Honeycomb it uses the older text clipboard; otherwise it sets a ClipData labelled
	 * "Copy". Any exception is caught and ignored.
	 */
	@SuppressLint("NewApi")
	public void copyToClipboard(String description) {

		try{
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(description);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
						getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", description);
				clipboard.setPrimaryClip(clip);
			}
		}catch (Exception e){
		}
	}


	// Email code for send db
	protected void Backup() {
		// Copies the app's database file to the root of external storage under a time-based name
		// and keeps that File in filep for Send_Email_Db. On any failure the stack trace is
		// printed and nothing else happens.
		try {
			File dbFile = getDatabasePath(DatabaseHandler.DB_NAME);

			FileInputStream fis = new FileInputStream(dbFile);

			// now create a unique name (prevent overwrite existing backups
			// files)
			DateFormat sdf = DateFormat
					.getDateTimeInstance();

			// now we actually create the file name using the above name from
			// sdf
			String mydate = sdf.format(Calendar.getInstance().getTime()).replaceAll("[/:]", "-");

			// The file name is the current date and time in the locale's default format, with '/'
			// and ':' turned into '-'. Backups taken at different times get different names instead
			// of overwriting each other.
			filep = new File(Environment.getExternalStorageDirectory(), mydate
					+ ".sqlite");

			// Both streams are closed when the copy ends, also when it fails.
			try (fis; OutputStream output = new FileOutputStream(filep)) {
				// transfer bytes from the file to the output file
				byte[] buffer = new byte[1024];

				int length;
				// read returns -1 at end of file, which ends the loop. A 2500-byte file is copied
				// as 1024, 1024 and 452 bytes.
				while ((length = fis.read(buffer)) > 0) {
					output.write(buffer, 0, length);
				}

				output.flush();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Attaches filep, which only Backup sets, so Backup must run first for the attachment to be
	 * the backup file.
	 */
	protected void Send_Email_Db(int position) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
		i.putExtra(Intent.EXTRA_SUBJECT, "Subject");
		i.putExtra(Intent.EXTRA_TEXT, "Some message text");
		i.setType("application/octet-stream"); // binary file type
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(filep));
		startActivity(Intent.createChooser(i, "Send e-mail"));
	}

	/**
	 * createdatabase must succeed before opendatabase. An IOException becomes an Error, and an
	 * SQLException is rethrown, so either one stops onCreate.
	 */
	private void InitDatabase() {
		// Database
		try {
			databaseHandler = new DatabaseHandler(
					SmsHindiDetail.this);
			databaseHandler.createdatabase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			databaseHandler.opendatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	/**
	 * Turns horizontal flings on the two cover layouts into next/previous navigation, using the
	 * same bounds as the buttons. Unlike the buttons, it does not reset the scroll position.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// Any exception while handling a fling is caught and ignored, leaving the current
			// entry in place.
			try {

				// Rejects mostly vertical flings so that scrolling the text does not change
				// entries.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)

					return false;

				// right to left swipe

				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// A right-to-left fling moves to the next entry. For example, x going from 500
					// to 300 is 200 px of travel, over 120, and at a speed of 800 px/s it pages
					// forward.
					if (pos < listentity.size() - 1) {
						pos = pos + 1;
						sms_main_cover.startAnimation(animnext);
						txt_counter.setText("" + (pos + 1) + "/"
								+ listentity.size());
						txt_story_detail.setText(""
								+ listentity.get(pos).getDescription().split("Read more")[0]);
						txtauthordetail.setText(""+listentity.get(pos).getAuthorname());
						fav = listentity.get(pos).getFavourite();
						imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					}
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					if (pos > 0) {
						pos = pos - 1;
						sms_main_cover.startAnimation(animprevious);
						txt_counter.setText("" + (pos + 1) + "/"
								+ listentity.size());
						txt_story_detail.setText(""
								+ listentity.get(pos).getDescription().split("Read more")[0]);
						txtauthordetail.setText(""+listentity.get(pos).getAuthorname());

						fav = listentity.get(pos).getFavourite();
						imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					}
				}

			} catch (Exception e) {
			}
			// Returns false in every case, so the fling is never reported as consumed.
			return false;
		}
	}

	/**
	 * Needs sms_main_cover and storymain_coversss already found, which is why onCreate calls it
	 * after findViewById. Both covers share one detector.
	 */
	private void ApplyGesture() {

		gestureDetector = new GestureDetector(this,
				new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Passes every touch to the detector, which calls onFling when a fling completes.
				return gestureDetector.onTouchEvent(event);
			}
		};

		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
		sms_main_cover.setOnClickListener(this);
		sms_main_cover.setOnTouchListener(gestureListener);
	}

	/**
	 * Required by OnClickListener; clicks on the two covers arrive here and do nothing.
	 */
	@Override
	public void onClick(View arg0) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
			// The up arrow closes this screen and returns to the previous one.
			case android.R.id.home:
				finish();
				break;
			// Opens the app's store page through any app that handles ACTION_VIEW.
			case R.id.action_rate:
				Intent intentn = new Intent(Intent.ACTION_VIEW);
				intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection"));
				startActivity(intentn);
				break;
			// action_share2 and action_share send the same promotional text through a chooser.
			case R.id.action_share2:
				Intent share = new Intent(
						android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				share.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2022");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Love Sms Messages 2022 app "
								+ "\nIt is a best app for read and share Messages.\nYou should also try"
								+ "\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection");
				startActivity(Intent.createChooser(share, "Share via"));
				break;

			case R.id.action_moreapp:
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
				startActivity(intent2);
				break;

			case R.id.action_share:
				Intent shar = new Intent(
						android.content.Intent.ACTION_SEND);
				shar.setType("text/plain");
				shar.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

				// Add data to the intent, the receiving app will decide
				// what to do with it.
				shar.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2022");
				shar.putExtra(
						Intent.EXTRA_TEXT,
						"Hi I have downloaded Love Sms Messages 2022 app "
								+ "\nIt is a best app for read and share Messages.\nYou should also try"
								+ "\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection");
				startActivity(Intent.createChooser(shar, "Share via"));
				break;

			default:
				break;
		}

		// Every branch falls through to here, so the return value always comes from the
		// superclass, even for items handled above.
		return super.onOptionsItemSelected(item);
	}

}
