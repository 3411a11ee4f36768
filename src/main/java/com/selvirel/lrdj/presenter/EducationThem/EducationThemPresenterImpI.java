/*
 * Presenter contract: start loading the education list with the given request params.
 */
package com.selvirel.lrdj.presenter.EducationThem;

import com.loopj.android.http.RequestParams;

public interface EducationThemPresenterImpI {

    void getEducationListPresenter(RequestParams params);
}
