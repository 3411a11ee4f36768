/*
 * Posts the caller's reply params as DJ100020160 and reports to the same view interface that
 * DynamicReplyPresenter uses, so one screen can load and add replies.
 */
package com.selvirel.lrdj.presenter.replay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.dynamic.dynamicReply.DynamicReplyActivityImpI;

/**
 * Posts a reply (DJ100020160).
 */
public class ReplayPresenter extends BasePresenter implements ReplayPresenterImpI {

    private Context context;
    private DynamicReplyActivityImpI dynamicReplyActivityImpI;

    public ReplayPresenter(Context context, DynamicReplyActivityImpI dynamicReplyActivityImpI) {
        this.context = context;
        this.dynamicReplyActivityImpI = dynamicReplyActivityImpI;
    }

    @Override
    public void addReplay(RequestParams params) {
        // The params are posted as given, plus serviceCode and djsessionid added by HttpUtils.
        HttpUtils.getInstance().requestDataParams(context, "DJ100020160", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // obj is the raw ContentResBean; nothing is parsed on success.
                dynamicReplyActivityImpI.onAddReplySuccess(obj);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                dynamicReplyActivityImpI.onAddReplyFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                // Shares onHttpFailed with the list load, so the view sees one network-error path
                // for both.
                dynamicReplyActivityImpI.onHttpFailed(msg);
            }
        });
    }
}
