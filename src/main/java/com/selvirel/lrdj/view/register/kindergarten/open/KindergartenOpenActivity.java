/*
 * Form screen that checks the kindergarten name is not empty, then sends it as schoolName under
 * DJ100010070 through HttpUtils. On business success a toast says the submission awaits review and
 * the screen closes. Either failure keeps the screen open and shows the message in a dialog.
 */
package com.selvirel.lrdj.view.register.kindergarten.open;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.selvirel.lrdj.core.http.HttpUtils;
import com.selvirel.lrdj.core.util.InputValidation;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.model.HttpModleImpI;
import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj08.parents.R;

/**
 * 完善幼儿园信息：把幼儿园名称提交审核 (DJ100010070)
 */
public class KindergartenOpenActivity extends UIDetailActivity {
    private EditText schoolName_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.kindergarten_open);
        showPage();
        setPageName("完善幼儿园信息");
        schoolName_edt = (EditText) findViewById(R.id.schoolNameEdt);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent closes the screen on the back button; any id other than submit then stops
        // here.
        super.onClick(v);
        if (v.getId() != R.id.submitBtn) {
            return;
        }
        String schoolName_str = schoolName_edt.getText().toString();
        // An empty name gives a toast and returns before any request is built.
        if (!InputValidation.getInstance().inputNullVal(schoolName_str)) {
            ModuleInterface.getInstance().showToast(this, "请输入幼儿园名称", Toast.LENGTH_SHORT);
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.add("schoolName", schoolName_str);
        HttpUtils.getInstance().requestDataParams(this, "DJ100010070", requestParams, new HttpModleImpI() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // Only this success path finishes the screen; the reply object itself is not read.
                ModuleInterface.getInstance().showToast(KindergartenOpenActivity.this, "提交成功，请等待审核", Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onBusinessFailed(String retCode, String retMsg) {
                showDialog(retMsg, null);
            }

            @Override
            public void onHttpFailure(String msg) {
                showDialog(msg, null);
            }
        });
    }
}
