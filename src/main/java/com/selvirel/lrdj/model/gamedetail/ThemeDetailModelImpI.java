/*
 * Contract for fetching theme detail, with the outcome going to the given presenter's callbacks.
 */
package com.selvirel.lrdj.model.gamedetail;

import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public interface ThemeDetailModelImpI {

    public void ThemeDetailM(RequestParams RequestParams,PresenterImpl presenter);
}
