package com.selvirel.lrdj.presenter.dynamic.dynamicReply;

import com.loopj.android.http.RequestParams;

/**
 * Presenter contract for the reply list of one bizType and bizId.
 */
public interface DynamicReplyPresenterImpI {

    /**
     * params go to DJ100020150 with serviceCode and djsessionid added by HttpUtils.
     */
    void getDynamicReplayList(RequestParams params);
}
