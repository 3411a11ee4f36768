package com.selvirel.lrdj.view;

/**
 * Base of the view callbacks: the request did not reach the server.
 */
public interface BaseViewImpl {
    /**
     * Sub-interfaces add their own business-failure callbacks next to this one.
     */
    public void onHttpFailed(String msg);
}
