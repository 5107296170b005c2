/*
 * SQLiteOpenHelper at version 1 whose create and upgrade hooks do nothing, so tables exist only
 * once other code creates them. delete removes one row by _id.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用唯一的数据库；各频道的表由使用者按需建立（如CsaDatabase.createMessageTable）
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "f3_ec606256.db";
	private static final int DATABASE_VERSION = 1;

	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 删除table中_id为id的行 */
	public void delete(String table, int id) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(table, "_id = ?", new String[] { String.valueOf(id) });
		// Closing here ends the helper's writable connection, so each later call opens it again.
		db.close();
	}
}
