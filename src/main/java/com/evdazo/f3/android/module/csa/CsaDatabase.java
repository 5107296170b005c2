/*
 * Defines the column names of the customer-service message table and creates one copy of it per
 * channel, named with the channel id as a suffix. MessageManager builds the same suffixed name in
 * every query, so this table must exist for a channel before messages are saved or read there.
 * createMessageTable closes the database it is given, so the caller cannot use that handle
 * afterwards.
 */
package com.evdazo.f3.android.module.csa;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CsaDatabase {

	public static final class CSA_MESSAGE_TABLE implements BaseColumns {
		
		public static final String TABLE_NAME = "csa1_message_table";       //表名
		public static final String DEFAULT_SORT_ORDER = "_id DESC";         //默认排序
		
		/**
		 * Declared TEXT UNIQUE, so a second row with the same message id is rejected on insert.
		 */
		public static final String CSA_MESSAGE_ID = "csa_msg_id";          //客服消息id
		public static final String CSA_CON_ID = "csa_con_id";               //会话ID
		/**
		 * MessageManager stores 0 here for incoming messages and 1 for outgoing ones.
		 */
		public static final String CSA_ISCOME_MSG = "csa_iscome_message";      //消息是来还是发出
		public static final String CSA_CS_ID = "csa_cs_id";                 //客服id
		public static final String CSA_SEND_NAME = "csa_send_name";       //发送人
		public static final String CSA_ADD_TIME = "csa_add_time";           //添加时间
		public static final String CSA_MESSAGE_TYPE = "csa_msg_type";     //消息类别
		public static final String CSA_SEND_STATUS = "csa_send_status";       //0 发送中   -1 发送失败   1 发送成功


		public static final String CSA_MESSAGE_CONTENT = "csa_msg_content"; //消息内容
		

	}
	
	/**
	 * For example, channelId 7 creates csa1_message_table_7; IF NOT EXISTS makes repeated calls
	 * harmless.
	 */
	public static void createMessageTable(int channelId, SQLiteDatabase db) {
		db.execSQL("CREATE TABLE "
				+ " IF NOT EXISTS "
				+ CSA_MESSAGE_TABLE.TABLE_NAME
				+ "_"+ channelId +" (" + CSA_MESSAGE_TABLE._ID
				+ " INTEGER PRIMARY KEY ," + CSA_MESSAGE_TABLE.CSA_MESSAGE_ID
				+ " TEXT UNIQUE, " + CSA_MESSAGE_TABLE.CSA_CON_ID
				+ " INTEGER, " + CSA_MESSAGE_TABLE.CSA_ISCOME_MSG
				+ " INTEGER, " + CSA_MESSAGE_TABLE.CSA_CS_ID
				+ " INTEGER, " + CSA_MESSAGE_TABLE.CSA_SEND_NAME
				+ " TEXT, " + CSA_MESSAGE_TABLE.CSA_ADD_TIME
				+ " TEXT, " + CSA_MESSAGE_TABLE.CSA_MESSAGE_TYPE
				+ " INTEGER, " + CSA_MESSAGE_TABLE.CSA_SEND_STATUS
				+ " INTEGER, "
				+ CSA_MESSAGE_TABLE.CSA_MESSAGE_CONTENT
				+ " TEXT )"
				+ ";");
		db.close();
	}
}
