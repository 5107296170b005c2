/*
 * Holds two static lookup tables for 72 face images, both built once when the class is first
 * loaded. IconList keeps the drawable resource ids in order, and iconMap maps each name from
 * "face001" to "face072" to the same id. FaceUtil.changeStr2Face reads iconMap with the text found
 * between "[" and "]" to decide which bitmap to put in an ImageSpan. Both fields are public,
 * static and not final, so any caller can change or replace them. A new icon has to be added to
 * both blocks by hand to keep them in step.
 */
package com.evdazo.f3.android.module.snsb;

import com.evdazo.f3.ec606256.android.R;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Has no instance state; every use goes through the two static fields, which are filled by the
 * static blocks in the order they appear.
 */
public class FaceIcon {
	/**
	 * The position in the list gives the icon: index 0 holds face001 and index 71 holds face072,
	 * so icon n is at index n - 1.
	 */
	public static Vector<Integer> IconList;

	static {
		// Vector synchronizes each single call, but a loop over the list that runs while another
		// thread edits it is not protected as a whole.
		IconList = new Vector<Integer>();
		IconList.clear();
		// The add order sets the index of each icon, so inserting one here shifts every icon after
		// it.
		IconList.add(R.drawable.face001);
		IconList.add(R.drawable.face002);
		IconList.add(R.drawable.face003);
		IconList.add(R.drawable.face004);
		IconList.add(R.drawable.face005);
		IconList.add(R.drawable.face006);
		IconList.add(R.drawable.face007);
		IconList.add(R.drawable.face008);
		IconList.add(R.drawable.face009);
		IconList.add(R.drawable.face010);
		IconList.add(R.drawable.face011);
		IconList.add(R.drawable.face012);
		IconList.add(R.drawable.face013);
		IconList.add(R.drawable.face014);
		IconList.add(R.drawable.face015);
		IconList.add(R.drawable.face016);
		IconList.add(R.drawable.face017);
		IconList.add(R.drawable.face018);
		IconList.add(R.drawable.face019);
		IconList.add(R.drawable.face020);
		IconList.add(R.drawable.face021);
		IconList.add(R.drawable.face022);
		IconList.add(R.drawable.face023);
		IconList.add(R.drawable.face024);
		IconList.add(R.drawable.face025);
		IconList.add(R.drawable.face026);
		IconList.add(R.drawable.face027);
		IconList.add(R.drawable.face028);
		IconList.add(R.drawable.face029);
		IconList.add(R.drawable.face030);
		IconList.add(R.drawable.face031);
		IconList.add(R.drawable.face032);
		IconList.add(R.drawable.face033);
		IconList.add(R.drawable.face034);
		IconList.add(R.drawable.face035);
		IconList.add(R.drawable.face036);
		IconList.add(R.drawable.face037);
		IconList.add(R.drawable.face038);
		IconList.add(R.drawable.face039);
		IconList.add(R.drawable.face040);
		IconList.add(R.drawable.face041);
		IconList.add(R.drawable.face042);
		IconList.add(R.drawable.face043);
		IconList.add(R.drawable.face044);
		IconList.add(R.drawable.face045);
		IconList.add(R.drawable.face046);
		IconList.add(R.drawable.face047);
		IconList.add(R.drawable.face048);
		IconList.add(R.drawable.face049);
		IconList.add(R.drawable.face050);
		IconList.add(R.drawable.face051);
		IconList.add(R.drawable.face052);
		IconList.add(R.drawable.face053);
		IconList.add(R.drawable.face054);
		IconList.add(R.drawable.face055);
		IconList.add(R.drawable.face056);
		IconList.add(R.drawable.face057);
		IconList.add(R.drawable.face058);
		IconList.add(R.drawable.face059);
		IconList.add(R.drawable.face060);
		IconList.add(R.drawable.face061);
		IconList.add(R.drawable.face062);
		IconList.add(R.drawable.face063);
		IconList.add(R.drawable.face064);
		IconList.add(R.drawable.face065);
		IconList.add(R.drawable.face066);
		IconList.add(R.drawable.face067);
		IconList.add(R.drawable.face068);
		IconList.add(R.drawable.face069);
		IconList.add(R.drawable.face070);
		IconList.add(R.drawable.face071);
		// The list holds 72 entries after this line, and IconList.size() returns 72.
		IconList.add(R.drawable.face072);
	}

	/**
	 * Starts as null and is set in the next static block, which runs during class loading, so no
	 * outside code sees the null.
	 */
	public static Hashtable<String, Integer> iconMap = null;

	static {
		// Hashtable throws NullPointerException on a null key in get, so a caller must not pass a
		// null name. FaceUtil only looks up names that are already non-empty.
		iconMap = new Hashtable<String, Integer>();
		// Keys must match exactly, with three digits: "face001" finds a resource, but "face1" or
		// "Face001" returns null, and FaceUtil then adds no image span.
		iconMap.put("face001", R.drawable.face001);
		iconMap.put("face002", R.drawable.face002);
		iconMap.put("face003", R.drawable.face003);
		iconMap.put("face004", R.drawable.face004);
		iconMap.put("face005", R.drawable.face005);
		iconMap.put("face006", R.drawable.face006);
		iconMap.put("face007", R.drawable.face007);
		iconMap.put("face008", R.drawable.face008);
		iconMap.put("face009", R.drawable.face009);
		iconMap.put("face010", R.drawable.face010);
		iconMap.put("face011", R.drawable.face011);
		iconMap.put("face012", R.drawable.face012);
		iconMap.put("face013", R.drawable.face013);
		iconMap.put("face014", R.drawable.face014);
		iconMap.put("face015", R.drawable.face015);
		iconMap.put("face016", R.drawable.face016);
		iconMap.put("face017", R.drawable.face017);
		iconMap.put("face018", R.drawable.face018);
		iconMap.put("face019", R.drawable.face019);
		iconMap.put("face020", R.drawable.face020);
		iconMap.put("face021", R.drawable.face021);
		iconMap.put("face022", R.drawable.face022);
		iconMap.put("face023", R.drawable.face023);
		iconMap.put("face024", R.drawable.face024);
		iconMap.put("face025", R.drawable.face025);
		iconMap.put("face026", R.drawable.face026);
		iconMap.put("face027", R.drawable.face027);
		iconMap.put("face028", R.drawable.face028);
		iconMap.put("face029", R.drawable.face029);
		iconMap.put("face030", R.drawable.face030);
		iconMap.put("face031", R.drawable.face031);
		iconMap.put("face032", R.drawable.face032);
		iconMap.put("face033", R.drawable.face033);
		iconMap.put("face034", R.drawable.face034);
		iconMap.put("face035", R.drawable.face035);
		iconMap.put("face036", R.drawable.face036);
		iconMap.put("face037", R.drawable.face037);
		iconMap.put("face038", R.drawable.face038);
		iconMap.put("face039", R.drawable.face039);
		iconMap.put("face040", R.drawable.face040);
		iconMap.put("face041", R.drawable.face041);
		iconMap.put("face042", R.drawable.face042);
		iconMap.put("face043", R.drawable.face043);
		iconMap.put("face044", R.drawable.face044);
		iconMap.put("face045", R.drawable.face045);
		iconMap.put("face046", R.drawable.face046);
		iconMap.put("face047", R.drawable.face047);
		iconMap.put("face048", R.drawable.face048);
		iconMap.put("face049", R.drawable.face049);
		iconMap.put("face050", R.drawable.face050);
		iconMap.put("face051", R.drawable.face051);
		iconMap.put("face052", R.drawable.face052);
		iconMap.put("face053", R.drawable.face053);
		iconMap.put("face054", R.drawable.face054);
		iconMap.put("face055", R.drawable.face055);
		iconMap.put("face056", R.drawable.face056);
		iconMap.put("face057", R.drawable.face057);
		iconMap.put("face058", R.drawable.face058);
		iconMap.put("face059", R.drawable.face059);
		iconMap.put("face060", R.drawable.face060);
		iconMap.put("face061", R.drawable.face061);
		iconMap.put("face062", R.drawable.face062);
		iconMap.put("face063", R.drawable.face063);
		iconMap.put("face064", R.drawable.face064);
		iconMap.put("face065", R.drawable.face065);
		iconMap.put("face066", R.drawable.face066);
		iconMap.put("face067", R.drawable.face067);
		iconMap.put("face068", R.drawable.face068);
		iconMap.put("face069", R.drawable.face069);
		iconMap.put("face070", R.drawable.face070);
		iconMap.put("face071", R.drawable.face071);
		// Every key from face001 to face072 maps to the resource with the same name, the same 72
		// ids that IconList holds.
		iconMap.put("face072", R.drawable.face072);
	}

}
