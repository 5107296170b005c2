/*
 * Wraps one private SharedPreferences file with typed getters and setters for the client's
 * account, registration, server address, timing and display settings. Every setter goes through
 * savePreference, which picks the editor put method from the runtime type of the value and commits
 * at once. Every getter reads the key back with a fixed default, used when the key is absent.
 * Reads and writes share the settings object and the single editor made in the constructor, so
 * each key must be written and read with the same type. Some defaults come from ClientConfig and
 * Constants rather than literals.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.corea.manager.Constants;

import java.util.Map;

public class PreferencesManager {

	/**
	 * Name of the file opened in the constructor; any code that opens this name in the same app
	 * sees the same keys and values.
	 */
	public static final String PREFS_NAME = "com.evdazo.f3_preferences";
	public static final String SIM_ID_PREFERENCE = "SIM_ID";
	public static final String SINA_WEIBO_USER_TOKEN_PREFERENCE = "SINA_WEIBO_USER_TOKEN_PREFERENCE";
	public static final String SINA_WEIBO_USER_TOKEN_EXPIRES_PREFERENCE = "SINA_WEIBO_USER_TOKEN_EXPIRESIN_PREFERENCE";
	public static final String SINA_WEIBO_USER_NAME_PREFERENCE = "SINA_WEIBO_USER_NAME_PREFERENCE";
	public static final String USER_ID_PREFERENCE = "USER_ID_PREFERENCE";
	public static final String MODULE_ID_PREFERENCE = "MODULE_ID_PREFERENCE";
	public static final String USER_PASSWORD_PREFERENCE = "USER_PASSWORD_PREFERENCE";
	public static final String HTTP_MAIN_SERVER_PORT = "http_main_server_port";
	public static final String UDP_MAIN_SERVER_PORT = "udp_main_server_port";
	public static final String REGISTER_SUCCESS = "register_success";
	public static final String SMS_HOOK_FLAG = "SMS_Hook_Flag_PREFERENCE";
	public static final String AUTODOWNLOAD_FLAG = "AUTODOWNLOAD_FLAG_PREFERENCE";
	public static final String AUTOPUSH_FLAG = "AUTOPUSH_FLAG_PREFERENCE";
	public static final String HTTP_POLL_TIMERULE = "HTTP_Poll_TimeRule_PREFERENCE";
	public static final String CHECKVERSION = "";
	public static final String PACKAGETYPE = "PACKAGETYPE_PREFERENCE";
	public static final String MCRegistDescription = "MCRegistDescription_PREFERENCE";
	public static final String MODULE_SNSB_USERCARD_IS_ENTIRELY = "MODULE_SNSB_USERCARD_IS_ENTIRELY";
	public static final String MODULE_SNSB_IS_SHOW_PROTOCOL = "MODULE_SNSB_IS_SHOW_PROTOCOL";
	public static final String MODULE_PUSHB_IS_SPRESH = "MODULE_PUSHB_IS_SPRESH";
	
	public static final String WEBVIEW_FIRST_TIPS = "webview_first_tips";
	public static final String LAST_DELETE_MSG_TIME = "last_delete_msg_time";
	public static final String MODULE_SHELLD_TIPS_SHOWED = "module_shelld_tips_showed";
	public static final String LAST_SCAN_TIME = "last_scan_time";
	public static final String LAST_SYN_MSGTYPE_TIME = "last_syn_msgtype_time";
	public static final String LAST_UPLOAD_USERLOG_TIME = "last_upload_userlog_time";
	public static final String SETTING_MESSAGE_SOUND_ALERT = "setting_message_sound_alert";
	public static final String SETTING_MESSAGE_VIBRATE_ALERT = "setting_message_vibrate_alert";
	public static final String MAKE_VIDEO_ALERT_STATE = "make_video_alert_state";

	public static final String HTTP_MAIN_SERVER = "http_main_server";
	public static final String HTTP_BACKUP_SERVER = "http_backup_server";
	public static final String HTTP_BACKUP_SERVER_PORT = "http_backup_server_port";
	public static final String UDP_MAIN_SERVER = "udp_main_server";
	public static final String CENTRAL_SERVER_IP = "central_server_ip";
	public static final String CENTRAL_SERVER_PORT = "central_server_port";
	public static final String MsgKey = "MsgKey";
	public static final String IPPUSH_SWITCH_PREFERENCE = "ippush_switch_preference";
	public static final String EcAppUrl = "EcAppUrl";
	
	public static final String RECEIVE_MESSAGE_TYPE = "receive_message_type";
	public static final String SETTING_MESSAGE_CLEAR = "setting_message_clear";
	public static final String SETTING_HELP_STATUS = "setting_help_status";
	public static final String SETTING_MESSAGE_REPORT_STATUS = "setting_message_report_status";
	public static final String SETTING_MESSAGE_VIEW_FULLSCREEN = "setting_message_view_fullscreen";
	public static final String SHELL_SHOWHELP_VERSIONCODE = "SHELL_SHOWHELP_VERSIONCODE";
	public static final String LIST_VIEW_TYPE = "list_view_type";
	public static final String REG_SENDSMS_TIMES = "reg_sendsms_times";
	public static final String REG_SHOW_MANUAL_TIMES = "reg_show_manual_times";
	public static final String COMPANY_APP_STATUS = "company_app_status";
	public static final String LAST_REGIST_NUMBER = "last_regist_number";
	public static final String LAST_EXIT_TIME = "last_exit_time";

	public static final String USER_REGIST_STATUS = "user_regist_status";
	public static final String USER_REGIST_TYPE = "user_regist_type";
	public static final String RegToicpCMCC = "RegToicpCMCC";
	public static final String RegToicpUNICOM = "RegToicpUNICOM";
	public static final String RegToicpTELECOM = "RegToicpTELECOM";
	
	/**
	 * These keys are private, so code outside this class reaches them only through the matching
	 * methods here or by repeating the literal strings in the generic getters.
	 */
	private static final String SHOWLOADTIPS = "showLoadTips";
	private static final String MSG_SHARE = "msg_share";
	private static final String SINA_SHARE = "sina_share";
	private static final String WEIXIN_SHARE = "weixin_share";
	private static final String WEIXIN_SHARE_CIRCLE = "weixin_share_circle";
	private static final String USER_NEW_ID = "user_new_id";
	private static final String USERNEWPHONE = "usernewname";
	private static final String USERNEWPASSWORD = "usernewpassword";
	private static final String USERHEADPHOTOURL = "userheadphotourl";
	private static final String OLDERUSERTIPS = "olderusertips";
	private static final String USER_RESIGSTER_TYPE = "user_resigster_type"; 
	private static final String USER_PHONE_TYPE = "user_phone_type";

	/**
	 * Protected so subclasses can read keys directly. The getters here read from it on every call
	 * with a default and cache nothing.
	 */
	protected SharedPreferences settings;

	/**
	 * One editor serves every write from this instance. Each savePreference commits it, so changes
	 * never pile up between calls.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Opens the file in private mode and creates the editor once; every setter and getter depends
	 * on both being set here.
	 */
	public PreferencesManager(Context ctx) {
		this.settings = ctx.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		this.editor = settings.edit();
	}

	
	public boolean getshowloadTipsStatue() {
		return getBoolean(SHOWLOADTIPS, false);
	}

	public void setShowLoadTipsStatue(boolean value) {
		savePreference(SHOWLOADTIPS, value);
	}

	public boolean getMsgShareStatue() {
		return getBoolean(MSG_SHARE, false);
	}

	public void setMsgShareStatue(boolean value) {
		savePreference(MSG_SHARE, value);
	}

	public boolean getSinaShareStatue() {
		return getBoolean(SINA_SHARE, false);
	}

	public void setSinaShareStatue(boolean value) {
		savePreference(SINA_SHARE, value);
	}

	public boolean getWeiXinShareStatue() {
		return getBoolean(WEIXIN_SHARE, false);
	}

	public void setWeiXinShareStatue(boolean value) {
		savePreference(WEIXIN_SHARE, value);
	}

	public boolean getWeiXinCircleShareStatue() {
		return getBoolean(WEIXIN_SHARE_CIRCLE, false);
	}

	public void setWeiXinCircleShareStatue(boolean value) {
		savePreference(WEIXIN_SHARE_CIRCLE, value);
	}

	// 新用户ID
	public String getUserNewId() {
		// Passes the empty default explicitly, with the same result as the one-argument getString
		// used by the phone, password and photo getters.
		return getString(USER_NEW_ID,"");
	}

	public void setUserNewId(String value) {
		savePreference(USER_NEW_ID, value);
	}

	// 新用户手机号
	public String getUserNewPhone() {
		// Returns an empty string until setUserNewPhone stores a value, through the one-argument
		// getString.
		return getString(USERNEWPHONE);
	}

	public void setUserNewPhone(String value) {
		savePreference(USERNEWPHONE, value);
	}

	// 新用户密码
	public String getUserNewPassword() {
		return getString(USERNEWPASSWORD);
	}

	public void setUserNewPassword(String value) {
		savePreference(USERNEWPASSWORD, value);
	}

	// 用户头像地址
	public String getUserHeadPhotourl() {
		return getString(USERHEADPHOTOURL);
	}

	public void setUserHeadPhotourl(String value) {
		savePreference(USERHEADPHOTOURL, value);
	}

	public boolean getOldUserTips() {
		return getBoolean(OLDERUSERTIPS, false);
	}

	public void setOldUserTips(boolean value) {
		savePreference(OLDERUSERTIPS, value);
	}
	
	/**
	 * 重置用户相关信息
	 */
	public void resetUserInfo(){
		// Each setter commits on its own, so the five writes are not atomic: a failure midway
		// leaves some fields reset and others not. setUserId also rewrites REGISTER_SUCCESS, based
		// on whether the empty string passes Util.isMobileNO. The USER_NEW_ID, USERNEWPHONE and
		// USERNEWPASSWORD keys keep their values.
		setUserRegistStatus(0);
		setUserId("");
		setUserPassword("");
		setRegistSMSTimes(0);
		setShowManualUITimes(0);
	}

	/**
	 * The result follows setUserNewPhone and is an empty string when that key has never been
	 * stored.
	 */
	public String getUserId(String defValue) {
		// 返回新的手机号，忽略默认值
		return getUserNewPhone();
	}

	public void setUserId(String Value) {
		// Every call overwrites REGISTER_SUCCESS, so getRegisterState afterwards reflects whether
		// the latest id passed Util.isMobileNO. The flag is committed before the id, in a separate
		// commit.
		if (Util.isMobileNO(Value)) {
			setLastRegistState(true);
		} else {
			setLastRegistState(false);
		}
		savePreference(USER_ID_PREFERENCE, Value);
	}

	public String getModuleId(String defValue) {
		return getString(MODULE_ID_PREFERENCE, defValue);
	}

	public void setModuleId(String Value) {
		savePreference(MODULE_ID_PREFERENCE, Value);
	}

	public String getSIMId(String defValue) {
		return getString(SIM_ID_PREFERENCE, defValue);
	}

	public void setSIMId(String Value) {
		savePreference(SIM_ID_PREFERENCE, Value);
	}

	public String getUserPassword(String defValue) {
		return getString(USER_PASSWORD_PREFERENCE, defValue);
	}

	public void setUserPassword(String Value) {
		savePreference(USER_PASSWORD_PREFERENCE, Value);
	}

	/**
	 * Autoboxes the primitive getBoolean result, so it is never null; true is the default while
	 * the key is absent.
	 */
	public Boolean getSettingSoundAlert() {
		return getBoolean(SETTING_MESSAGE_SOUND_ALERT, true);
	}

	public void setSettingSoundAlert(Boolean Value) {
		// A null Value matches none of the instanceof branches in savePreference, so nothing is
		// stored and the earlier value remains.
		savePreference(SETTING_MESSAGE_SOUND_ALERT, Value);
	}

	public Boolean getSettingVibrateAlert() {
		return getBoolean(SETTING_MESSAGE_VIBRATE_ALERT, true);
	}

	public void setSettingVibrateAlert(Boolean Value) {
		savePreference(SETTING_MESSAGE_VIBRATE_ALERT, Value);
	}

	// 提示是否已显示
	public Boolean getTipsIsShowed() {
		return getBoolean(MODULE_SHELLD_TIPS_SHOWED,false);
	}

	public void setTipsShowed(Boolean Value) {
		savePreference(MODULE_SHELLD_TIPS_SHOWED, Value);
	}

	// 获取上次注册是否成功
	public boolean getRegisterState() {
		return getBoolean(REGISTER_SUCCESS, false);
	}

	// 设置上次注册是否成功
	public void setLastRegistState(boolean register) {
		// setUserId also writes this key on every call, so a later setUserId replaces a value set
		// here.
		savePreference(REGISTER_SUCCESS, register);
	}

	// 获取上次注册的手机号码
	public String getLastRegistNumber() {
		return getString(LAST_REGIST_NUMBER, "");
	}

	// 设置上次的注册手机号
	public void setLastRegistNumber(String Value) {
		savePreference(LAST_REGIST_NUMBER, Value);
	}

	// 得到上次发送短信时间
	public String getLastSendCodeTime() {
		// Reads LAST_EXIT_TIME, the key that setLastSendCodeTime writes. The time is kept as a
		// string, and "0" is returned when none is stored.
		return getString(LAST_EXIT_TIME, "0");
	}

	// 设置上次时间
	public void setLastSendCodeTime(String Value) {
		savePreference(LAST_EXIT_TIME, Value);
	}

	// 用户名片是否完整
	public Boolean isEntirelyUserCard() {
		return getBoolean(MODULE_SNSB_USERCARD_IS_ENTIRELY, false);
	}

	public void setEntirelyUserCard(Boolean Value) {
		savePreference(MODULE_SNSB_USERCARD_IS_ENTIRELY, Value);
	}

	// 首页提示
	public Boolean isShowTips() {
		return getBoolean(WEBVIEW_FIRST_TIPS, true);
	}

	public void setShowTips(Boolean Value) {
		savePreference(WEBVIEW_FIRST_TIPS, Value);
	}

	// 协议是否显示
	public Boolean isShowProtocol() {
		return getBoolean(MODULE_SNSB_IS_SHOW_PROTOCOL, false);
	}

	public void setShowProtocol(Boolean Value) {
		savePreference(MODULE_SNSB_IS_SHOW_PROTOCOL, Value);
	}

	// 上次删除消息时间
	public String getLastDeleteMsgTime() {
		return getString(LAST_DELETE_MSG_TIME, "0");
	}

	public void setLastDeleteMsgTime(String Value) {
		savePreference(LAST_DELETE_MSG_TIME, Value);
	}

	// 获取用户注册状态
	public int getUserRegistStatus() {
		return getInt(USER_REGIST_STATUS, 0);
	}
	
	// 保存当前注册/登录方式
	public void setUserLoginType(int resigsterType){
		// Stored under USER_RESIGSTER_TYPE, separate from USER_REGIST_TYPE used by
		// setUserRegistType; both default to 2 when absent.
		savePreference(USER_RESIGSTER_TYPE, resigsterType);
	}
	
	public int getUserLoginType(){
		return getInt(USER_RESIGSTER_TYPE, 2);
	}
	
	/**
	 * 设置当前用户号码类型
	 * @param numberType
	 */
	public void setMsisdnType(int numberType){
		savePreference(USER_PHONE_TYPE,numberType);
	}
	
	public int getMsisdnType(){
		return getInt(USER_PHONE_TYPE, 0);
	}

	// 保存用户注册状态
	public void setUserRegistStatus(int registStatus) {
		savePreference(USER_REGIST_STATUS, registStatus);
	}

	// 获取用户注册类型
	public int getUserRegistType() {
		return getInt(USER_REGIST_TYPE, 2);
	}

	// 保存用户注册类型
	public void setUserRegistType(int registType) {
		savePreference(USER_REGIST_TYPE, registType);
	}

	// 获取验证次数
	public int getRegistSMSTimes() {
		return getInt(REG_SENDSMS_TIMES, 0);
	}

	// 保存验证次数
	public void setRegistSMSTimes(int times) {
		savePreference(REG_SENDSMS_TIMES, times);
	}

	// 获取页面显示状态
	public int getShowManualUITimes() {
		return getInt(REG_SHOW_MANUAL_TIMES, 0);
	}

	// 保存页面
	public void setShowManualUITimes(int times) {
		savePreference(REG_SHOW_MANUAL_TIMES, times);
	}

	// 获取当前可显示的应用号 0 正常 1 只显示系统号码 2 只显示企业号码
	public int getCompanyAppStatus() {
		return getInt(COMPANY_APP_STATUS, 0);
	}

	// 保存当前可显示的应用号 0 正常 1 只显示系统号码 2 只显示企业号码
	public void setCompanyAppStatus(int times) {
		savePreference(COMPANY_APP_STATUS, times);
	}

	// 版本号
	public int getVersionCode() {
		// The version code is kept under the SETTING_HELP_STATUS key, so any other write to that
		// key changes this value.
		return getInt(SETTING_HELP_STATUS, 0);
	}

	public void setVersionCode(int i) {
		savePreference(SETTING_HELP_STATUS, i);
	}

	// pushB 是否刷新本地数据
	public Boolean getPushBRefresh() {
		return getBoolean(MODULE_PUSHB_IS_SPRESH, false);
	}

	public void setPushBRefresh(Boolean Value) {
		savePreference(MODULE_PUSHB_IS_SPRESH, Value);
	}

	// central server ip
	public String getCentralServer() {
		// The config domain is used twice: as the default when the key is absent, and again when
		// the stored value is empty. Example: after setCentralServer("") the empty string is read
		// back and replaced by ClientConfig.Global_ServerDomain.
		String server = getString(CENTRAL_SERVER_IP, ClientConfig.Global_ServerDomain);
		if(server.equalsIgnoreCase("")){
			server = ClientConfig.Global_ServerDomain;
		}
		return server;
	}

	public void setCentralServer(String i) {
		savePreference(CENTRAL_SERVER_IP, i);
	}

	// HTTP主接口地址
	public String getHttpMainServer() {
		// Unlike getCentralServer, a stored empty string is returned as is; the ClientConfig
		// default applies only when the key is absent.
		return getString(HTTP_MAIN_SERVER, ClientConfig.ModuleServer);
	}

	public void setHttpMainServer(String i) {
		savePreference(HTTP_MAIN_SERVER, i);
	}

	// HTTP接口备用地址
	public String getHttpBackupServer() {
		return getString(HTTP_BACKUP_SERVER,
				Constants.MODULE_INTERFACE_SERVER);
	}

	public void setHttpBackupServer(String i) {
		savePreference(HTTP_BACKUP_SERVER, i);
	}

	// 主UDP接口地址
	public String getUDPMainServer() {
		return getString(UDP_MAIN_SERVER, Constants.TT_UDP_SERVER);
	}

	public void setUDPMainServer(String i) {
		savePreference(UDP_MAIN_SERVER, i);
	}

	// UDP主接口端口
	public int getUDPMainServerPort() {
		// The port is stored as an int, so it must be saved through setUDPMainServerPort. If a
		// string were stored under this key, this getInt would throw ClassCastException.
		return getInt(UDP_MAIN_SERVER_PORT,  Constants.TT_UDP_PORT);
	}

	public void setUDPMainServerPort(int value) {
		savePreference(UDP_MAIN_SERVER_PORT, value);
	}

	// CMCC用户到icp备份
	public String getRegToicpCMCC() {
		// Each of the three RegToicp getters falls back to a Constants value when unset; the
		// UNICOM and TELECOM getters share the same fallback.
		return getString(RegToicpCMCC, Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
	}

	public void setRegToicpCMCC(String value) {
		savePreference(RegToicpCMCC, value);
	}

	// UNICOM用户到icp备份
	public String getRegToicpUNICOM() {
		return getString(RegToicpUNICOM, Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
	}

	public void setRegToicpUNICOM(String value) {
		savePreference(RegToicpUNICOM, value);
	}

	// TELECOM用户到icp备份
	public String getRegToicpTELECOM() {
		return getString(RegToicpTELECOM, Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
	}

	public void setRegToicpTELECOM(String value) {
		savePreference(RegToicpTELECOM, value);
	}

	// MsgKey
	public String getMsgKey() {
		return getString(MsgKey, "");
	}

	public void setMsgKey(String value) {
		savePreference(MsgKey, value);
	}

	// IP push switch
	public int getIPPushStatus() {
		// Defaults to 1 while no int is stored, as does getSettingMessageClear below.
		return getInt(IPPUSH_SWITCH_PREFERENCE, 1);
	}

	public void setIPPushStatus(int value) {
		savePreference(IPPUSH_SWITCH_PREFERENCE, value);
	}

	// setting message clear
	public int getSettingMessageClear() {
		return getInt(SETTING_MESSAGE_CLEAR, 1);
	}

	public void setSettingMessageClear(int value) {
		savePreference(SETTING_MESSAGE_CLEAR, value);
	}

	/**
	 * 上次短信扫描时间
	 * 
	 * @param value
	 */
	public void setLastScanTime(long value) {
		// The long is boxed to Long, so savePreference calls putLong and getLastSacnTime can read
		// it with getLong. 0 is returned before the first scan time is saved.
		savePreference(LAST_SCAN_TIME, value);
	}

	public long getLastSacnTime() {
		// Reads settings directly because the class has no long helper getter.
		return settings.getLong(LAST_SCAN_TIME, 0);
	}

	/**
	 * 上次同步服务器时间
	 * 
	 * @param value
	 */
	public void setLastSynMsgTypeTime(String value) {
		savePreference(LAST_SYN_MSGTYPE_TIME, value);
	}

	public String getLastSynMsgTypeTime() {
		// These timestamps are strings that default to "0", so callers must parse them. A value
		// stored under the same key with another type makes getString throw ClassCastException.
		return settings.getString(LAST_SYN_MSGTYPE_TIME, "0");
	}

	// 上次上传用户日志时间
	public void setLastUploadUserlogTime(String value) {
		savePreference(LAST_UPLOAD_USERLOG_TIME, value);
	}

	public String getLastUploadUserlogTime() {
		return settings.getString(LAST_UPLOAD_USERLOG_TIME, "0");
	}

	// HTTP轮询时间规则
	public void setHttpPullTimeRule(String value) {
		savePreference(HTTP_POLL_TIMERULE, value);
	}

	public String getHttpPullTimeRule() {
		// This literal is returned whenever no rule has been saved; a saved rule replaces it
		// whole.
		return settings.getString(HTTP_POLL_TIMERULE, "7:00,21:00,3");
	}

	// 制作视频提示状态
	public void setMakeVideoAlertState(int value) {
		savePreference(MAKE_VIDEO_ALERT_STATE, value);
	}

	public int getMakeVideoAlertState() {
		// Reads settings directly, with 1 as the default until a state is stored.
		return settings.getInt(MAKE_VIDEO_ALERT_STATE, 1);
	}

	// 发送报告
	public boolean getSendReportStatus() {
		return getBoolean(SETTING_MESSAGE_REPORT_STATUS, false);
	}

	public void setSendReportStatus(Boolean Value) {
		savePreference(SETTING_MESSAGE_REPORT_STATUS, Value);
	}

	// 短信全、半屏观看
	public boolean getViewMsgFullScreenStatus() {
		return getBoolean(SETTING_MESSAGE_VIEW_FULLSCREEN, true);
	}

	public void setViewMsgFullScreenStatus(Boolean Value) {
		savePreference(SETTING_MESSAGE_VIEW_FULLSCREEN, Value);
	}

	// 列表显示类型
	public int getViewType() {
		// The default comes from ClientConfig.GP_Default_ViewType, so changing that constant
		// changes the view type of every install that never saved one.
		return getInt(LIST_VIEW_TYPE, ClientConfig.GP_Default_ViewType);
	}

	public void setViewType(int Value) {
		savePreference(LIST_VIEW_TYPE, Value);
	}

	public long getSinaWeiboTokenExpireAt() {
		// Returns 0 until a Long is stored under the expiry key. If an Integer were passed to
		// savePreference it would be written with putInt, and this getLong would then throw
		// ClassCastException.
		return settings.getLong(SINA_WEIBO_USER_TOKEN_EXPIRES_PREFERENCE, 0);
	}

	public void savePreference(String key, Object value) {
		// Dispatches on the runtime type: Integer, String, Boolean, Float and Long each map to
		// their own put method. A null value, or any other type such as Double, matches no branch,
		// so nothing changes, yet commit still runs.
		if (value instanceof Integer)
			editor.putInt(key, (Integer) value);
		else if (value instanceof String)
			editor.putString(key, String.valueOf(value));
		else if (value instanceof Boolean)
			editor.putBoolean(key, (Boolean) value);
		else if (value instanceof Float)
			editor.putFloat(key, (Float) value);
		else if (value instanceof Long)
			editor.putLong(key, (Long) value);
		// commit writes to disk before returning and reports success as a boolean. The result is
		// discarded here, so callers are not told when a write fails.
		editor.commit();
	}

	public void savePreferences(ContentValues values) {
		// Each entry goes through savePreference and is committed one by one, so the loop is not
		// atomic. Entries of unsupported types are skipped without notice, and an empty
		// ContentValues writes nothing.
		for (Map.Entry<String, Object> e : values.valueSet()) {
			savePreference(e.getKey(), e.getValue());
		}
		// Runs after every entry has already been committed, so nothing from this loop is still
		// pending.
		editor.commit();
	}

	/**
	 * All typed getters above funnel into these helpers. SharedPreferences returns the default
	 * only when the key is absent, and throws ClassCastException if the key holds a different
	 * type.
	 */
	public String getString(String key, String defValue) {
		return settings.getString(key, defValue);
	}

	/**
	 * Absent keys read as an empty string; the int and boolean overloads below use 0 and false in
	 * the same way.
	 */
	public String getString(String key) {
		return settings.getString(key, "");
	}

	public int getInt(String key, int defValue) {
		return settings.getInt(key, defValue);
	}

	public int getInt(String key) {
		return settings.getInt(key, 0);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return settings.getBoolean(key, defValue);
	}

	public boolean getBoolean(String key) {
		return settings.getBoolean(key, false);
	}
}
