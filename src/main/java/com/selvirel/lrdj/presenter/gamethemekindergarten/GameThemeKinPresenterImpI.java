/*
 * Presenter contract: load the game-theme list with the given request params.
 */
package com.selvirel.lrdj.presenter.gamethemekindergarten;

import com.loopj.android.http.RequestParams;

public interface GameThemeKinPresenterImpI {

    public void GameThemeKin(RequestParams params);
}
