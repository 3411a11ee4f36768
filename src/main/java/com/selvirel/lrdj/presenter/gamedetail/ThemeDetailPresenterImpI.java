/*
 * Presenter contract: load a theme's detail for the given request params.
 */
package com.selvirel.lrdj.presenter.gamedetail;

import com.loopj.android.http.RequestParams;

public interface ThemeDetailPresenterImpI {

    void themeDetailP(RequestParams params);
}
