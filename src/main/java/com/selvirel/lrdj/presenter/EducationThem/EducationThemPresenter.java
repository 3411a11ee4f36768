/*
 * Requests the education theme list from EducationThemModel and turns the reply into calls on an
 * EducationViewImpI. The constructor builds the model from the same Context.
 * getEducationListPresenter passes the params and an anonymous PresenterImpl. Its onSuccess checks
 * for a non-empty list, converts the total-count string to an int and calls onEducatiSuccess.
 * Business failures go to onEducationFailed and HTTP failures to onHttpFailed.
 */
package com.selvirel.lrdj.presenter.EducationThem;

import android.content.Context;

import com.selvirel.lrdj.beans.education.EducationResBean;
import com.selvirel.lrdj.model.EducationThem.EducationThemModel;
import com.selvirel.lrdj.model.EducationThem.EducationThemModelImpI;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.education.EducationViewImpI;
import com.loopj.android.http.RequestParams;

public class EducationThemPresenter extends BasePresenter implements EducationThemPresenterImpI {

    private Context context;
    private EducationThemModelImpI educationThemModelImpI;
    private EducationViewImpI educationViewImpI;

    public EducationThemPresenter(Context context, EducationViewImpI viewImpI) {
        this.context = context;
        this.educationViewImpI = viewImpI;
        educationThemModelImpI = new EducationThemModel(this.context);
    }

    @Override
    public void getEducationListPresenter(RequestParams params) {
        educationThemModelImpI.getEducationListModel(context, params, new PresenterImpl() {
            @Override
            public void onSuccess(Object obj) {
                // An exception from the cast, the list check or the integer parse is caught here
                // and reported as a failure with code "-1". A malformed reply then becomes a view
                // failure call instead of propagating out of the callback.
                try {
                    EducationResBean educationResBean = (EducationResBean) obj;
                    // An empty content list counts as a failure with code "-1", not as an empty
                    // success.
                    if (educationResBean != null && educationResBean.getContent().size() > 0) {
                        // The total defaults to 0 when the count is null or empty. For example,
                        // "37" gives 37, while "" leaves 0.
                        int totalCount = 0;
                        String count = educationResBean.getTotleCount();
                        if (count != null && !"".equals(count)) {
                            totalCount = Integer.parseInt(educationResBean.getTotleCount());
                        }
                        educationViewImpI.onEducatiSuccess(educationResBean.getContent(), totalCount);
                    } else {
                        educationViewImpI.onEducationFailed("-1", "返回数据为空");
                    }
                } catch (Exception e) {
                    educationViewImpI.onEducationFailed("-1", "Page转换异常");
                }
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                educationViewImpI.onEducationFailed(errorCode, error);
            }

            @Override
            public void onHttpFailure(String error) {
                educationViewImpI.onHttpFailed(error);
            }
        });
    }
}
