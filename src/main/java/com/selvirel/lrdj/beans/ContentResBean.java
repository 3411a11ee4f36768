/*
 * Outer envelope of every server answer, filled by fastjson in HttpUtils: retCode picks success,
 * logout or business failure, retMsg carries the failure text, and totleCount holds list totals as
 * text.
 */
package com.selvirel.lrdj.beans;

/**
 * 服务器应答：content 为数据的 JSON 字符串
 */
public class ContentResBean {

	private String retCode;
	private String retMsg;
	private String content;
	private String totleCount;

	public String getRetCode() {
		return retCode;
	}

	public void setRetCode(String retCode) {
		this.retCode = retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTotleCount() {
		return totleCount;
	}

	public void setTotleCount(String totleCount) {
		this.totleCount = totleCount;
	}
}
