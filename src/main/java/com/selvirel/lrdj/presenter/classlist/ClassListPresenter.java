/*
 * Loads the class list and reports it to a ClassListViewImpl. getClassList calls ClassListModel,
 * and the anonymous PresenterImpl sends a non-empty list to onClassListSuccess. Null or empty
 * data, business errors and HTTP failures all go to onClassListFailed, so the view has a single
 * failure method.
 */
package com.selvirel.lrdj.presenter.classlist;

import android.content.Context;

import com.selvirel.lrdj.beans.classlist.ClassListResBean;
import com.selvirel.lrdj.model.classlist.ClassListModel;
import com.selvirel.lrdj.model.classlist.ClassListModelImpl;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.web.ClassListViewImpl;
import com.loopj.android.http.RequestParams;

public class ClassListPresenter extends BasePresenter implements ClasslistPersenterImpl {
    private Context context;
    private ClassListViewImpl baseView;
    private ClassListModelImpl classListModel;

    public ClassListPresenter(Context context, ClassListViewImpl baseView) {
        this.context = context;
        this.baseView = baseView;
        classListModel = new ClassListModel(this.context);
    }

    @Override
    public void getClassList() {
        // No caller params are taken; each request is sent with a fresh, empty parameter set.
        RequestParams requestParams = new RequestParams();
        classListModel.getClassList(requestParams, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                ClassListResBean classListResBean = (ClassListResBean) obj;
                if (classListResBean != null && classListResBean.getClassList() != null && classListResBean.getClassList().size() > 0) {
                    baseView.onClassListSuccess(classListResBean.getClassList());
                } else {
                    // A null bean, a null list or an empty list is reported with an empty code and
                    // an empty message, so the view gets no text to tell these cases apart.
                    baseView.onClassListFailed("", "");
                }
            }

            @Override
            public void onBusinessFailed(String errorNo, String msg) {
                baseView.onClassListFailed(errorNo, msg);
            }

            @Override
            public void onHttpFailure(String msg) {
                // Transport failures pass an empty error code and carry only the message.
                baseView.onClassListFailed("", msg);
            }
        });
    }
}
