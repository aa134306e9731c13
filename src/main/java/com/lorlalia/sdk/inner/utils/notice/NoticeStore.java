/*
 * Keeps login notices in one SQLite table, "notice", keyed by id, in the database sdk_notice.db.
 * getInstance hands out one helper per Context object and replaces it when a different one is
 * passed. query, clear and insert use the db field that open sets, so open must come first.
 * onLoginSuccess opens and closes on its own and shows a stored row's content as HTML in an
 * AlertDialog.
 */
package com.lorlalia.sdk.inner.utils.notice;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;

/**
 * The login notice, kept in SQLite and shown after each login.
 */
public class NoticeStore extends SQLiteOpenHelper {
    private static NoticeStore instance;

    private final Context context;

    private SQLiteDatabase db;

    private NoticeStore(Context context) {
        super(context, "sdk_notice.db", null, 1);
        this.context = context;
    }

    public static synchronized NoticeStore getInstance(Context context) {
        // The test is object identity, so any other Context object, even one from the same app,
        // gets a new helper.
        if (instance == null || instance.context != context) {
            instance = new NoticeStore(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notice (id TEXT PRIMARY KEY, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }

    public void open() {
        this.db = getWritableDatabase();
    }

    public NoticeItem query(String id) {
        // Returns null when no row has that id.
        Cursor cursor = this.db.query("notice", new String[]{"content"}, "id = ?", new String[]{id}, null, null, null);
        try {
            if (!cursor.moveToFirst()) return null;
            NoticeItem item = new NoticeItem();
            item.setId(id);
            item.setContent(cursor.getString(0));
            return item;
        } finally {
            cursor.close();
        }
    }

    public void clear() {
        this.db.delete("notice", null, null);
    }

    public void insert(NoticeItem item) {
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("content", item.getContent());
        // SQLiteDatabase.insert returns -1 rather than throwing when the id already exists, so an
        // existing row's content is kept.
        this.db.insert("notice", null, values);
    }

    /**
     * Shows the stored notice's HTML, if there is one.
     */
    public void onLoginSuccess() {
        open();
        // With no selection, the first row the cursor yields is the one shown.
        Cursor cursor = this.db.query("notice", new String[]{"content"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            new AlertDialog.Builder(this.context).setTitle("公告").setMessage(Html.fromHtml(cursor.getString(0)))
                    .setPositiveButton("确定", null).show();
        }
        cursor.close();
        // close shuts the helper's database, so query, clear or insert after this need open to be
        // called again.
        close();
    }
}
