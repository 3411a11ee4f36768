/*
 * Uploads a list of string entries under request code "DJ100010091" and relays the outcome to a
 * presenter. The list goes to HttpUtils.doUpLoad together with a string map. On business success
 * the ContentResBean content is parsed from JSON into an UploadResBean and passed to onSuccess.
 * Business and HTTP failures are forwarded unchanged.
 */
package com.selvirel.lrdj.model.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selvirel.lrdj.beans.ContentResBean;
import com.selvirel.lrdj.beans.upload.UploadResBean;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.model.BaseModle;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.presenter.PresenterImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpLoadModle extends BaseModle implements UpLoadModleImpl {

    private Context context;

    public UpLoadModle(Context context) {
        this.context = context;
    }

    @Override
    public void upLoad(List<String> params, final PresenterImpl impl) {
        // The field map is left empty here; the list is passed as a separate argument.
        Map<String, String> map = new HashMap<>();
        HttpUtils.getInstance().doUpLoad(context, "DJ100010091", map, params, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                ContentResBean contentResBean = (ContentResBean) obj;
                UploadResBean uploadResBean = JSON.parseObject(contentResBean.getContent(), UploadResBean.class);
                // The parsed bean is passed on as is, so a null parse result reaches onSuccess as
                // null.
                impl.onSuccess(uploadResBean);
            }

            @Override
            public void onBusinessFailed(String errorCode, String error) {
                impl.onBusinessFailed(errorCode, error);
            }

            @Override
            public void onHttpFailure(String error) {
                impl.onHttpFailure(error);
            }
        });
    }

}
