/*
 * Holds the app's shared configuration: fixed codes for carriers, registration, message status and
 * UDP commands, broadcast action names, folders under external storage, and server endpoint paths.
 * Most endpoint strings are joined once, when the class is initialized, from domainUrl,
 * ClientConfig.ModuleServer or a folder prefix, so reassigning those bases later does not change
 * them. A smaller set of mutable statics starts empty or at a default: credentials, UDP server and
 * port, SMS prefixes, and the central and module servers. InitValue and the two lazy server
 * getters fill these from PreferencesManager. hasUpdateModleList and its helpers track which
 * activity and module pairs have had their update state recorded.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared here, and callers read them directly as Constants.X. Static
 * fields are initialized in textual order, so a field may build on another only if that one is
 * declared above it. For example, domainUrl must come before every path that appends to it.
 */
public class Constants {
	/** 平台编号 */
	public static final int platform = 5;

	/** CMCC(移动) **/
	public static final int MobilePhone = 1;
	/** CUCC(联通) **/
	public static final int UnicomPhone = 2;
	/** CTCC(电信) **/
	public static final int telecomPhone = 3;
	/** IC(内网) **/
	public static final int InnerPhone = 10;
	/** OTHER(所有，外网) **/
	public static final int AllPhone = 0;

	/** 推送类查询分类终端,查询所有 */
	public static final int COMPANYTYPE_ALL = 0;
	/** 推送类查询分类终端,查询定制型 */
	public static final int COMPANYTYPE_COMPANY = 1;
	/** 推送类查询分类终端,查询自推型 */
	public static final int COMPANYTYPE_PERSONAL = 2;

	/** 注册成功类型 **/
	public static final int REGISTER_TYPE_FORCE = 1;
	/**
	 * The registration types use the same values, 1 to 3, as ForceLoginType, AdviceLoginType and
	 * WithoutLoginType further down, so a registration type can be compared against a login type
	 * directly.
	 */
	public static final int REGISTER_TYPE_ADVICE = 2;
	public static final int REGISTER_TYPE_VIRTUAL = 3;

	/** 注册状态无效 **/
	public static final int REGISTER_STATUS_INVALID = 0;
	/** 注册状态虚拟注册 **/
	public static final int REGISTER_STATUS_VIRTUAL = 1;
	/** 注册状态成功 **/
	public static final int REGISTER_STATUS_SUCCESS = 9;

	/** 消息发送状态 **/
	/** 正在写信 **/
	public static final int MSG_STATUS_WRITING = 10;
	/** 正在发送 **/
	public static final int MSG_STATUS_SENDING = 20;
	/** 发送完毕 **/
	public static final int MSG_STATUS_SEND_DONE = 30;
	/** 发送到达 **/
	public static final int MSG_STATUS_SEND_ARRIVED = 35;
	/** 消息已阅 **/
	public static final int MSG_STATUS_SEND_READED = 45;
	/** 发送失败 **/
	public static final int MSG_STATUS_SEND_FAIL = 40;
	/** 下载中 **/
	public static final int MSG_STATUS_DOWNLOADING = 50;
	/** 下载失败 **/
	public static final int MSG_STATUS_DOWNLOAD_FAIL = 60;
	/** 下载完毕错误 **/
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;
	/** 下载完毕 **/
	public static final int MSG_STATUS_DOWNLOAD_DONE = 80;
	/** 已阅 **/
	public static final int MSG_STATUS_READED = 90;

	/** 消息类型状态：打开 */
	public static final int MSGTYPE_STATUS_OPEN = 0;
	/** 消息类型状态：屏蔽 **/
	public static final int MSGTYPE_STATUS_BLOCK = 1;
	/** 消息类型状态：删除 **/
	public static final int MSGTYPE_STATUS_DELETE = 2;

	/** 推送广告状态：关闭 */
	public static final int IPPUSH_FLAG_CLOSE = 0;
	/** 推送广告状态：打开 */
	public static final int IPPUSH_FLAG_OPEN = 1;

	/** 消息发送编辑类型：新建消息 **/
	public static final int MSG_EDIT_TYPE_NEW = 0;
	/** 消息发送编辑类型：草稿 **/
	public static final int MSG_EDIT_TYPE_DRAFT = 1;
	/** 消息发送编辑类型：回复 **/
	public static final int MSG_EDIT_TYPE_REPLY = 2;
	/** 消息发送编辑类型：查看 **/
	public static final int MSG_EDIT_TYPE_VIEW = 3;
	/** 消息发送编辑类型：转发 **/
	public static final int MSG_EDIT_TYPE_FORWARD = 4;

	/** 登录类型(1:强制注册) **/
	public static final int ForceLoginType = 1;
	/** 登录类型(2:建议注册) **/
	public static final int AdviceLoginType = 2;
	/** 登录类型(3:无需注册) **/
	public static final int WithoutLoginType = 3;
	/** SIM运营商类型 **/
	public static int msisdnType;
	/** 登录类型 **/
	public static int loginType;

	/** 应用操作模式：模板编辑模式 **/
	public static final int COMMON_MEG_EDIT = 0;

	/** 应用操作模式：新建编辑模式 **/
	public static final int MADE_NEW_EDIT = 1;

	/** 新建消息附件模式：图片类型 **/
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;

	/** 新建消息附件模式：语音类型 **/
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;

	/** 新建消息附件模式：视频类型 **/
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;

	/** 新建消息附件模式：附件类型 **/
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;

	/** 消息包类型：带图片 **/
	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	/** 消息包类型：不带图片 **/
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;

	/** 企业应用状态：未获取 **/
	public static final int COMPANY_APP_STATUS_NO_GET = 0;
	/** 企业应用状态：已经获取 **/
	public static final int COMPANY_APP_STATUS_GOT = 10;

	/** 列表显示方式：列表 */
	public static final int LIST_VIEW_TYPE_LIST = 0;
	/** 列表显示方式：图标 */
	public static final int LIST_VIEW_TYPE_ICON = 1;

	/** 设置项 */
	public static final int SETTING_ITEM_RECOMMEND = 10;
	/**
	 * The setting item codes are spaced ten apart: 10, 20, 30, 40 and 50.
	 */
	public static final int SETTING_ITEM_SUGGEST = 20;
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;

	/** 消息清理：保留天数 */
	public static final int DELETE_MSG_HOW_DATE = 15;
	/** 消息清理：保留条数 */
	public static final int DELETE_MSG_HOW_RECORDS = 100;

	/** 验证码重发间隔 */
	public static final int TEST_CODE_SEND_DISTANCE = 180;

	/**
	 * This type code is a String, not an int like the other codes, so it must be compared with
	 * equals.
	 */
	public static final String NativeTypeWeibo = "1";

	/** 上传系统错误日志指令 */
	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";

	/** 底层交互：检查接收消息的间隔 */
	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;
	/** 底层交互：获取消息通知的天数范围 */
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;
	/** 底层交互：服务器发来的消息收取通知时间间隔 */
	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;

	/** 底层交互：绑定的广播ACTION，接收端必须使用 */
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec606256.udp_braodcast_action_bind";
	/** 底层交互：绑定回复的广播ACTION，接收端必须使用 */
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec606256.udp_braodcast_action_bind_resp";
	/** 底层交互：服务器来了消息的广播ACTION，接收端必须使用 */
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec606256.udp_braodcast_action_receivenms";
	/** 底层交互：激活的广播ACTION，接收端必须使用 */
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec606256.udp_braodcast_action_active_resp";

	/**
	 * The UDP timing values carry no unit in this class; their meaning depends on the code that
	 * schedules with them.
	 */
	public static final int TT_UDP_LOGIN_INTERVAL = 20; // 心跳包
	public static final int TT_UDP_DELAYTIME = 10; // 连续发送心跳包间隔
	public static final int TT_UDP_DETECT_INNERVAL = 30; // 检测UDP是否在收发消息
	public static final int TT_UDPCOMMAND_ACTIVE = 5; // 重新激活发给UDP
	/**
	 * The value equals Integer.MIN_VALUE + 5, which is the sign bit set on top of
	 * TT_UDPCOMMAND_ACTIVE (5). The other replies follow the same scheme: BIND 1 gives
	 * -2147483647, UNBIND 2 gives -2147483646, and RECEIVE_MSG 3 gives -2147483645.
	 */
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = -2147483643;// 重新激活返回成功

	/**
	 * The two message format codes, 2 and 3, overlap in value with the command codes UNBIND (2)
	 * and RECEIVE_MSG (3). They must therefore be read from their own field of a packet, not mixed
	 * with commands.
	 */
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;// MSGREQ收信请求，MSGRES应答回复收信
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;// IPPUSH收信请求，MSGRES应答回复收信
	public static final int TT_UDPCOMMAND_BIND = 1;// 绑定
	public static final int TT_UDPCOMMAND_UNBIND = 2;// 解除绑定
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;// 接收消息
	/**
	 * The reply code is the request code 3 with the sign bit set, so a reply always compares as
	 * negative.
	 */
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = -2147483645;// 接收消息回复
	public static final int TT_UDPCOMMAND_UNBIND_RESP = -2147483646;// 解绑回复
	public static final int TT_UDPCOMMAND_BIND_RESP = -2147483647;// 绑定回复

	/** 底层交互：收到消息的广播ACTION，接收端必须使用 */
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec606256.android.braodcast_action_receive_msg";

	/** 底层交互：应用发送消息成功的广播ACTION，接收端必须使用 */
	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec606256.android.braodcast_action_send_msg_done";
	/** 底层交互：应用发送消息失败的广播ACTION，接收端必须使用 */
	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec606256.android.braodcast_action_send_msg_fail";

	/** 底层交互：下载离线信息的线程名，接收端必须使用 */
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";

	// 接口标端端口号
	public static final String SNSB_SERVER_PORT = "80";

	/**
	 * 接口配置：平台公共接口层服务器
	 * */
	public static String domainUrl = ClientConfig.ModuleServer + "/";
	/**
	 * userId, password and imei stay empty strings until InitValue runs. Code that builds requests
	 * before then sends empty credentials.
	 */
	public static String userId = "";
	public static String password = "";
	public static String imei = "";
	public static String MODULE_INTERFACE_SERVER = "";
	/**
	 * MAIN_INTERFACE_SERVER is empty until getCentralInterfaceServer fills it. The empty string is
	 * what tells that getter to load the value.
	 */
	public static String MAIN_INTERFACE_SERVER = "";
	/**
	 * MAIN_INTERFACE_FOLDER is not final, but the INTERFACE_* paths below copy its value at class
	 * load. Assigning a new folder later does not move those paths.
	 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER
			+ "/GetECMobileClientParams";
	// 获取用户配置接口
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER
			+ "/GetECClientParams";
	/**
	 * Like the other FrameworkA paths, this is only a path starting with a slash. The caller must
	 * put a server base such as MAIN_INTERFACE_SERVER in front of it.
	 */
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER
			+ "/RegistMobileClient";
	/**
	 * The verification-code path uses the same folder prefix. Its resend spacing is governed
	 * separately by TEST_CODE_SEND_DISTANCE (180).
	 */
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER
			+ "/GetRegVerificationCode";
	// 提交反馈意见
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER
			+ "/SubmitAdviceToECECC";
	// 检测更新
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER
			+ "/CheckClientVersion";
	// 提交系统错误日志
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER
			+ "/SubmitSystemLog";

	/** 推送类接口 **/
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	/**
	 * TT_UDP_SERVER stays empty, and TT_UDP_PORT stays 8080, unless InitValue finds stored
	 * preferences to replace them.
	 */
	public static String TT_UDP_SERVER = "";
	public static int TT_UDP_PORT = 8080;
	/**
	 * These PushA paths are written out in full rather than built from PUSHA_INTERFACE_FOLDER.
	 * Changing that folder constant does not affect them.
	 */
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";
	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";
	/**
	 * The path ends in "fileid=", so the caller appends the file id directly.
	 */
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";
	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs";
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";

	/***
	 * 上传文件节点接口
	 */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";
	/**
	 * The SendA paths are literals as well and are not built from SENDA_INTERFACE_FOLDER.
	 */
	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";
	public static String INTERFACE_SENDF3 = "/SendA/SendF3";

	/**
	 * 注册短信前缀：中国移动(新版)
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	/**
	 * 注册短信前缀：中国联通(暂)
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	/**
	 * 注册短信前缀：非中国移动(暂)
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	/**
	 * 获取封面接口
	 */
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	/**
	 * COVERA_INTERFACE_FOLDER already ends with a slash, so the method name is appended with no
	 * separator.
	 */
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = COVERA_INTERFACE_FOLDER
			+ "GetCoverMessage";

	/**
	 * 推送消息接口
	 */
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	/**
	 * Each PushB path is the folder, which has a slash at both ends, followed by a method name.
	 * For example, the folder plus "ReceiveNMSContent" gives "/PushB/ReceiveNMSContent".
	 */
	public static String PUSHB_INTERFACE_RECEIVENMS = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMSContent";
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMS";

	/**
	 * As with the PushA file path, the caller appends the id after "fileid=".
	 */
	public static String PUSHB_INTERFACE_GETFILE = PUSHB_INTERFACE_FOLDER
			+ "File?fileid=";
	public static String PUSHB_INTERFACE_UPLOADUSERLOG = PUSHB_INTERFACE_FOLDER
			+ "SubmitUserLog";
	public static String PUSHB_INTERFACE_GETMSGNOTIFY = PUSHB_INTERFACE_FOLDER
			+ "SearchNMSPushs";
	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "SyncMsgType";
	public static String PUSHB_INTERFACE_ASYNC_COMAPP = PUSHB_INTERFACE_FOLDER
			+ "SyncCompanyApp";
	public static String PUSHB_INTERFACE_GET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "GetMsgTypeInfo";
	public static String PUSHB_INTERFACE_SET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "MsgTypeSet";
	/**
	 * This path and the one below exist only under PushB; there are no PushA counterparts.
	 */
	public static String PUSHB_INTERFACE_SyncPushNotification = PUSHB_INTERFACE_FOLDER
			+ "SyncPushNotification";
	public static String PUSHB_INTERFACE_GetECParams = PUSHB_INTERFACE_FOLDER
			+ "GetECParams";

	/**
	 * 文件夹定义
	 * */
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	/** 根目录 */
	public static String SDCARD = Environment
			.getExternalStorageDirectory().toString();
	/** 运行跟目录 */
	public static final String TT_ROOT = SDCARD + File.separator
			+ "F3" + File.separator
			+ "ec606256v25" + File.separator;

	/** 文件夹 */
	public static final String TT_STORE = TT_ROOT + "store" + File.separator;
	/** 文件夹 */
	public static final String TT_CRASH = TT_ROOT + "crash" + File.separator;
	/** 文件夹 */
	public static final String TT_TEMP = TT_ROOT + "temp" + File.separator;
	/** 文件下载目录 */
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator
			+ "F3Download" + File.separator;

	/** 应用栏根目录 */
	public static final String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app"
			+ File.separator;
	/** 帮助信息根目录 */
	public static final String TT_HELP_FOLDER = TT_ROOT + "help"
			+ File.separator;
	/** MP3文件目录 */
	public static final String VIDEOC_MP3_FILE = TT_DOWNLOAD_ROOT + "mp3File"
			+ File.separator;

	/** 已记录更新状态的模块（Activity类名_模块ID） */
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	/**
	 * The int overload turns the id into text by string concatenation, so 7 and "7" look up the
	 * same entry.
	 */
	public static boolean hasUpdate(Activity activity, int modleId) {
		return hasUpdate(activity, modleId + "");
	}

	/**
	 * The key is the activity's canonical class name, an underscore, then the module id. For a
	 * HomeActivity in package a.b with id 7, the key is "a.b.HomeActivity_7". The lookup is a
	 * linear scan of the list.
	 */
	public static boolean hasUpdate(Activity activity, String modleId) {
		return hasUpdateModleList.contains(activity.getClass()
				.getCanonicalName() + "_" + modleId);
	}

	/**
	 * This is the int form of the record method. It converts the id the same way hasUpdate does,
	 * so the keys written here match the keys checked there.
	 */
	public static void setUpdateStats(Activity activity, int modleId) {
		setUpdateStats(activity, modleId + "");
	}

	/**
	 * The contains check keeps each key in the list at most once. Calling this twice for the same
	 * activity class and id leaves a single entry. The key depends on the class, so two instances
	 * of one activity share the entry.
	 */
	public static void setUpdateStats(Activity activity, String modleId) {
		if (!hasUpdateModleList.contains(activity.getClass()
				.getCanonicalName()
				+ "_" + modleId)) {
			hasUpdateModleList.add(activity.getClass().getCanonicalName() + "_"
					+ modleId);
		}
	}

	/** 本地缓存文件夹名称 */
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";
	
	/** 缓存文件目录 */
	public static final String TT_IMG_CACHE_FOLDE = TT_ROOT
			+ "Cache" + File.separator;
	/** 以存储方式实现的缓存目录 */
	public static final String TT_LOCAL_CACHE = TT_STORE
			+ TT_CACHE_FOLDE_RNAME + File.separator;

	/**
	 * The folders for new-message video, voice, picture and music all sit directly under TT_ROOT.
	 */
	public static final String NEW_VIDEO = TT_ROOT + "new_video"
			+ File.separator;// 新建消息录制视频目录
	public static final String NEW_VOICE = TT_ROOT + "new_voice"
			+ File.separator;// 新建消息录制声音目录
	public static final String NEW_PIC = TT_ROOT + "new_pic" + File.separator;// 新建消息视频剪切拍照目录
	public static final String TT_MUSIC = TT_ROOT + "music" + File.separator;// 闹钟铃声目录
	/** 临时图片名称 */
	public static final String TEMPPIC = "temp.jpg";
	/***
	 * 加入团体
	 */
	public static final String JOIN_CIRCLE = "JoinCircles";
	/***
	 * 退出团体
	 */
	public static final String QUIT_CIRCLE = "QuitCircle";
	/**
	 * 通讯录获取信息
	 */
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";
	/**
	 * 获取消息
	 */
	public static final String METHOD_GETMESSAGES = "GetMessages";
	/** 获取自己以及添加进来的所有群的FID */
	public static final String METHOD_GETCIRCLES = "GetCirclesList";
	/** 根据消息ID获取评论 */
	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";
	/** 根据用户ID获取用户 */
	public static final String METHOD_GETUSERBYID = "GetUserByUID";
	/** 发送消息 */
	public static final String METHOD_SENDMESSAGE = "SendMessage";
	/** 获取验证码 */
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	/** 用户注册 */
	public static final String METHOD_USERREGCLIENT = "UserRegClient";
	/** 根据用户ID更新用户 */
	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	/**
	 * BROADCAST_CHAT_ADD_SUCCESS has no package-style prefix, unlike the action on this line.
	 */
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec606256.BROADCAST_CREATED_ACTIVITY";
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";

	/**
	 * These two action strings have the form of service class names.
	 */
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec606256.android.service.DownwardService";
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec606256.android.service.UpwardService";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec606256.broadcast_async_serverinfo_success";
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec606256.ASYNC_USER_SUCCESS";
	/**
	 * This action has no dot between the package-style prefix and the name, unlike the other
	 * actions. A receiver must match this exact string.
	 */
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec606256broadcast_get_msgtype_success";
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec606256.android.braodcast_action_open_client";
	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec606256.android.braodcast_action_open_pushb";
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec606256.android.braodcast_pushb_action_receive_msg";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec606256.pushb.broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec606256.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec606256.pushb.broadcast_refresh_icon";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec606256.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec606256.pushb.refresh_inbox_list_byuser";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec606256.pushb.refresh_inbox_progress";
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec606256.pushb.broadcast_refresh_nofigy";
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec606256.android.braodcast_action_received_new_message";
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec606256.REFRESH_COMPANYAPP_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec606256.REFRESH_INBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec606256.refresh_inbox_list_byuser";
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec606256.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec606256.broadcast_refresh_nofigy";
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec606256.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec606256.REFRESH_SETTING_LIST";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec606256.BROADCAST_SETTING_CHANGED";
	/**
	 * The tab-change action uses a different prefix from every other broadcast in this class.
	 */
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";

	/**
	 * 更新客户端访问信息
	 */
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer
			+ "/FrameworkA/UpdateECClientVisitInfo";

	/**
	 * 用户协议地址
	 */
	public static final String PROTOCOL_ADDRESS = "http://backoffice.example/Mod/BackOffice/web/SNSA/Agreement.html";
	/**
	 * The shell folders have no leading slash because domainUrl already ends with "/".
	 */
	final static String SHELLB_INTERFACE_FOLDER = "shellb/";
	/**
	 * The SHELLB and SHELLD endpoints both end in the method name "getshellad" and differ only in
	 * the folder.
	 */
	public static final String SHELLB_GET_GETSHELLD = domainUrl + SHELLB_INTERFACE_FOLDER + "getshellad";

	final static String SHELLD_INTERFACE_FOLDER = "shelld/";
	public static final String SHELLD_GET_GETSHELLD = domainUrl + SHELLD_INTERFACE_FOLDER + "getshellad";

	public static final String SHELLC_GET_CONTENT = domainUrl
			+ "ShellC/GetShellAD";

	public static String getCentralInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(Constants.MAIN_INTERFACE_SERVER)) {
			PreferencesManager preferencesManager = new PreferencesManager(
					context);
			if (!preferencesManager.getCentralServer().equalsIgnoreCase("")) {
				Constants.MAIN_INTERFACE_SERVER = preferencesManager
						.getCentralServer();
				// The test is a contains check, not a prefix check, so any value with "http"
				// anywhere is left without a scheme added.
				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://"
							+ MAIN_INTERFACE_SERVER;
				}
			} else {
				Constants.MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}
		return MAIN_INTERFACE_SERVER;
	}

	public static String getModuleInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(Constants.MODULE_INTERFACE_SERVER)) {
			PreferencesManager preferencesManager = new PreferencesManager(
					context);
			if (!preferencesManager.getHttpMainServer().equalsIgnoreCase("")) {
				Constants.MODULE_INTERFACE_SERVER = preferencesManager
						.getHttpMainServer();
				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://"
							+ MODULE_INTERFACE_SERVER;
				}
			} else {
				Constants.MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}
		return MODULE_INTERFACE_SERVER;
	}

	/** 从本地配置初始化用户信息及服务器参数 */
	public static void InitValue(Context context) {
		// Copies the stored user id and password into the static fields, with "" as the default,
		// and takes the IMEI from Engine.getIMEI. It then applies any stored server overrides.
		PreferencesManager preferencesManager = new PreferencesManager(
				context);
		userId = preferencesManager.getUserId("");
		password = preferencesManager.getUserPassword("");
		imei = Engine.getIMEI(context);
		if (!preferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = preferencesManager.getUDPMainServer();
		}
		// Only a positive stored port replaces TT_UDP_PORT. A stored value of zero or less leaves
		// the current port in place, 8080 by default.
		if (preferencesManager.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = preferencesManager.getUDPMainServerPort();
		}
		// Each of the three SMS prefix overrides is applied only when a UDP main server is stored.
		// It is not conditional on the prefix preference itself, so the stored prefix values are
		// copied as they are.
		if (!preferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = preferencesManager
					.getRegToicpCMCC();
		}
		if (!preferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = preferencesManager
					.getRegToicpUNICOM();
		}
		if (!preferencesManager.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = preferencesManager
					.getRegToicpTELECOM();
		}
		// Calling this last warms the module server cache. It only loads from preferences if
		// MODULE_INTERFACE_SERVER is still empty, so a value set earlier is kept.
		getModuleInterfaceServer(context);
	}

	/*
	 * ECA模块
	 */
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";
	/**
	 * The ECA paths all extend ECA_INTERFACE_PATH, which is domainUrl plus "ecomA/", with a method
	 * name.
	 */
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH
			+ "GetCategory";
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH
			+ "GetCarousel";
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetProductList";
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetProductDetail";
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH
			+ "GetFile";
	/**
	 * Paths ending in "ModuleType=" expect the caller to append the module type value.
	 */
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH
			+ "ManageFavorites?ModuleType=";
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "GetFavorites";

	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetOrderList";
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "AddComplaints?ModuleType=";
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH
			+ "AddOrder?ModuleType=";
	/**
	 * The order id is appended by the caller after "orderid=".
	 */
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH
			+ "alipay/Trade?orderid=";
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetOrderDetail";
	/*
	 * END
	 */

	/** Pica */
	public static class getPicA {
		/**
		 * The PicA paths are nested in their own class, so they are initialized when getPicA is
		 * first used. domainUrl's value at that moment is the base.
		 */
		public static final String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER
				+ "GetCategory";
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER
				+ "GetList";
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER
				+ "GetDetailList";
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER
				+ "AddCount";
	}

	/**
	 * PicA模式结束
	 */

	/*
	 * 位置服务
	 */
	public static final String LBSA_INTERFACE_GETMAP = domainUrl
			+ "lbsawap/list.htm?ecid="; // 位置服务接口

	/*
	 * END
	 */

	/*
	 * ECB
	 */
	public static class getEcb {
		/**
		 * Unlike most modules, ECB builds on ClientConfig.ModuleServer with a leading-slash folder
		 * and not on domainUrl. SHAREROOT is mutable and ends in "?", so query parameters are
		 * appended to it.
		 */
		public static String SHAREROOT = ClientConfig.ModuleServer
				+ "/EComB/detail.html?";// ECB商城分享地址
		/**
		 * ecb_moduleType is a mutable static that starts at 0. Any code that assigns it shares the
		 * new value with every reader.
		 */
		public static int ecb_moduleType = 0;
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer
				+ "/EComB/ashx/";
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer
				+ "/EComB/WuLiu.html?"; // 物流跟踪
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL
				+ "Consultation.ashx"; // 获取咨询列表
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL
				+ "AddAddress.ashx"; // 保存添加新地址
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductList.ashx"; // 获取热销列表
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx"; // 首页banner列表
		public static final String MODUEL_ECB_YLZF =  ClientConfig.ModuleServer
				+ "/EcomB/Order.html"; //ECB银联支付成功URL
		/**
		 * This resolves to the same handler as MODULE_ECB_GET_HOME_BANNERLIST, since both append
		 * "GetBannerList.ashx" to the same base.
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		// 商品banner列表
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx"; // 根据商品ID获取对该商品的详细介绍
		/**
		 * This resolves to the same URL as MODULE_ECB_SHOW_SHOPDETAIL. Any difference between the
		 * two calls lies only in the parameters sent.
		 */
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx"; // 根据分类子分类ID获取商品列表
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL
				+ "Search.ashx"; // 搜索
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL
				+ "GetProductinfoByID.ashx"; // M端商品详情
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL
				+ "GetSortList.ashx"; // 根据父ID获取分类列表
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL
				+ "AddProToCar.ashx"; // 添加商品到购物车
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL
				+ "GetShoppingCar.ashx"; // 获获取购物车商品列表
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL
				+ "GetAttribute.ashx"; // 获取商品属性
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL
				+ "GetMyOrder.ashx"; // 获取订单列表
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL
				+ "GetOrderProductList.ashx"; // 获取订单详情
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = MODULE_ECB_BASE_URL
				+ "JiFenPay.ashx"; // 积分抵扣
		/**
		 * This and MODULE_ECB_GETGOODSANDMONEY both point to "OrderSubmit.ashx".
		 */
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx"; // 积分
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL
				+ "ShoppingCarSubmit.ashx"; // 提交购物车中商品到订单表
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL
				+ "GetOrder.ashx"; // 订单支付完成后获取订单金额
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx"; // 用户提交订单获取商品和总额
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL
				+ "AlipayTrade.ashx"; // 支付宝客户端支付获取订单号
	}

	/*
	 * END
	 */

	/* NewsA Modult */
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl
			+ "newsa/";
	/**
	 * The NewsA paths are top-level constants built from MODULE_NEWS_INTERFACE_SERVER. Its file
	 * path, GET_NEWS_GetFile_PATH, is declared after the NewsB class.
	 */
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsContent";
	/* NewsB Modult */
	public static class getNewsB {
		/**
		 * The NewsB paths live in a nested class that is initialized when first used, and they
		 * share domainUrl as their base.
		 */
		public static final String module_newsb_INTERFACE_SERVER = domainUrl
				+ "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCatagory";
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCarousel";
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsListByPage";
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsContent";
	}

	/*
	 * newsA end
	 */

	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetFile";

	/* 摇一摇接口 */

	public static final String SHAKEA_GET_CONTENT = domainUrl
			+ "ShakeA/GetMessageContent";
	/**
	 * The two ShakeA paths differ only in the method name after the module folder.
	 */
	public static final String SHAKEA_GET_MESSAGE = domainUrl
			+ "ShakeA/GetShakeMessage";
	/**
	 * 二维码扫描获取模块信息接口
	 */
	/* 二维码二维接口(TDCodeA) */
	public static final String TDCODEA_GET_MESSAGE = domainUrl
			+ "TDCodeA/GetSingleMessage?msgid=";
	/*
	 * 收藏文件夹文件
	 */
	public static final String YY_ROOT = Constants.SDCARD + File.separator
			+ "F3Download" + File.separator;
	/**
	 * YY_ROOT produces the same string as TT_DOWNLOAD_ROOT, so these file and picture folders sit
	 * beside the mp3File folder.
	 */
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	/*
	 * SNS接口
	 */
	public static final String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";
	/**论坛上传*/
	public static final String INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN
			+ "UploadFile?ECID=606256";
	/**
	 * Both upload paths carry the ECID query value in the string itself, so callers add further
	 * parameters with "&".
	 */
	public static final String INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN
			+ "UploadVideo?ECID=606256";

	public static final String ARTICLED_GET_CONTENT = domainUrl
			+ "ArticleD/GetSingleMessage";
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl
			+ "ArticleC/GetMessageList";
	/**
	 * This is a mutable static, unlike its neighbours. Reassigning it redirects only this one
	 * endpoint.
	 */
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl
			+ "WeiboA/Home/GetWeiboList";
	/**
	 * Fields declared in an interface are implicitly public, static and final. These video paths
	 * are constants built from MODULE_VIDEOC_ROOT and do not depend on domainUrl.
	 */
	public static interface Videoc {
		String MODULE_VIDEOC_ROOT = "http://video.example/";
		
		/** 取得显示的分类列表及各自 排行分类列表 */
		String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT
				+ "video/category!list.action?";
		
		/** 视频首页列表 */
		String HOME = MODULE_VIDEOC_ROOT
				+ "video/video!listLayOut.action";
		
		/** 获取指定视频的详情 */
		String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT
				+ "video!getVideoDetail.action";
	}

	/**
	 * The fields here are implicitly constants too. base is ClientConfig.ModuleServer with a
	 * trailing slash, captured when the interface is initialized.
	 */
	public interface Usercentre {
		String base = ClientConfig.ModuleServer + "/";
		String getCaptcha = "http://video.example/getCaptcha.action";
	}

	/*视频直播*/
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	/**
	 * This and the next path are mutable statics built from VIDEOB_FIRST_PATH at class load.
	 * Changing VIDEOB_FIRST_PATH later does not update them.
	 */
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH
			+ "GetVideoList";
	/**设置视频播放数或点赞等操作*/
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH
			+ "SetVideoAction";
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	/** 拼接客服模块接口地址 */
	public static String GetCsaUrl(String url, Object... params) {
		// Only params[0] is used, as the ModuleType value. Calling with no extra argument throws
		// ArrayIndexOutOfBoundsException, and any further arguments are ignored. For example,
		// GetCsaUrl(CSA_SEND_MESSAGE, 3) gives domainUrl + "Csa/sendmessage?ModuleType=3". The
		// method reads domainUrl on each call, unlike the fixed paths above.
		return domainUrl + CSA_INTERFACE_FOLDER + url + "?ModuleType=" + params[0];
	}

	/** 获取客服 */
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	/** 获取留言数量 */
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	/** 提交留言 */
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	/** 推送任务 */
	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	/** 通知客户端站内消息及站内消息数 */
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	/** 上传文件 */
	public static final String CSA_UPLOAD_File = "uploadfile";
}
