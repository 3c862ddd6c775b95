/*
 * Opens fedtrack.db at schema version 1 and creates the events table the first time the database
 * is created.
 */
package com.prilania.fed.sdk.track.data.save.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 暂存事件的本地库：events(_id, data, created_at)。
 */
public class FedDataDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "fedtrack.db";

    public FedDataDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless. AUTOINCREMENT keeps _id increasing, so
        // ids from deleted rows are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_at INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
