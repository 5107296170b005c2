package com.evdazo.f3.android.corea.manager;

/**
 * 客户端配置。服务器地址取自系统属性f3.server（不带结尾的斜杠），默认为本机
 */
public class ClientConfig {
	/** 模块接口服务器 */
	public static final String ModuleServer = System.getProperty("f3.server", "http://127.0.0.1:8089");
	/** 中心服务器 */
	public static final String Global_ServerDomain = ModuleServer;
	/** 默认列表显示方式 */
	public static final int GP_Default_ViewType = Constants.LIST_VIEW_TYPE_ICON;
}
