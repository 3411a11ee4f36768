package com.selvirel.lrdj.presenter.replay;

import com.loopj.android.http.RequestParams;

/**
 * Presenter contract for posting a reply.
 */
public interface ReplayPresenterImpI {

    /**
     * Caller fills params with the reply's fields before calling.
     */
    void addReplay(RequestParams params);
}
