/*
 * Shows the messages of one category. It reads the category index "pos" and the title "name" from
 * the starting intent, makes sure the shipped database is copied and open, loads that category's
 * rows and hands them to SubCategoriesAdapter. createdatabase must run before opendatabase, and
 * opendatabase before getsubcatdata.
 */
package com.bradanor.hindi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.bradanor.lovesmsmessagescollection.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The messages of the category that CategoriesAdapter sends as "pos", titled with its "name".
 */
public class SubCatHindiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcathindi);
        Intent in = getIntent();
        // A missing "pos" extra falls back to 0, so the first category is shown.
        int pos = in.getIntExtra("pos", 0);
        String name = in.getStringExtra("name");
        // Concatenating with "" turns a missing name into the text "null" instead of passing null
        // to setTitle.
        getSupportActionBar().setTitle("" + name);
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        try {
            databaseHandler.createdatabase();
        } catch (IOException e) {
            // A failed copy is rethrown as an unchecked Error, which stops this screen from
            // starting.
            throw new Error("Unable to create database");
        }
        databaseHandler.opendatabase();
        ArrayList<ShowDataEntity> list = databaseHandler.getsubcatdata(pos);
        ListView listsubcat = findViewById(R.id.listsubcat);
        // Colours and language as MainHindiActivity gives CategoriesAdapter; the category index is
        // the positiontable that the detail screen hands back to the favourite calls.
        listsubcat.setAdapter(new SubCategoriesAdapter(this, list, 0, 0, "english", pos, pos, name));
    }
}
