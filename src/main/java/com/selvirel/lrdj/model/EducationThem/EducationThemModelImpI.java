/*
 * Contract for fetching the education list; results and failures reach the given presenter, not a
 * return value.
 */
package com.selvirel.lrdj.model.EducationThem;

import android.content.Context;

import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public interface EducationThemModelImpI {
    public void getEducationListModel(Context context,RequestParams requestParams,PresenterImpl presenter);
}
