/*
 * Fills a SQLite database from a SQL script in the assets and opens it for reading. createDataBase
 * must run first: it opens the file through SQLiteOpenHelper, whose empty onCreate and onUpgrade
 * leave the whole schema to the script. openDataBase then opens the same file by path, read only,
 * as a second handle kept in mDataBase. close shuts both that handle and the helper's own.
 */
package de.velmefen.nuetzlinge.objects;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Creates the app's database once from the SQL script in the assets and opens it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "nuetzlinge.db";
    private static final String DB_SCRIPT = "nuetzlinge.sql";

    private final Context mContext;

    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) {
        // Version 1 with no cursor factory; since onUpgrade is empty, raising the version changes
        // nothing in the tables.
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    /**
     * Runs the script in one transaction unless its tables are there already, so a second call
     * adds no rows. A script that cannot be read leaves the database empty for the next try.
     */
    public void createDataBase() throws IOException {
        SQLiteDatabase db = getWritableDatabase();
        // The script counts as run once sqlite_master lists the table named by
        // DatabaseAdapter.BENEFICIAL_TABLE; no other table is checked.
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type='table' AND name=?",
                new String[]{DatabaseAdapter.BENEFICIAL_TABLE}) > 0) {
            return;
        }
        String script = readScript();
        db.beginTransaction();
        try {
            // Statements end with a semicolon at the end of a line.
            for (String statement : script.split(";\\s*\\n")) {
                // Pieces that are only whitespace are skipped, so execSQL never receives an empty
                // statement.
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            // Without this mark endTransaction rolls back, so an exception from any statement
            // discards every row the script inserted before it.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void openDataBase() throws SQLException {
        String path = mContext.getDatabasePath(DB_NAME).getPath();
        // A separate handle from the one getWritableDatabase gave; opened read only, so writes
        // through mDataBase fail.
        mDataBase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (mDataBase != null) {
            mDataBase.close();
            mDataBase = null;
        }
        super.close();
    }

    private String readScript() throws IOException {
        try (InputStream in = mContext.getAssets().open(DB_SCRIPT)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1, then decodes the whole at once as
            // UTF-8, so a multibyte character split across two chunks stays intact.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The tables come from the script in createDataBase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
