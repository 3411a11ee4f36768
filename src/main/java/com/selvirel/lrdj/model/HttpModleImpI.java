package com.selvirel.lrdj.model;

/**
 * HttpUtils' answer to a model: the ContentResBean on success, or the failure.
 */
public interface HttpModleImpI {
    /**
     * obj is the whole ContentResBean; its content still needs parsing.
     */
    public void onBusinessSuccess(Object obj);
    public void onBusinessFailed(String retCode, String retMsg);
    public void onHttpFailure(String msg);
}
