/*
 * Requests theme detail under a fixed service code, using the constructor's context, and delivers
 * a GameDetailResBean to the presenter. The response envelope's content string is parsed with
 * fastjson. If parsing yields null, the callback's own onBusinessFailed is called with code "-1"
 * and a fixed message. The presenter then sees it just like a failure reported by the server.
 * Network failures are forwarded unchanged.
 */
package com.selvirel.lrdj.model.gamedetail;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.gamedetail.GameDetailResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public class ThemeDetailMode extends BaseModle implements ThemeDetailModelImpI{

    private Context context;
    public ThemeDetailMode(Context context){
        this.context=context;
    }
    @Override
    public void ThemeDetailM(RequestParams requestParams,final PresenterImpl presenter) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100040020",requestParams,new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean= (ContentResBean) obj;
                GameDetailResBean gameDetailResBean= JSON.parseObject(contentResBean.getContent(),GameDetailResBean.class);
                // Routing the null case through onBusinessFailed keeps one failure path: the
                // presenter's onBusinessFailed receives "-1" and onSuccess is never called with
                // null.
                if (gameDetailResBean==null){
                    onBusinessFailed("-1","数据相应有误");
                }else {
                    presenter.onSuccess(gameDetailResBean);
                }
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                presenter.onBusinessFailed(retCode,retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                presenter.onHttpFailure(msg);
            }
        });
    }
}
