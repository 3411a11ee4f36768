/*
 * One reply row; DynamicReplyPresenter parses a JSON array of these from the content string of the
 * answer to DJ100020150.
 */
package com.selvirel.lrdj.beans.dynamic.dynamicReply;

/**
 * 回复：replyUsers 为回复人，或 "回复人,被回复人"
 */
public class DynamicReplyItem {

	private String replyUsers;
	private String dissMemo;

	public String getReplyUsers() {
		return replyUsers;
	}

	public void setReplyUsers(String replyUsers) {
		this.replyUsers = replyUsers;
	}

	public String getDissMemo() {
		return dissMemo;
	}

	public void setDissMemo(String dissMemo) {
		this.dissMemo = dissMemo;
	}
}
