/*
 * Shows one row per category name in a ListView and turns a tap on a row into a launch of
 * SubCatHindiActivity. The constructor stores the caller's list, opens the database through
 * InitDatabase and gets a LayoutInflater. getView then inflates cat_hindi for each row, writes the
 * name into its text view and attaches a click listener. That listener sends the row's position
 * and name as extras. copyToClipboard is a separate helper that puts text on the system clipboard,
 * using the API that matches the device's SDK level.
 */
package com.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.bradanor.hindi.SubCatHindiActivity;
import com.bradanor.lovesmsmessagescollection.R;

import java.io.IOException;
import java.util.ArrayList;

public class CategoriesAdapter extends BaseAdapter
{

    /**
     * Holds the row's child views; getView fills in only layout_cover, txtttmainitemm and
     * imageView1_catlist.
     */
    private class ViewHolder
    {
        TextView textVsecitem,a_textcatname,txtttmainitemm,atextdesc;
        ImageView imageView1_catlist;
        ImageView afavourite;
        ImageButton imgbtn_stsub_copy,imgbtn_stsub_fav,imgbtn_stsub_share,imgbtn_stsub_sms,imgbtn_stsub_whatsapp;
        TextView txt_edit,txt_delete;
        LinearLayout layout_cover;
    }
    /**
     * Category names in display order. The adapter keeps the caller's list object itself, so the
     * count, the item and the click extras all read from it by position.
     */
    ArrayList<String> listentity;
    ArrayList<Integer> listimg;
    Activity mActivity;
    Context mContext;
    int backcolor,textcolor;
    LayoutInflater mLayoutInflator = null;
    String language;
    int positiontable;

    DatabaseHandler databaseHandler;

    /**
     * InitDatabase runs before the inflater is fetched, so a failure to create or open the
     * database throws out of the constructor and no adapter is built.
     */
    public CategoriesAdapter(Activity mActivity, ArrayList<String> list,int textcolor,int backcolor,String language,int positiontable,ArrayList<Integer> listimgn)
    {
        super();
        this.listentity = list;
        this.mActivity = mActivity;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;
        this.listimg = listimgn;
        this.positiontable=positiontable;
        InitDatabase(mActivity);
        mLayoutInflator = (LayoutInflater) this.mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Creation must come before opening. An IOException from creation becomes an Error, and an
     * SQLException from opening is rethrown unchanged, so neither is handled here.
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
     * The row position doubles as the id, so an id stays tied to a name only while the list order
     * is unchanged.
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
            // Inflating with a null parent means the ListView does not apply the layout root's
            // layout parameters.
            innerView = mLayoutInflator.inflate(R.layout.cat_hindi, null);
            holder = new ViewHolder();
            holder.layout_cover=innerView.findViewById(R.id.ln_maincoverhindi);
            holder.txtttmainitemm=innerView.findViewById(R.id.txtttmainitemmhindi);
            holder.imageView1_catlist=innerView.findViewById(R.id.imageView1_catlisthindi);
            innerView.setTag(holder);
        } else {
            holder = (ViewHolder) innerView.getTag();
        }
        Log.d("adppp", "AAA  +" + this.listentity.get(position));
        holder.txtttmainitemm.setText("" + this.listentity.get(position));
        // The listener captures this call's position, so each row reports its own index. With
        // MainHindiActivity's list, tapping the sixth row sends pos 5 and name Kiss Messages.
        holder.layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(mActivity,SubCatHindiActivity.class);
                for(int i=0;i<listentity.size();i++) {
                    Log.d("valllviewadp "+i,"AA "+listentity.get(i));
                }
                in.putExtra("pos",position);
                in.putExtra("name",listentity.get(position));
                mActivity.startActivity(in);
            }
        });
        return innerView;
    }

    /**
     * Below API 11 the older android.text clipboard takes the text directly. From API 11 on, the
     * text is wrapped in a plain-text ClipData labelled Copy. Any exception is caught and dropped,
     * so the caller gets no signal of whether the copy happened.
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
