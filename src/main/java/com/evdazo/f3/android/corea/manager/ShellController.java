/*
 * Reads the bundled shell JSON and turns its items array into TTShellItem entries. readShell is
 * shared with ModuleController, so both see the same data, and any read or parse failure comes out
 * as IllegalStateException.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;

import com.evdazo.f3.ec606256.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 读取随应用发布的外壳数据（res/raw/framework_shell.json）
 */
public class ShellController {

	public static List<TTShellItem> getShellItemList(Context context) {
		List<TTShellItem> list = new ArrayList<TTShellItem>();
		JSONArray items = readShell(context);
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			// Missing keys become 0 or an empty string through optInt and optString.
			list.add(new TTShellItem(item.optInt("PlugId"), item.optString("TabbarName"),
					item.optInt("ModuleType"), item.optString("InterfaceUrl")));
		}
		return list;
	}

	static JSONArray readShell(Context context) {
		try {
			InputStream in = context.getResources().openRawResource(R.raw.framework_shell);
			// The \\A delimiter matches only the start of input, so next() returns the whole
			// stream as one token.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String text = scanner.next();
			scanner.close();
			return new JSONObject(text).getJSONArray("items");
		} catch (Exception e) {
			throw new IllegalStateException("外壳数据无法读取", e);
		}
	}
}
