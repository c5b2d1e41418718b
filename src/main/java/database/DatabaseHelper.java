/*
 * Opens a SQLite file named db.sqlite at version 1 and reads the guide table into GuideItem
 * objects in id order. onCreate and onUpgrade do nothing, so the table must already be in the
 * file.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.GuideItem;

/**
 * Opens the guide database "db.sqlite", which the guide screen copies from the assets.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /** The databases folder, with its trailing separator. */
    public static String DB_PATH;

    public DatabaseHelper(Context context) {
        super(context, "db.sqlite", null, 1);
        // DB_PATH is static and rewritten by every construction, so it holds the folder of the
        // last context used.
        DB_PATH = context.getDatabasePath("db.sqlite").getParent() + File.separator;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<GuideItem> getAllItems() {
        List<GuideItem> items = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading throws; columns 0 and 1 follow the
        // SELECT's order, and an empty table yields an empty list.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title, detail FROM guide ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                items.add(new GuideItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }
}
