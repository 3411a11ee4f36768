/*
 * Parsed from the content string of the version-check answer by StartPagePresenter.
 */
package com.selvirel.lrdj.beans.checkversion;

/**
 * 版本检查返回
 */
public class CheckversionResBean {

	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
