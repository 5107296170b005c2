/*
 * Robolectric tests for the customer-service chat module. They cover its server tasks against the
 * stub backend, the per-module message table in MessageManager, and the row views of
 * ChatMsgViewAdapter. Tasks report through a CallBack, so call() idles the main looper until a
 * result arrives. The store test uses module type 9 and agent 7 throughout, and the adapter test
 * waits for the avatar to load.
 */
package com.evdazo.f3.android.module.csa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.ec606256.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CsaTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		context = RuntimeEnvironment.getApplication();
	}

	/** Runs a task as a caller does and returns what its callBack got. */
	private static Object call(BaseTask<Object> task, JSONObject json, Object moduleType) throws Exception {
		// The wait compares the slot to this sentinel by identity, so any result written by the
		// callback, null included, ends it.
		final Object[] result = { "pending" };
		// execute takes the callback, the request JSON and the module type, in that order.
		task.execute(new CallBack() {
			@Override
			public void doCallBack(Object r) {
				result[0] = r;
			}
		}, json, moduleType);
		TestBackend.waitFor(() -> result[0] != "pending");
		return result[0];
	}

	@Test
	public void serverCalls() throws Exception {
		JSONArray agents = ((JSONObject) call(new GetSellServiceTask(), new JSONObject().put("ecid", "606256"), 1))
				.getJSONArray("info");
		assertEquals("小美", agents.getJSONObject(0).getString("name"));
		// The first agent's csid ties the later calls to that agent.
		int csid = agents.getJSONObject(0).getInt("csid");

		JSONObject user = new JSONObject().put("msisdn", "13900001111").put("csid", csid);
		JSONObject sent = (JSONObject) call(new SendMessageTask(),
				new JSONObject(user.toString()).put("content", "你好，请问营业时间？"), 1);
		// The returned msgId is matched against the fetched message below.
		assertEquals(1, sent.getInt("status"));

		// The pending count goes from 1 to 0 across this NotifyTransTask and GetLeaveMessageTask
		// pair.
		assertEquals(1, ((JSONObject) call(new NotifyTransTask(), user, 1)).getInt("count"));
		JSONArray messages = ((JSONObject) call(new GetLeaveMessageTask(), user, 1)).getJSONArray("info");
		assertEquals(1, messages.length());
		assertEquals(sent.getString("msgId"), messages.getJSONObject(0).getString("msgId"));
		assertEquals("你好，请问营业时间？", messages.getJSONObject(0).getString("content"));
		assertEquals(0, ((JSONObject) call(new NotifyTransTask(), user, 1)).getInt("count"));

		// a failing call gives the callBack null
		assertNull(call(new GetSellServiceTask(), user, "1"));
	}

	private static ChatMsgItem item(String msgId, boolean incoming, int status) {
		// Every item uses agent 7 and conversation 3, with the current time formatted to the
		// minute.
		ChatMsgItem item = new ChatMsgItem();
		item.setMsgId(msgId);
		item.setComMeg(incoming);
		item.setCsId(7);
		item.setConId(3);
		item.setName("小美");
		item.setMsgStr("消息" + msgId);
		item.setAddTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		item.setStatus(status);
		return item;
	}

	private static List<String> ids(List<ChatMsgItem> items) {
		List<String> ids = new ArrayList<String>();
		for (ChatMsgItem item : items)
			ids.add(item.getMsgId());
		return ids;
	}

	@Test
	public void messageStore() throws Exception {
		// The table for module 9 must exist first; while empty, max id is "0" and min id is "".
		CsaDatabase.createMessageTable(9, new DataBaseHelper(context).getWritableDatabase());
		assertEquals("0", MessageManager.getMaxId(context, 9, 7));
		assertEquals("", MessageManager.getMinId(context, 9, 7));

		// The second 101 is stored only once; guid-1 is an outgoing message with status 0 and no
		// server id yet.
		assertTrue(MessageManager.saveMessageToDB(context,
				Arrays.asList(item("101", true, 1), item("102", false, 1), item("101", true, 1), item("guid-1", false, 0)), 9));
		// Bound "100" with limit 10 covers every row.
		List<ChatMsgItem> all = MessageManager.getMessageListFromDB(context, 9, 7, "100", 10, false);
		assertEquals(Arrays.asList("101", "102", "guid-1"), ids(all));
		assertEquals("3", MessageManager.getMaxId(context, 9, 7));
		assertEquals("101", MessageManager.getMinId(context, 9, 7));
		assertTrue(all.get(0).isComMeg());
		assertEquals(3, all.get(0).getConId());

		// pages oldest first, up to and below an id
		assertEquals(Arrays.asList("102", "guid-1"), ids(MessageManager.getMessageListFromDB(context, 9, 7, "3", 2, false)));
		assertEquals(Arrays.asList("101", "102"), ids(MessageManager.getMessageListFromDB(context, 9, 7, "3", 2, true)));

		// Finds the row by its guid, stores server msgId 103 and sets status 1.
		MessageManager.updateMsgIdAndConIdByGuid(context, 9, "103", "guid-1", 1);
		ChatMsgItem sent = MessageManager.getMessageListFromDB(context, 9, 7, "3", 1, false).get(0);
		assertEquals("103", sent.getMsgId());
		assertEquals(1, sent.getStatus());

		// "1" is again a row position, so this removes message 101.
		MessageManager.deletemsgFromDBByMsgId(context, "1", 9);
		assertEquals(Arrays.asList("102", "103"), ids(MessageManager.getMessageListFromDB(context, 9, 7, "100", 10, false)));
	}

	@Test
	public void chatRows() throws Exception {
		// One incoming row, then outgoing rows with status -1 (failed), 0 (sending) and 1 (sent).
		List<ChatMsgItem> items = Arrays.asList(item("1", true, 1), item("2", false, -1), item("3", false, 0),
				item("4", false, 1));
		ChatMsgViewAdapter adapter = new ChatMsgViewAdapter(context, items);
		// The avatar comes from the stub backend and loads asynchronously, hence the waits below.
		adapter.setIconUrl(ClientConfig.ModuleServer + "/files/circle.png");
		FrameLayout parent = new FrameLayout(context);

		// A null convertView makes each call inflate a fresh row.
		View left = adapter.getView(0, null, parent);
		assertEquals("小美:", ((TextView) left.findViewById(R.id.csa_name)).getText().toString());
		assertEquals("消息1", ((TextView) left.findViewById(R.id.csa_content)).getText().toString());
		// A time from this minute is shown as 刚刚.
		assertEquals("刚刚", ((TextView) left.findViewById(R.id.csa_time)).getText().toString());
		final ImageView avatar = (ImageView) left.findViewById(R.id.csa_user);
		TestBackend.waitFor(() -> avatar.getDrawable() != null);
		// The final drawable must be the downloaded avatar and not the loading placeholder.
		assertTrue(shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.framework_img_loading_90_90);

		View failed = adapter.getView(1, null, parent);
		// Outgoing rows label the sender 我：; status -1 shows the failure icon, 0 the progress bar,
		// 1 neither.
		assertEquals("我：", ((TextView) failed.findViewById(R.id.csa_name)).getText().toString());
		assertEquals(View.VISIBLE, failed.findViewById(R.id.failimage).getVisibility());
		assertEquals(View.GONE, failed.findViewById(R.id.progressbar).getVisibility());
		View sending = adapter.getView(2, null, parent);
		assertEquals(View.GONE, sending.findViewById(R.id.failimage).getVisibility());
		assertEquals(View.VISIBLE, sending.findViewById(R.id.progressbar).getVisibility());
		View done = adapter.getView(3, null, parent);
		assertEquals(View.GONE, done.findViewById(R.id.failimage).getVisibility());
		assertEquals(View.GONE, done.findViewById(R.id.progressbar).getVisibility());

		// without an avatar the loading image shows
		adapter.setIconUrl(null);
		final ImageView placeholder = (ImageView) adapter.getView(0, null, parent).findViewById(R.id.csa_user);
		TestBackend.waitFor(() -> placeholder.getDrawable() != null
				&& shadowOf(placeholder.getDrawable()).getCreatedFromResId() == R.drawable.framework_img_loading_90_90);
	}
}
