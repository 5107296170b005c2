/*
 * Saves and queries chat messages in the per-channel tables created by CsaDatabase. Every public
 * method holds the static dbLock, so calls from different threads run one at a time, and each call
 * opens and closes its own DataBaseHelper. Messages go in through getCV and come back through
 * getChatMsgItemByCursor, so the two must agree on how columns are encoded. Failures are printed
 * and returned as false, an empty list or a fallback id instead of being thrown.
 */
package com.evdazo.f3.android.module.csa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.android.module.csa.CsaDatabase.CSA_MESSAGE_TABLE;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageManager {
	/**
	 * String literals are interned, so any code that synchronizes on the same literal shares this
	 * lock.
	 */
	private static Object dbLock = "dblock";

	/**
	 * 保存消息
	 * 
	 * @return
	 */
	public static boolean saveMessageToDB(Context context, List<ChatMsgItem> list, int channelId) {
		boolean flag = false;
		synchronized (dbLock) {
			DataBaseHelper dbHelper = null;
			SQLiteDatabase db = null;
			try {
				dbHelper = new DataBaseHelper(context);
				db = dbHelper.getWritableDatabase();
				// One transaction covers the whole list: an exception rolls every row back. A row
				// rejected by the UNIQUE message id only makes insert return -1, so it is skipped
				// while the others commit.
				db.beginTransaction();
				for (ChatMsgItem item : list) {
					ContentValues cv = getCV(item);
					String key = CsaDatabase.CSA_MESSAGE_TABLE.TABLE_NAME + "_" + channelId;
					db.insert(key, null, cv);
				}
				db.setTransactionSuccessful();
				flag = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					// endTransaction commits only if setTransactionSuccessful was reached;
					// otherwise it rolls back.
					db.endTransaction();
					db.close();
				}
				if (dbHelper != null) {
					dbHelper.close();
				}
			}
		}
		// True only when the transaction committed; an empty list also returns true.
		return flag;
	}


	/**
	 *获得本地存储的消息列表的最大ID
	 * @param context
	 * @param channelId 表名后缀
	 * @param csId      客服ID
	 * @return
	 */
	public static String getMaxId(Context context, int channelId,int csId){
		synchronized (dbLock){
			DataBaseHelper dbHelper = null;
			Cursor cursor = null;
			String _id = null;
			try {
				dbHelper = new DataBaseHelper(context);
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				String key = CSA_MESSAGE_TABLE.TABLE_NAME + "_"
						+ channelId;

				//以ID为排序条件，获取最新的一条信息
				cursor = db.rawQuery("select * from " + key + " where "+CSA_MESSAGE_TABLE.CSA_CS_ID+"=? order by " +CSA_MESSAGE_TABLE._ID+" desc", new String[]{String.valueOf(csId)});
				if(cursor.moveToFirst()) {
					_id = cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE._ID));
				}else {
					// "0" is returned both when no row matches and when the query throws, such as
					// when the channel table does not exist.
					_id = "0";
				}

			} catch (Exception e) {
				e.printStackTrace();
				_id = "0";
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (dbHelper != null) {
					dbHelper.close();
				}
			}
			return _id;
		}
	}

	/**
	 * 获得本地存储的消息列表的最小消息ID
	 * @param context
	 * @param channelId 表名后缀
	 * @param csId      客服ID
	 * @return
	 */
	public static String getMinId(Context context, int channelId,int csId){
		synchronized (dbLock){
			DataBaseHelper dbHelper = null;
			Cursor cursor = null;
			String _id = null;
			try {
				dbHelper = new DataBaseHelper(context);
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				String key = CSA_MESSAGE_TABLE.TABLE_NAME + "_"
						+ channelId;

				//以消息ID升序排序，获取最早的一条信息
				cursor = db.rawQuery("select * from " + key + " where "+CSA_MESSAGE_TABLE.CSA_CS_ID+"=? order by " +CSA_MESSAGE_TABLE.CSA_MESSAGE_ID+" asc", new String[]{String.valueOf(csId)});
				if(cursor.moveToFirst()) {
					_id = cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_MESSAGE_ID));
				}else {
					// An empty string means no stored message or a failed query.
					_id = "";
				}

			} catch (Exception e) {
				e.printStackTrace();
				_id = "";
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (dbHelper != null) {
					dbHelper.close();
				}
			}
			return _id;
		}
	}


	/**
	 * 从数据库中查询游标（逆向）
	 * @param context
	 * @param channelId 表名后缀
	 * @param csId      客服ID
	 * @param id       最后一条数据ID
	 * @param pageSize
	 * @param excludeId   是否排除参数id
	 * @return
	 */
	public static List<ChatMsgItem> getMessageListFromDB(Context context,int channelId,int csId,
                                                         String id,int pageSize,boolean excludeId) {
		ChatMsgItem object = null;
		List<ChatMsgItem> list = new ArrayList<ChatMsgItem>();
		synchronized (dbLock) {
			DataBaseHelper dbHelper = null;
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {

				dbHelper = new DataBaseHelper(context);

				db = dbHelper.getWritableDatabase();


				String key = CSA_MESSAGE_TABLE.TABLE_NAME + "_"
						+ channelId;

				StringBuffer sb = new StringBuffer();
				sb.append("select * from " + key + " where "+CSA_MESSAGE_TABLE.CSA_CS_ID+" = "+csId);

				// excludeId uses a strict < so the row with the given id is not repeated; for
				// example, id "20" and pageSize 10 return up to 10 rows with _id below 20.
				if(excludeId) {
					sb.append(" and "+CSA_MESSAGE_TABLE._ID + " < ?");
				}else {
					sb.append(" and "+CSA_MESSAGE_TABLE._ID + " <= ?");
				}
				sb.append(" Order by "+CSA_MESSAGE_TABLE._ID+" desc ");
				// A pageSize of 0 returns no rows; in SQLite a negative LIMIT means no limit.
				sb.append(" Limit "+pageSize+" Offset 0");

				// id is bound as text, but the comparison against the INTEGER _id column applies
				// numeric affinity, so "20" is compared as 20.
				cursor = db.rawQuery(sb.toString(), new String[]{id});


				LogManager.d("GG", "本地存储条数：" + cursor.getCount());
				// The query returns the newest rows first; walking from last to first builds the
				// list oldest first, so 19, 18, 17 become 17, 18, 19.
				if (cursor.moveToLast()) {
					while (!cursor.isBeforeFirst()) {
						object = getChatMsgItemByCursor(cursor);
						list.add(object);
						cursor.moveToPrevious();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
				if (dbHelper != null)
					dbHelper.close();
			}
		}
		return list;
	}

	/**
	 * 删除数据库中的消息
	 * 
	 * @return
	 */
	public static boolean deletemsgFromDBByMsgId(Context context, String msgId,int channelId) {
		boolean flag = false;
		synchronized (dbLock) {
			DataBaseHelper dbHelper = null;
			try {
				dbHelper = new DataBaseHelper(context);
				String key = CSA_MESSAGE_TABLE.TABLE_NAME + "_"
						+ channelId;
				// msgId is converted to an int, falling back to 0, before it is passed to
				// DataBaseHelper.delete.
				dbHelper.delete(key, StringUtil.convertToInt(msgId, 0));
				
				// True whenever nothing throws, even if no row matched.
				flag = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (dbHelper != null) {
					dbHelper.close();
				}

			}
		}
		return flag;

	}

	public static boolean updateMsgIdAndConIdByGuid(Context context,int channelId,
													String msgId,
													String guid,
													int status) {
		boolean flag = false;
		synchronized (dbLock) {
			DataBaseHelper dbHelper = null;
			Cursor cursor = null;
			SQLiteDatabase db = null;
			try {
				dbHelper = new DataBaseHelper(context);
				db = dbHelper.getWritableDatabase();
				String key = CSA_MESSAGE_TABLE.TABLE_NAME + "_"
						+ channelId;
				// Replaces the guid stored as the message id with the server msgId and sets the
				// send status; status is an int and is inlined, while both strings are bound.
				String sql = "update "+key+" set "+CSA_MESSAGE_TABLE.CSA_MESSAGE_ID+" = ?,"
						+CSA_MESSAGE_TABLE.CSA_SEND_STATUS+" = "+status
						+" where "+CSA_MESSAGE_TABLE.CSA_MESSAGE_ID+" = ?";
				db.execSQL(sql, new Object[]{msgId, guid});
				// True even when no row held the guid.
				flag = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
				if (dbHelper != null) {
					dbHelper.close();
				}
			}
		}
		return flag;
	}
	/**
	 * 根据Cursor获取一行记录（List）
	 * 
	 * @param cursor
	 * @return
	 */
	private static ChatMsgItem getChatMsgItemByCursor(Cursor cursor) {
		ChatMsgItem object = null;
		if (null != cursor) {
			try {

				object = new ChatMsgItem();
				// 0 means incoming, matching the encoding in getCV.
				if (cursor.getInt(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_ISCOME_MSG))==0){
					object.setComMeg(true);
				}else {
					object.setComMeg(false);
				}

				object.setConId(cursor.getInt(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_CON_ID)));
				object.setCsId(cursor.getInt(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_CS_ID)));
				object.setMsgId(cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_MESSAGE_ID)));
				object.setMsgStr(cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_MESSAGE_CONTENT)));
				object.setMsgType(cursor.getInt(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_MESSAGE_TYPE)));
				object.setName(cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_SEND_NAME)));
				object.setAddTime(cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_ADD_TIME)));
				object.setStatus(cursor.getInt(cursor.getColumnIndex(CSA_MESSAGE_TABLE.CSA_SEND_STATUS)));
				// If a column read throws, the item is still returned, partly filled, not null.
				object.setId(cursor.getString(cursor.getColumnIndex(CSA_MESSAGE_TABLE._ID)));


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	/**
	 * 转换成数据库格式
	 * 
	 * @param entry
	 * @return
	 */
	private static ContentValues getCV(ChatMsgItem entry) {
		ContentValues cv = new ContentValues();
		// An empty message id is left out, so the column stays NULL; SQLite allows several NULLs
		// in a UNIQUE column.
		if(!"".equals(entry.getMsgId()))
		{
			cv.put(CSA_MESSAGE_TABLE.CSA_MESSAGE_ID, entry.getMsgId());
		}
		if(!"".equals(entry.getAddTime()))
		{
			cv.put(CSA_MESSAGE_TABLE.CSA_ADD_TIME, entry.getAddTime());
		}
		if(!"".equals(entry.getCsId()))
		{
			cv.put(CSA_MESSAGE_TABLE.CSA_CS_ID, entry.getCsId());
		}
		if(!"".equals(entry.getConId()))
		{
			cv.put(CSA_MESSAGE_TABLE.CSA_CON_ID, entry.getConId());
		}
		if(!"".equals(entry.getMsgStr())){
			cv.put(CSA_MESSAGE_TABLE.CSA_MESSAGE_CONTENT, entry.getMsgStr());
		}
		if(!"".equals(entry.getMsgType())){
			cv.put(CSA_MESSAGE_TABLE.CSA_MESSAGE_TYPE, entry.getMsgType());
		}
		// Incoming messages are stored as 0 and outgoing ones as 1.
		if(entry.isComMeg()) {
			cv.put(CSA_MESSAGE_TABLE.CSA_ISCOME_MSG, 0);
		}else {
			cv.put(CSA_MESSAGE_TABLE.CSA_ISCOME_MSG, 1);
		}
		if(!"".equals(entry.getName())){
			cv.put(CSA_MESSAGE_TABLE.CSA_SEND_NAME, entry.getName());
		}

		// Status is always written, unlike the conditional fields above.
		cv.put(CSA_MESSAGE_TABLE.CSA_SEND_STATUS, entry.getStatus());
		
		return cv;

	}

	
	
}
