/*
 * One level of a game theme, tied to it by themeId; every field, status included, is kept as text.
 */
package com.selvirel.lrdj.beans.gamelevels;

/**
 * 游戏关卡：cpStatus 为 "1" 或 "2" 时可进入
 */
public class GamelevelsItem {

	private String cpId;
	private String cpName;
	private String themeId;
	/**
	 * Held as a String, so checks against "1" or "2" need equals, not ==.
	 */
	private String cpStatus;

	public String getCpId() {
		return cpId;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	public String getCpName() {
		return cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getCpStatus() {
		return cpStatus;
	}

	public void setCpStatus(String cpStatus) {
		this.cpStatus = cpStatus;
	}
}
