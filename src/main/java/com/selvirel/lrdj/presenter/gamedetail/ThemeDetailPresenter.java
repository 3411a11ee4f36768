/*
 * Fetches one game theme's detail through ThemeDetailMode and shows it on a
 * GameThemeDetailViewImpI. themeDetailP hands the params to the model together with an anonymous
 * PresenterImpl. A non-null GameDetailResBean goes to onGameThemeDetailSuccess. A null bean and
 * business errors go to onGameThemeDetailFailed, and HTTP errors go to onHttpFailed.
 */
package com.selvirel.lrdj.presenter.gamedetail;

import android.content.Context;

import com.selvirel.lrdj.beans.gamedetail.GameDetailResBean;
import com.selvirel.lrdj.model.gamedetail.ThemeDetailMode;
import com.selvirel.lrdj.model.gamedetail.ThemeDetailModelImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.ganmethemdetail.GameThemeDetailViewImpI;
import com.loopj.android.http.RequestParams;

public class ThemeDetailPresenter extends BasePresenter implements ThemeDetailPresenterImpI {

    private Context context;
    private GameThemeDetailViewImpI gameThemeDetailViewImpI;
    private ThemeDetailModelImpI themeDetailModelImpI;

    public ThemeDetailPresenter(Context context, GameThemeDetailViewImpI gameThemeDetailViewImpI) {
        this.context = context;
        this.gameThemeDetailViewImpI = gameThemeDetailViewImpI;
        // The model is built here from the same Context, so each presenter owns its own model
        // instance.
        themeDetailModelImpI = new ThemeDetailMode(this.context);
    }

    @Override
    public void themeDetailP(RequestParams params) {
        themeDetailModelImpI.ThemeDetailM(params, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                GameDetailResBean gameDetailResBean = (GameDetailResBean) obj;
                if (gameDetailResBean == null) {
                    // A null bean goes through this callback's own onBusinessFailed with code
                    // "-1", so it reaches the view as onGameThemeDetailFailed, the same as a
                    // server error.
                    onBusinessFailed("-1", "数据异常");
                } else {
                    gameThemeDetailViewImpI.onGameThemeDetailSuccess(gameDetailResBean);
                }
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                gameThemeDetailViewImpI.onGameThemeDetailFailed(errorCode, error);
            }

            @Override
            public void onHttpFailure(String error) {
                // Transport failures use a separate view method, so the view can handle network
                // problems apart from data errors.
                gameThemeDetailViewImpI.onHttpFailed(error);
            }
        });
    }
}
