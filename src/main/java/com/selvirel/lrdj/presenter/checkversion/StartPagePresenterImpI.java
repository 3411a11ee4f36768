package com.selvirel.lrdj.presenter.checkversion;

/**
 * Presenter contract for the start page.
 */
public interface StartPagePresenterImpI {

    /**
     * 版本和启动图片
     */
    void startPageData();

    /**
     * 用保存的会话自动登录
     */
    void autoLogin();
}
