/*
 * Base screen for the detail pages: onCreate inflates a shared frame, wires the back button and
 * shows a loading text where the content area would be. Subclasses add their layout with
 * setContentViewItem and set the title with setPageName. They then call showPage once data is
 * ready, or showNoData or showLoadError. Those three swap the visibility of the same two views, so
 * the content and the state text are never shown together. Subclasses that override onClick call
 * super.onClick first so the back button keeps closing the screen.
 */
package com.selvirel.lrdj.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvirel.lrdj.base.BaseActivity;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj08.parents.R;

/**
 * Detail page shell: a title bar with a back button over the page, which stays hidden behind a
 * loading text until showPage().
 */
public class UIDetailActivity extends BaseActivity implements View.OnClickListener
{
	private View titleBar;
	private TextView titleNameTxt;
	private TextView pageStateTxt;
	private LinearLayout contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views are looked up before showState runs because it touches contentView and
		// pageStateTxt; the first state text means "Loading..." and stays until a subclass calls
		// showPage.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_tab);
		titleBar = findViewById(R.id.titleBar);
		titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
		pageStateTxt = (TextView) findViewById(R.id.page_state_txt);
		contentView = (LinearLayout) findViewById(R.id.page_content_layout);
		View backBtn = findViewById(R.id.title_leftbtn_img);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		showState("加载中...");
	}

	protected void setContentViewItem(int layoutId) {
		// Inflated with no parent, so the layout's root layout_ attributes are not applied; each
		// call appends after anything added earlier.
		contentView.addView(getLayoutInflater().inflate(layoutId, null));
	}

	protected void setPageName(String pageName) {
		titleNameTxt.setText(pageName);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_leftbtn_img) {
			finish();
		}
	}

	protected void showPage() {
		contentView.setVisibility(View.VISIBLE);
		pageStateTxt.setVisibility(View.GONE);
	}

	protected void showNoData() {
		showState("暂无数据");
	}

	protected void showLoadError() {
		showState("加载失败");
	}

	private void showState(String state) {
		contentView.setVisibility(View.GONE);
		pageStateTxt.setVisibility(View.VISIBLE);
		pageStateTxt.setText(state);
	}

	protected void showDialog(String message, SDKDialogClickListener listener) {
		// One-button dialog whose right button reads "OK" and whose flag is empty; the listener is
		// passed straight through, and the subclasses here pass null.
		ModuleInterface.getInstance().showDialog(this, message, "", "确定", listener, "");
	}

	/**
	 * 全屏：窗口全屏并隐藏标题栏，或恢复
	 */
	protected void fullScreen(boolean isFull) {
		if (isFull) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// FLAG_FULLSCREEN only hides the system status bar, so the in-layout title bar is hidden
		// separately here.
		fullScreen_NoWindow(isFull);
	}

	/**
	 * 隐藏或显示标题栏
	 */
	protected void fullScreen_NoWindow(boolean isNoWindow) {
		titleBar.setVisibility(isNoWindow ? View.GONE : View.VISIBLE);
	}
}
