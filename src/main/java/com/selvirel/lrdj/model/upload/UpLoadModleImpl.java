/*
 * Model contract for uploading a list of entries and reporting the result through PresenterImpl
 * callbacks.
 */
package com.selvirel.lrdj.model.upload;

import com.selvirel.lrdj.presenter.PresenterImpl;

import java.util.List;

public interface UpLoadModleImpl {

    public void upLoad(List<String> params, PresenterImpl impl);
}
