/*
 * Shows the Hindi SMS category screen: a banner ad above a list of nine fixed category names.
 * CategoriesAdapter turns a tap on a name into the sub-category screen. The options menu offers
 * rating the app, sharing a promotional message, opening the developer's other apps, and going
 * back through the up arrow.
 */
package com.bradanor.hindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.adapter.CategoriesAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.lovesmsmessagescollection.R;

import java.util.ArrayList;

public class MainHindiActivity extends AppCompatActivity {
    /**
     * Category names in display order. The adapter keeps this list object and sends each index as
     * the pos extra.
     */
    ArrayList<String> list=new ArrayList<>();
    /**
     * Passed to the adapter as is; nothing is added to it here, so it stays empty.
     */
    ArrayList<Integer> listimg=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainhindi);
        getSupportActionBar().setTitle("Hindi Sms");
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView mAdView = findViewById(R.id.adViewnn);
        // A default request with no extra options is built and loaded into the adViewnn banner as
        // soon as the screen is created.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        list.add("Love Messages");
        list.add("Rose Day");
        list.add("Valentine Day");
        list.add("Romantic Messages");
        list.add("Flirt Messages");
        list.add("Kiss Messages");
        list.add("Miss u Messages");
        list.add("Love Quotes");
        list.add("Sad Messages");
        ListView listpreparationmain=findViewById(R.id.listpreparationmain);
        // Both colors and positiontable are passed as 0 and the language as english; the adapter
        // reads only the list when building rows and handling clicks.
        CategoriesAdapter adp=new CategoriesAdapter(this,list,0,0,"english",0,listimg);
        listpreparationmain.setAdapter(adp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each branch starts an activity or finishes and then breaks. So every item, handled here or
     * not, ends at the superclass call, and that call's return value is what gets returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_rate:
                // Opens the app's store page with ACTION_VIEW, leaving the choice of handler to
                // the system.
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection"));
                startActivity(intent2);
                break;
            // action_share2 and action_share build identical share intents, so both menu items
            // send the same subject and text through a Share via chooser.
            case R.id.action_share2:
                Intent sharingIntent2 = new Intent(Intent.ACTION_SEND);
                sharingIntent2.setType("text/plain");
                sharingIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sharingIntent2.putExtra(android.content.Intent.EXTRA_SUBJECT,"Love Sms Messages 2022");
                sharingIntent2.putExtra(android.content.Intent.EXTRA_TEXT,"Hi I have downloaded Love Sms Messages 2022 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection");
                startActivity(Intent.createChooser(sharingIntent2,"Share via"));
                break;
            case R.id.action_moreapp:
                // Opens the developer's page of other apps through the same ACTION_VIEW pattern as
                // the rate item.
                Intent intentm = new Intent(Intent.ACTION_VIEW);
                intentm.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
                startActivity(intentm);
                break;
            case R.id.action_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Love Sms Messages 2022");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hi I have downloaded Love Sms Messages 2022 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessagescollection");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case android.R.id.home:
                // Closing here returns the user to whatever lies below this activity in the back
                // stack.
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
