/*
 * Presents the kindergarten game-theme list. It passes params to GameThemeKinModel, then checks
 * the parsed GameThemeResBean and calls GameThemeViewImpI. A non-empty content list is delivered
 * together with an int total count. Null or empty content and business errors go to
 * onGameThemeFailed, and HTTP errors go to onHttpFailed. The shown model routes a null bean to
 * failure before calling onSuccess, so this callback checks only the list.
 */
package com.selvirel.lrdj.presenter.gamethemekindergarten;

import android.content.Context;

import com.selvirel.lrdj.beans.gamestheme.GameThemeItem;
import com.selvirel.lrdj.beans.gamestheme.GameThemeResBean;
import com.selvirel.lrdj.model.gamethemekindergarten.GameThemeKinModel;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.ganmethem.GameThemeViewImpI;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class GameThemeKinPresenter extends BasePresenter implements GameThemeKinPresenterImpI {

    private Context context;
    /**
     * Held as the concrete GameThemeKinModel type rather than its interface, so swapping the model
     * means changing this field and the constructor.
     */
    private GameThemeKinModel gameThemeKinModel;
    private GameThemeViewImpI gameThemeViewImpI;

    public GameThemeKinPresenter(Context context, GameThemeViewImpI gameThemeViewImpI) {
        this.context = context;
        this.gameThemeViewImpI = gameThemeViewImpI;
        gameThemeKinModel = new GameThemeKinModel(context);
    }

    @Override
    public void GameThemeKin(RequestParams params) {
        gameThemeKinModel.GameThemeKin(params, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                GameThemeResBean gameThemeResBean = (GameThemeResBean) obj;
                // Null or empty content is reported as a business failure with code "-1" instead
                // of reaching the view as an empty list.
                if (gameThemeResBean.getContent() == null || gameThemeResBean.getContent().size() <= 0) {
                    onBusinessFailed("-1", "数据相应有误");
                } else {
                    List<GameThemeItem> bean = gameThemeResBean.getContent();
                    // The total count arrives as a string. A null or "" value leaves 0; otherwise
                    // it is parsed, so "12" gives 12.
                    int totalCount = 0;
                    String count = gameThemeResBean.getTotleCount();
                    if (count != null && !"".equals(count)) {
                        totalCount = Integer.parseInt(count);
                    }
                    gameThemeViewImpI.onGameThemeSuccess(bean, totalCount);
                }
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                gameThemeViewImpI.onGameThemeFailed(errorCode, error);
            }

            @Override
            public void onHttpFailure(String error) {
                gameThemeViewImpI.onHttpFailed(error);
            }
        });
    }
}
