package com.selvirel.lrdj.presenter;

/**
 * A model's answer to its presenter.
 */
public interface PresenterImpl {
    /**
     * Each failure kind has its own method, as in HttpModleImpI.
     */
    public void onSuccess(Object obj);
    public void onBusinessFailed(String errorCode, String error);
    public void onHttpFailure(String error);
}
