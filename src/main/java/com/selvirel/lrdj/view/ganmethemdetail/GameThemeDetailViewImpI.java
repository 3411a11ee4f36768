/*
 * Callbacks the theme detail presenter uses to deliver the parsed detail response, or a failure
 * code and message.
 */
package com.selvirel.lrdj.view.ganmethemdetail;

import com.selvirel.lrdj.beans.gamedetail.GameDetailResBean;
import com.selvirel.lrdj.view.BaseViewImpl;

public interface GameThemeDetailViewImpI extends BaseViewImpl{

	public void onGameThemeDetailSuccess(GameDetailResBean gameDetailResBean);
	public void onGameThemeDetailFailed(String code, String msg);

}
