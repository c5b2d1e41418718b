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
        DB_PATH = context.getDatabasePath("db.sqlite").getParent() + File.separator;
        // The copy replaces the file after its first open, so no write-ahead log may outlive it.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<GuideItem> getAllItems() {
        // Reopens, so the items come from the copied file and not from the one opened before it.
        close();
        List<GuideItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title, detail FROM guide ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                items.add(new GuideItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }
}
