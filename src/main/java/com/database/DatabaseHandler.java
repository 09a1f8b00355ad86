/*
 * Wraps the message database in three steps, which must come in order. createdatabase copies the
 * asset into the app's database path, opendatabase opens that copy for reading and writing, and
 * the query and favourite methods then use the handle held in database. Calling them before
 * opendatabase finds database still null. Favourites are written into the copy, not the asset, so
 * they last from one run to the next.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.entity.ShowDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The app's message database. It ships prebuilt as the asset sms.sqlite, one table sms of messages
 * with the index of the category each belongs to (catid).
 */
public class DatabaseHandler {
    public static final String DB_NAME = "sms.sqlite";
    Context context;
    SQLiteDatabase database;

    public DatabaseHandler(Context context) {
        this.context = context;
    }

    /**
     * Copies the shipped database on the first run only, so later runs keep their favourites.
     */
    public void createdatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        // Any existing file is kept as it is, whatever its contents.
        if (file.exists()) {
            return;
        }
        // The database folder may not exist on a first run, and FileOutputStream needs it in place
        // to create the file.
        file.getParentFile().mkdirs();
        InputStream input = context.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end, and only the bytes actually read are written, so a last
        // chunk of, say, 300 of 1024 bytes is copied exactly.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    public void opendatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The messages of category catid, in the order of their ids.
     */
    public ArrayList<ShowDataEntity> getsubcatdata(int catid) {
        ArrayList<ShowDataEntity> list = new ArrayList<>();
        // Ordering by id makes list position i the i-th message of the category, which is the
        // index the screens and tests use for rows.
        Cursor cursor = database.rawQuery("SELECT id, content, description, authorname, favourite FROM sms WHERE catid = ? ORDER BY id",
                new String[]{String.valueOf(catid)});
        while (cursor.moveToNext()) {
            list.add(new ShowDataEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    public void addfavvalue(int id, int positiontable) {
        setfavvalue(id, positiontable, "1");
    }

    public void removefavvalue(int id, int positiontable) {
        setfavvalue(id, positiontable, "0");
    }

    /**
     * Both id and catid must match a row; a pair that names no row updates nothing and raises no
     * error. The value is stored as the text "1" or "0", the same form getFavourite returns.
     */
    private void setfavvalue(int id, int positiontable, String favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        database.update("sms", values, "id = ? AND catid = ?",
                new String[]{String.valueOf(id), String.valueOf(positiontable)});
    }
}
