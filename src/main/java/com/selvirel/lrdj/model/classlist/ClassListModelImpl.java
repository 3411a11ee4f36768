/*
 * Contract for requesting the class list, with the outcome reported to the passed PresenterImpl.
 */
package com.selvirel.lrdj.model.classlist;

import com.selvirel.lrdj.presenter.PresenterImpl;
import com.loopj.android.http.RequestParams;

public interface ClassListModelImpl {

    public void getClassList(RequestParams requestParams, PresenterImpl model);
}
