/*
 * Sends the caller's params as DJ100020150 and turns a success into a typed reply list plus a
 * count for the view; business and network failures go to separate view callbacks.
 */
package com.selvirel.lrdj.presenter.dynamic.dynamicReply;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.dynamic.dynamicReply.DynamicReplyItem;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.dynamic.dynamicReply.DynamicReplyActivityImpI;

/**
 * Loads the replies (DJ100020150); the content is the list, the total count comes on the outer
 * response.
 */
public class DynamicReplyPresenter extends BasePresenter implements DynamicReplyPresenterImpI {

    /**
     * Callbacks go to this view; the same interface also serves ReplayPresenter.
     */
    private Context context;
    private DynamicReplyActivityImpI dynamicReplyActivityImpI;

    public DynamicReplyPresenter(Context context, DynamicReplyActivityImpI dynamicReplyActivityImpI) {
        this.context = context;
        this.dynamicReplyActivityImpI = dynamicReplyActivityImpI;
    }

    @Override
    public void getDynamicReplayList(RequestParams params) {
        HttpUtils.getInstance().requestDataParams(context, "DJ100020150", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean = (ContentResBean) obj;
                // totleCount rides on the envelope, not inside content, so it is read before
                // content is parsed.
                String count = contentResBean.getTotleCount();
                // A null or empty count becomes 0 and "12" gives 12; any other non-numeric text
                // makes parseInt throw NumberFormatException.
                int totleCount = count == null || "".equals(count) ? 0 : Integer.parseInt(count);
                // parseArray maps the JSON array in content to DynamicReplyItem rows by field
                // name.
                dynamicReplyActivityImpI.onDynamicReplySuccess(
                        JSON.parseArray(contentResBean.getContent(), DynamicReplyItem.class), totleCount);
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                dynamicReplyActivityImpI.onDynamicReplyFailed(retCode, retMsg);
            }

            @Override
            public void onHttpFailure(String msg) {
                dynamicReplyActivityImpI.onHttpFailed(msg);
            }
        });
    }
}
