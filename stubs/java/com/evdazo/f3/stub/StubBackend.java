/*
 * Stand-in for the app's backend, not the real server: a small HTTP server on this machine that
 * answers the actions the client calls from the data in stubs/data and what it is sent. Captcha
 * codes are printed on the console in place of an SMS.
 */
package com.evdazo.f3.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StubBackend {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private final HttpServer server;
	private final File dataDir;
	private final JSONObject data;
	private final SecureRandom random = new SecureRandom();
	/** 各手机号最近一次下发的验证码 */
	private final Map<String, String> captchas = new HashMap<String, String>();
	/** 用户中心保存的用户资料，以UserId为键 */
	private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
	/** 客服留言 */
	private final List<JSONObject> csaMessages = new ArrayList<JSONObject>();

	public StubBackend(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		this.data = JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, "backend.json").toPath()), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			}
		});
	}

	/** 启动在f3.server所指的本机端口，数据在f3.stub.data（默认stubs/data） */
	public static void main(String[] args) throws IOException {
		StubBackend backend = new StubBackend(URI.create(System.getProperty("f3.server", "http://127.0.0.1:8089")).getPort(),
				new File(System.getProperty("f3.stub.data", "stubs/data")));
		backend.start();
		System.out.println("stub backend on 127.0.0.1:" + backend.server.getAddress().getPort());
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized Map<String, String> getUser(String userId) {
		return users.get(userId);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			File file = new File(dataDir, path.substring(1));
			if (file.isFile())
				send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
			else
				send(exchange, 404, "text/plain", new byte[0]);
			return;
		}
		String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
		String moduleType = queryParam(exchange.getRequestURI().getRawQuery(), "ModuleType");
		Object answer;
		switch (path) {
		case "/shelle/GetShellEInfo":
			answer = info(withBase(exchange, list(data.getJSONObject("ads"), form(body).get("moduleid"))));
			break;
		case "/Covera/GetCoverMessage":
			answer = info(withBase(exchange, list(data.getJSONObject("covers"), form(body).get("ECID"))));
			break;
		case "/ArticleD/GetSingleMessage":
			answer = article(exchange, moduleType);
			break;
		case "/Csa/getcustomerservice":
			answer = info(withBase(exchange, list(data.getJSONObject("agents"), moduleType)));
			break;
		case "/Csa/sendmessage":
			answer = sendMessage(JSON.parseObject(body), moduleType);
			break;
		case "/Csa/getmessage":
			answer = getMessages(JSON.parseObject(body), moduleType, true);
			break;
		case "/Csa/NotifyTrans":
			JSONObject count = new JSONObject();
			count.put("count", getMessages(JSON.parseObject(body), moduleType, false).getJSONArray("info").size());
			answer = count;
			break;
		case "/app/app_terminal_login!getCaptcha.action":
			answer = getCaptcha(form(body));
			break;
		case "/app/app_terminal_login!updateMsisdn.action":
			answer = updateMsisdn(form(body));
			break;
		case "/app/app_terminal_user!updateUserInfo.action":
			answer = updateUserInfo(form(body));
			break;
		case "/SNSa/api/GetCirclesList":
			answer = info(withBase(exchange, circles(form(body).get("UserId"))));
			break;
		case "/SNSa/api/JoinCircles":
			answer = joinCircle(form(body));
			break;
		default:
			answer = null;
		}
		if (answer == null) {
			send(exchange, 404, "application/json", "{\"status\":404}".getBytes("UTF-8"));
		} else {
			send(exchange, 200, "application/json", JSON.toJSONString(answer).getBytes("UTF-8"));
		}
	}

	private JSONObject article(HttpExchange exchange, String moduleType) {
		JSONObject article = data.getJSONObject("articles").getJSONObject(String.valueOf(moduleType));
		if (article == null)
			return null;
		article = (JSONObject) article.clone();
		article.put("contentList", withBase(exchange, article.getJSONArray("contentList")));
		return article;
	}

	private JSONObject sendMessage(JSONObject request, String moduleType) {
		JSONObject message = new JSONObject();
		message.put("msgId", String.valueOf(csaMessages.size() + 1));
		message.put("moduleType", moduleType);
		message.put("msisdn", request.getString("msisdn"));
		message.put("csid", request.getIntValue("csid"));
		message.put("content", request.getString("content"));
		message.put("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		message.put("fetched", false);
		csaMessages.add(message);
		JSONObject answer = new JSONObject();
		answer.put("status", 1);
		answer.put("msgId", message.getString("msgId"));
		return answer;
	}

	/** 用户与客服的留言；fetch为true时记为已取 */
	private JSONObject getMessages(JSONObject request, String moduleType, boolean fetch) {
		JSONArray found = new JSONArray();
		for (JSONObject message : csaMessages) {
			boolean match = message.getString("moduleType").equals(moduleType)
					&& message.getString("msisdn").equals(request.getString("msisdn"))
					&& (!request.containsKey("csid") || message.getIntValue("csid") == request.getIntValue("csid"));
			if (match && (fetch || !message.getBooleanValue("fetched"))) {
				found.add(message.clone());
				if (fetch)
					message.put("fetched", true);
			}
		}
		return info(found);
	}

	private JSONObject getCaptcha(Map<String, String> form) {
		String msisdn = form.get("Msisdn");
		if (msisdn == null || !MOBILE.matcher(msisdn).matches())
			return result(false, "手机号不正确");
		String code = String.format("%06d", random.nextInt(1000000));
		captchas.put(msisdn, code);
		System.out.println("[SMS] " + msisdn + " 验证码 " + code);
		return result(true, "验证码已发送");
	}

	private JSONObject updateMsisdn(Map<String, String> form) {
		String msisdn = form.get("Msisdn");
		String code = captchas.get(msisdn);
		if (code == null || !code.equals(form.get("VerificationCode")))
			return result(false, "验证码错误");
		captchas.remove(msisdn);
		user(form.get("UserId")).put("Msisdn", msisdn);
		return result(true, "手机号修改成功");
	}

	private JSONObject updateUserInfo(Map<String, String> form) {
		user(form.get("UserId")).putAll(form);
		return result(true, "保存成功");
	}

	private Map<String, String> user(String userId) {
		Map<String, String> user = users.get(userId);
		if (user == null) {
			user = new LinkedHashMap<String, String>();
			users.put(userId, user);
		}
		return user;
	}

	/** 每个圈子带上该用户的审核状态 */
	private JSONArray circles(String userId) {
		JSONObject audits = audits(userId);
		JSONArray circles = new JSONArray();
		for (Object item : data.getJSONArray("circles")) {
			JSONObject circle = (JSONObject) ((JSONObject) item).clone();
			circle.put("AuditStatus", audits.getIntValue(circle.getString("CID")));
			circles.add(circle);
		}
		return circles;
	}

	private JSONObject joinCircle(Map<String, String> form) {
		audits(form.get("UserId")).put(form.get("CID"), 2);
		return result(true, "申请已提交，请等待审核");
	}

	private JSONObject audits(String userId) {
		JSONObject all = data.getJSONObject("audits");
		String key = String.valueOf(userId);
		if (!all.containsKey(key))
			all.put(key, new JSONObject());
		return all.getJSONObject(key);
	}

	private static JSONArray list(JSONObject byKey, String key) {
		JSONArray list = byKey.getJSONArray(String.valueOf(key));
		return list == null ? new JSONArray() : list;
	}

	/** 以/开头的地址补上本服务的地址 */
	private static JSONArray withBase(HttpExchange exchange, JSONArray items) {
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		JSONArray copy = new JSONArray();
		for (Object item : items) {
			JSONObject object = (JSONObject) ((JSONObject) item).clone();
			for (Map.Entry<String, Object> e : object.entrySet()) {
				if (e.getValue() instanceof String && ((String) e.getValue()).startsWith("/"))
					e.setValue(base + e.getValue());
			}
			copy.add(object);
		}
		return copy;
	}

	private static JSONObject info(JSONArray items) {
		JSONObject answer = new JSONObject();
		answer.put("info", items);
		return answer;
	}

	private static JSONObject result(boolean success, String notice) {
		JSONObject answer = new JSONObject();
		answer.put("success", success);
		answer.put("notice", notice);
		return answer;
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return fields;
	}

	private static String queryParam(String query, String name) throws IOException {
		return query == null ? null : form(query).get(name);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1)
			out.write(buffer, 0, len);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
