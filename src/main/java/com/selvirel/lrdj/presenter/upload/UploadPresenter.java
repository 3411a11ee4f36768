/*
 * Passes an upload request from a view to the upload model and sends the outcome back to that
 * view. The model is built in the constructor, and upload hands it the list of local file paths
 * together with an anonymous callback. A success result is cast to UploadResBean before it reaches
 * the view. Business failures pass their code and message through, while HTTP failures report an
 * empty code with the message.
 */
package com.selvirel.lrdj.presenter.upload;

import android.content.Context;

import com.selvirel.lrdj.beans.upload.UploadResBean;
import com.selvirel.lrdj.model.upload.UpLoadModle;
import com.selvirel.lrdj.model.upload.UpLoadModleImpl;
import com.selvirel.lrdj.presenter.BasePresenter;
import com.selvirel.lrdj.presenter.PresenterImpl;
import com.selvirel.lrdj.view.upload.UploadViewImpl;

import java.util.List;

public class UploadPresenter extends BasePresenter implements UploadPresenterImpl{
    private Context context;
    private UploadViewImpl uploadView;
    private UpLoadModleImpl upLoadModle;
    public UploadPresenter(Context context ,UploadViewImpl uploadView) {
        this.context = context;
        this.uploadView = uploadView;
        // The model is built once here and reused for every upload call.
        upLoadModle = new UpLoadModle(this.context);
    }
    @Override
    public void upload(List<String> parthList) {
        upLoadModle.upLoad(parthList, new PresenterImpl() {
            @Override
            public void onSuccess(Object object) {
                // The cast throws ClassCastException if the model reports success with any other
                // type.
                UploadResBean uploadResBean = (UploadResBean) object;
                uploadView.onUploadSuccess(uploadResBean);
            }

            @Override
            public void onBusinessFailed(String code, String msg) {
                uploadView.onUploadFailed(code, msg);
            }

            @Override
            public void onHttpFailure(String msg) {
                uploadView.onUploadFailed("", msg);
            }
        });
    }
}
