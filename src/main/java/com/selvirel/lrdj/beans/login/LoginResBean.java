/*
 * Login answer that StartPagePresenter parses from the content string after auto-login and passes
 * to AppConfig.setUserInfo; it carries the account, its school, a session id, status flags and
 * userDetail, the list of the user's roles as UserTypeItem rows.
 */
package com.selvirel.lrdj.beans.login;

import java.util.List;

/**
 * 登录返回
 */
public class LoginResBean {

	/**
	 * Ids are strings, so leading zeros and non-numeric ids survive parsing.
	 */
	private String userId;
	private String userName;
	private String realName;
	private String userPhoto;
	private String userNick;
	private String schoolId;
	private String userSex;
	private String schoolName;
	/**
	 * Session id as returned by the server; HttpUtils sends AppConfig.djsessionid under the same
	 * key name with every request.
	 */
	private String djsessionid;
	/**
	 * Status values stay as text, so comparisons must use string equality.
	 */
	private String loginStatus;
	/**
	 * Picture address for the school background, kept as text.
	 */
	private String schoolBgImageUrl;
	private String siteStatus;
	/**
	 * List of roles; null when the answer omits it, as no default is set.
	 */
	private List<UserTypeItem> userDetail;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getDjsessionid() {
		return djsessionid;
	}

	public void setDjsessionid(String djsessionid) {
		this.djsessionid = djsessionid;
	}

	public String getLoginStatus() {
		return loginStatus;
	}

	public void setLoginStatus(String loginStatus) {
		this.loginStatus = loginStatus;
	}

	public String getSchoolBgImageUrl() {
		return schoolBgImageUrl;
	}

	public void setSchoolBgImageUrl(String schoolBgImageUrl) {
		this.schoolBgImageUrl = schoolBgImageUrl;
	}

	public String getSiteStatus() {
		return siteStatus;
	}

	public void setSiteStatus(String siteStatus) {
		this.siteStatus = siteStatus;
	}

	public List<UserTypeItem> getUserDetail() {
		return userDetail;
	}

	public void setUserDetail(List<UserTypeItem> userDetail) {
		this.userDetail = userDetail;
	}
}
