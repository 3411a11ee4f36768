/*
 * Sends the class-data and add-head-teacher requests straight through the HttpUtils singleton,
 * with no model layer, and reports each outcome to a view. Each constructor stores only one of the
 * two views and leaves the other null. So getClassData needs an instance built with the class
 * manager main view, and getAddHeadTeacherData needs one built with the add view.
 */
package com.selvirel.lrdj.presenter.peoplemanager.classroommanager;

import android.content.Context;

import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.view.peoplemanager.classroommanager.HeadTeacherClassManagerMainViewImpl;
import com.selvirel.lrdj.view.peoplemanager.headteacher.AddHeadTeacherViewImpl;
import com.loopj.android.http.RequestParams;

public class HeadTeacherClassPresenter extends BasePresenter implements HeadTeacherClassPresenterImpl {
    private Context mContext;
    private HeadTeacherClassManagerMainViewImpl headTeacherClassManagerMainView = null;
    private AddHeadTeacherViewImpl addHeadTeacherViewImpl = null;
    public HeadTeacherClassPresenter(Context context, HeadTeacherClassManagerMainViewImpl headTeacherManagerMainView) {
        this.mContext = context;
        this.headTeacherClassManagerMainView = headTeacherManagerMainView;

    }
    public HeadTeacherClassPresenter(Context context, AddHeadTeacherViewImpl addHeadTeacherViewImpl) {
        this.mContext = context;
        this.addHeadTeacherViewImpl = addHeadTeacherViewImpl;

    }

    @Override
    public void getClassData(RequestParams params) {
        HttpUtils.getInstance().requestDataParams(mContext, "DJ2A111070030", params, new HttpModleImpI() {

            @Override
            public void onBusinessSuccess(Object bean) {

                // The response bean is not passed on, so the view only learns that the call
                // succeeded.
                headTeacherClassManagerMainView.onHeadTeacherClassManagerSuccess();
            }

            @Override
            public void onBusinessFailed(String errorCode, String errorInfo) {
                headTeacherClassManagerMainView.onHeadTeacherClassManagerFailed(errorCode, errorInfo);
            }

            @Override
            public void onHttpFailure(String msg) {
                headTeacherClassManagerMainView.onHttpFailed(msg);
            }
        });
    }

    @Override
    public void getAddHeadTeacherData(RequestParams params) {
        HttpUtils.getInstance().requestDataParams(mContext, "DJ2A111020091", params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object bean) {
                // As with the class request, the view only hears success or failure; the bean is
                // discarded.
                addHeadTeacherViewImpl.onAddHeadTeacherSuccess();
            }

            @Override
            public void onBusinessFailed(String errorCode, String errorInfo) {
                addHeadTeacherViewImpl.onAddHeadTeacherFailed(errorCode, errorInfo);
            }

            @Override
            public void onHttpFailure(String msg) {
                // HTTP failures use a separate view callback from business failures, which carry a
                // code and a message.
                addHeadTeacherViewImpl.onHttpFailed(msg);
            }
        });

    }
}
