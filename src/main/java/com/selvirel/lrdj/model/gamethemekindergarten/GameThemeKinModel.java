/*
 * Fetches the kindergarten game-theme list over HTTP and hands the parsed result to a presenter
 * callback. GameThemeKin sends the caller's params under request code "DJ100040090" through the
 * HttpUtils singleton. The anonymous HttpModleImpI parses the reply's content string as JSON into
 * a GameThemeResBean, then forwards success, business failure or transport failure to the matching
 * PresenterImpl method.
 */
package com.selvirel.lrdj.model.gamethemekindergarten;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.gamestheme.GameThemeResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class GameThemeKinModel extends BaseModle implements GameThemeKinModelImpI {

    /**
     * Passed to HttpUtils on each request; set once at construction.
     */
    private Context context;

    public GameThemeKinModel(Context context) {
        this.context = context;
    }

    @Override
    public void GameThemeKin(RequestParams params, final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100040090", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // The success payload arrives as a ContentResBean whose content field holds JSON
                // text, which fastjson maps onto GameThemeResBean.
                ContentResBean contentResBean = (ContentResBean) obj;
                GameThemeResBean gameThemeResBean = JSON.parseObject(contentResBean.getContent(), GameThemeResBean.class);
                if (gameThemeResBean != null) {
                    presenter.onSuccess(gameThemeResBean);
                } else {
                    // A null parse result goes through this callback's own onBusinessFailed with
                    // code "-1", so the presenter receives it exactly like a server-side business
                    // error.
                    onBusinessFailed("-1", "数据相应有误");
                }
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                presenter.onBusinessFailed(errorCode, error);
            }

            @Override
            public void onHttpFailure(String error) {
                presenter.onHttpFailure(error);
            }
        });
    }

}
