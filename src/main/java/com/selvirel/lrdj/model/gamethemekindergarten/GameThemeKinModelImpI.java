/*
 * Model contract: send the request params and report the outcome through the given PresenterImpl
 * callbacks.
 */
package com.selvirel.lrdj.model.gamethemekindergarten;

import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public interface GameThemeKinModelImpI {

    void GameThemeKin(RequestParams params, PresenterImpl presenter);
}
