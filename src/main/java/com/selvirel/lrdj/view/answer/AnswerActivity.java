/*
 * Builds the answer page address from the server URL and three intent extras and loads it into a
 * WebView; showPage runs right after loadUrl, not when the page finishes loading.
 */
package com.selvirel.lrdj.view.answer;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj08.parents.R;

/**
 * 答题页：显示服务器上该关卡的答题页面
 */
public class AnswerActivity extends UIDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewItem(R.layout.answer);
        setPageName("答题");
        Bundle bundle = getIntent().getExtras();
        // For example themeId 51, cpId 62 and businesstype 2 give
        // <server_url>/answer?themeId=51&cpId=62&businesstype=2, with each value URL-encoded by
        // the builder.
        String url = Uri.parse(getString(R.string.server_url)).buildUpon().appendPath("answer")
                .appendQueryParameter("themeId", bundle.getString("themeId"))
                .appendQueryParameter("cpId", bundle.getString("cpId"))
                .appendQueryParameter("businesstype", bundle.getString("businesstype"))
                .build().toString();
        WebView webView = (WebView) findViewById(R.id.answer_webview);
        webView.loadUrl(url);
        showPage();
    }
}
