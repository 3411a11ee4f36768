/*
 * Loads the current child's data for the parents attendance view. It builds request params from
 * the app-wide child id, asks ParentsModel to fetch the data, and routes the outcome to the view.
 * The model is created in the constructor, so the presenter is ready to use as soon as it is
 * built.
 */
package com.selvirel.lrdj.presenter.attendance.parents;

import android.content.Context;

import com.selvirel.lrdj.beans.attendance.parents.ParentsResBean;
import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.model.attendance.parents.ParentsModel;
import com.selvirel.lrdj.model.attendance.parents.ParentsModelImpl;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.attendance.parents.ParentsViewImpl;
import com.loopj.android.http.RequestParams;

public class ParentsPresenter extends BasePresenter implements ParentsPresenterImpl {
    private Context context;
    private ParentsViewImpl teacherView;
    private ParentsModelImpl teacherModel;

    public ParentsPresenter(Context context, ParentsViewImpl teacherView) {
        this.context = context;
        this.teacherView = teacherView;
        teacherModel = new ParentsModel(context);
    }

    @Override
    public void getChildData() {
        RequestParams params = new RequestParams();
        // AppConfig.childId is read when the call is made, so each request sends the value it
        // holds at that moment.
        params.add("childId", AppConfig.childId);
        teacherModel.getChildData(params, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                // The cast relies on the model delivering a ParentsResBean on success.
                ParentsResBean parentsResBean = (ParentsResBean) obj;
                teacherView.getchildDataSuccess(parentsResBean);
            }

            @Override
            public void onBusinessFailed(String errorCode, String errorDesc) {
                // The error code and description are dropped, so the view only learns that the
                // request failed.
                teacherView.getchildDataFailed();
            }

            @Override
            public void onHttpFailure(String failureDesc) {
                teacherView.onHttpFailed(failureDesc);
            }
        });
    }
}
