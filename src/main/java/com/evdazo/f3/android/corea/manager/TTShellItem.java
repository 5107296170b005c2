/*
 * Value for one shell entry, filled by ShellController from PlugId, TabbarName, ModuleType and
 * InterfaceUrl. Missing JSON keys arrive as 0 or an empty string, and no setters exist.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 首页的一个入口
 */
public class TTShellItem {
	private int plugId;
	private String tabbarName;
	private int moduleType;
	private String interfaceUrl;

	public TTShellItem(int plugId, String tabbarName, int moduleType, String interfaceUrl) {
		this.plugId = plugId;
		this.tabbarName = tabbarName;
		this.moduleType = moduleType;
		this.interfaceUrl = interfaceUrl;
	}

	public int getPlugId() {
		return plugId;
	}

	public String getTabbarName() {
		return tabbarName;
	}

	public int getModuleType() {
		return moduleType;
	}

	public String getInterfaceUrl() {
		return interfaceUrl;
	}
}
