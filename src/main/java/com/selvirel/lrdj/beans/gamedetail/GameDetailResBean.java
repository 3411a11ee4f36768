/*
 * Holder for one game theme's details: a video path, two text fields and cpList, the theme's
 * levels as GamelevelsItem rows.
 */
package com.selvirel.lrdj.beans.gamedetail;

import com.selvirel.lrdj.beans.gamelevels.GamelevelsItem;

import java.util.List;

/**
 * 游戏主题详情
 */
public class GameDetailResBean {

	private String vedioPath;
	private String themeMemo;
	private String themeReadme;
	/**
	 * May be null when the answer lacks the list, since nothing here sets a default.
	 */
	private List<GamelevelsItem> cpList;

	public String getVedioPath() {
		return vedioPath;
	}

	public void setVedioPath(String vedioPath) {
		this.vedioPath = vedioPath;
	}

	public String getThemeMemo() {
		return themeMemo;
	}

	public void setThemeMemo(String themeMemo) {
		this.themeMemo = themeMemo;
	}

	public String getThemeReadme() {
		return themeReadme;
	}

	public void setThemeReadme(String themeReadme) {
		this.themeReadme = themeReadme;
	}

	public List<GamelevelsItem> getCpList() {
		return cpList;
	}

	public void setCpList(List<GamelevelsItem> cpList) {
		this.cpList = cpList;
	}
}
