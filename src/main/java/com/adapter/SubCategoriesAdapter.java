/*
 * Shows the message rows for one category in a ListView; each row displays a message's description
 * with share and copy buttons. The constructor stores the message list and the category name,
 * loads the Aileron font from assets once, opens the database and gets a LayoutInflater. getView
 * inflates program_itemhindi for each row, applies the font and binds three click listeners. Share
 * and copy both use the text before the first "Read more". A tap on the row opens SmsHindiDetail
 * with the whole list, the tapped position, the category name and positiontable.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.bradanor.hindi.SmsHindiDetail;
import com.bradanor.lovesmsmessagescollection.R;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesAdapter extends BaseAdapter
{

    /**
     * Holds the row's child views; getView fills in only the cover layout, the text view, the
     * image and the two buttons.
     */
    private class ViewHolder
    {
        TextView textVsecitem,a_textcatname,txtttmainitemm,atextdesc;
        ImageView imageView1_catlist;
        ImageView afavourite;
        ImageButton imgbtn_stsub_copy,imgbtn_stsub_fav,imgbtn_stsub_share,imgbtn_stsub_sms,imgbtn_stsub_whatsapp;
        TextView txt_edit,txt_delete;
        LinearLayout layout_cover;
        Button copybt,sharebt;
    }
    /**
     * Messages bound by position. This same list object is sent whole to the detail screen, so
     * ShowDataEntity must be Parcelable for putParcelableArrayListExtra to accept it.
     */
    ArrayList<ShowDataEntity> listentity;
    Activity mActivity;
    Context mContext;
    int backcolor,textcolor;
    LayoutInflater mLayoutInflator = null;
    String language;
    int positiontable;
    int image;
    Typeface typeface;
    String name;

    DatabaseHandler databaseHandler;

    /**
     * hindicatid is stored in the image field and catname in name; only name and positiontable
     * travel on to the detail screen.
     */
    public SubCategoriesAdapter(Activity mActivity, ArrayList<ShowDataEntity> list, int textcolor,int backcolor, String language, int positiontable, int hindicatid, String catname)
    {
        super();
        this.listentity = list;
        this.mActivity = mActivity;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;
        this.positiontable=positiontable;
        this.image=hindicatid;
        this.name=catname;
        // Loaded once here and reused by every row that getView builds.
        this.typeface = Typeface.createFromAsset(this.mActivity.getAssets(), "Aileron-Regular.otf");
        InitDatabase(mActivity);
        mLayoutInflator = (LayoutInflater) this.mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Creates the database before opening it. A creation IOException becomes an Error and an
     * opening SQLException is rethrown, so either one aborts construction.
     */
    private void InitDatabase(Activity home)
    {
        //create database
        try {
            databaseHandler=new DatabaseHandler(home);
            databaseHandler.createdatabase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        //open database
        try {
            databaseHandler.opendatabase();
        }catch(SQLException sqle){
            throw sqle;
        }
    }
    @Override
    public int getCount() {
        return this.listentity.size();
    }

    @Override
    public Object getItem(int position) {
        return this.listentity.get(position);
    }

    /**
     * The position doubles as the id, so an id is tied to a message only while the list order is
     * unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are always inflated fresh; convertView is not reused
        View innerView = null;
        if (innerView == null) {
            innerView = mLayoutInflator.inflate(R.layout.program_itemhindi, null);
            holder = new ViewHolder();
            holder.layout_cover=innerView.findViewById(R.id.ln_maincover);
            holder.txtttmainitemm=innerView.findViewById(R.id.txtttmainitemm);
            holder.imageView1_catlist=innerView.findViewById(R.id.imageView1_catlist);
            holder.sharebt=innerView.findViewById(R.id.button32);
            holder.copybt=innerView.findViewById(R.id.button31);
            // The font is applied when the row is inflated, before the description text is set.
            holder.txtttmainitemm.setTypeface(typeface);
            innerView.setTag(holder);
        } else {
            holder = (ViewHolder) innerView.getTag();
        }
        Log.d("adppp", "AAA  +" + String.valueOf(this.listentity.get(position)));
        holder.txtttmainitemm.setText("" + this.listentity.get(position).getDescription());
        // Sends the message as plain text through a chooser titled Share via, with an empty
        // subject. split treats Read more as a regex and [0] keeps what comes before its first
        // match. So "Miss you Read more..." shares "Miss you ", and text without that phrase goes
        // out whole.
        holder.sharebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Asks for the chosen share activity to be cleared from this task when the task is
                // reset.
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,""+listentity.get(position).getDescription().split("Read more")[0]);
                mActivity.startActivity(Intent.createChooser(sharingIntent,"Share via"));
            }
        });
        // Copies the same trimmed text that share sends. The Copy toast shows whatever
        // copyToClipboard did, because that method swallows its exceptions.
        holder.copybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(""+listentity.get(position).getDescription().split("Read more")[0]);
                Toast.makeText(mActivity,"Copy",Toast.LENGTH_LONG).show();
            }
        });
        holder.layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(mActivity,SmsHindiDetail.class);
                for(int i=0;i<listentity.size();i++) {
                    Log.d("valllviewadp "+i,"AA "+listentity.get(i));
                }
                // The whole list goes along so the detail screen can move between messages.
                in.putParcelableArrayListExtra("sentitynew",listentity);
                // pos indexes into the list sent alongside it. name is the category name given to
                // the constructor, and positiontable is passed through unchanged.
                in.putExtra("pos",position);
                in.putExtra("name",name);
                in.putExtra("positiontable",positiontable);
                mActivity.startActivity(in);
            }
        });
        return innerView;
    }

    /**
     * Below API 11 the text goes to the android.text clipboard. Otherwise it goes in a plain-text
     * ClipData labelled Copy. Any exception is caught and ignored, and the method returns
     * normally.
     */
    @SuppressLint("NewApi")
    public void copyToClipboard(String text) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager)mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copy",text);
                clipboard.setPrimaryClip(clip);
            }
        }catch (Exception e){}
    }
}
