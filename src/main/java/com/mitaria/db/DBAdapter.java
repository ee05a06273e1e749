/*
 * Builds a SQLite table of fact strings from a resource array when the database is first created,
 * and answers lookups by row id. open must run before queryByPos, because the query uses the
 * handle that open stores.
 */
package com.mitaria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mitaria.facts.computer.R;

/**
 * Facts database: a row a card, its _id the card position.
 */
public class DBAdapter extends SQLiteOpenHelper {

	private static final String TABLE = "facts";

	private final Context mContext;
	private SQLiteDatabase mDb;

	public DBAdapter(Context ctx) {
		super(ctx, "facts.db", null, 1);
		mContext = ctx;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// INTEGER PRIMARY KEY makes SQLite assign ids 1, 2, 3 in insert order, so the first array
		// entry becomes card 1.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, quote TEXT)");
		for (String fact : mContext.getResources().getStringArray(R.array.facts)) {
			ContentValues values = new ContentValues();
			values.put("quote", fact);
			db.insert(TABLE, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		mDb = getReadableDatabase();
	}

	public Cursor queryByPos(int pos) {
		// A position with no matching row gives an empty cursor rather than null.
		return mDb.query(TABLE, null, "_id = " + pos, null, null, null, null);
	}
}
