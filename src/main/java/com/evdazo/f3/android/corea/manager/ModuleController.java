/*
 * Builds a map from PlugId to a TTModule holding ModuleEnter, using the same items array that
 * ShellController reads. A later item with a duplicate PlugId replaces the earlier one, and a
 * missing PlugId becomes key 0.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 外壳数据中的模块，以PlugId为键
 */
public class ModuleController {

	public static Map<Integer, TTModule> getModule(Context context) {
		Map<Integer, TTModule> modules = new HashMap<Integer, TTModule>();
		JSONArray items = ShellController.readShell(context);
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			modules.put(item.optInt("PlugId"), new TTModule(item.optString("ModuleEnter")));
		}
		return modules;
	}
}
