/*
 * Mutable bean for one customer-service chat message. It holds a direction flag, the integer ids
 * conId and csId, two string ids, the text and its type, a name, a time text and a delivery
 * status. Everything is read and written through plain getters and setters with no checks.
 */
package com.evdazo.f3.android.module.csa;

/**
 * 客服消息：comMeg为true时是收到的消息；status 0 发送中，-1 发送失败，1 发送成功
 */
public class ChatMsgItem {
	private boolean comMeg;
	private int conId;
	private int csId;
	private String msgId;
	private String msgStr;
	private int msgType;
	private String name;
	/**
	 * The time stays as received text; nothing here parses or formats it.
	 */
	private String addTime;
	/**
	 * Holds 0 until set, which is the same value as the sending state.
	 */
	private int status;
	private String id;

	public boolean isComMeg() {
		return comMeg;
	}

	public void setComMeg(boolean comMeg) {
		this.comMeg = comMeg;
	}

	public int getConId() {
		return conId;
	}

	public void setConId(int conId) {
		this.conId = conId;
	}

	public int getCsId() {
		return csId;
	}

	public void setCsId(int csId) {
		this.csId = csId;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgStr() {
		return msgStr;
	}

	public void setMsgStr(String msgStr) {
		this.msgStr = msgStr;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
