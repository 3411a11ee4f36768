/*
 * Base for tab pages: it inflates a shared title bar and content container, and subclasses add
 * their page layout into that container and set the title and right-hand button. The back key
 * becomes a two-press exit. isEnable gates modules for new users: it reads AppConfig.loginStatus,
 * lets listed icons through, and for status "4" shows a dialog offering to complete kindergarten
 * details instead. onCreate must run before any setter, because the views are looked up there.
 */
package com.selvirel.lrdj.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvirel.lrdj.core.config.AppConfig;
import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.view.register.kindergarten.open.KindergartenOpenActivity;
import com.selvirel.lrdj08.parents.R;

public class BaseTabActivity extends BaseActivity {

	private LinearLayout contentView;

	/** 标题上显示的名称**/
	protected TextView titleNameTxt;

	/** 标题上左侧的按钮图片**/
	protected Button titleLeftbtnImg;

	/** 标题上右侧的按钮图片 **/
	protected Button titleRightbtnImg;
	
	public RelativeLayout relativeLayout_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content container and title views below exist only in this layout, so every setter
		// depends on this call.
		setContentView(R.layout.base_tab);
		// Loads the saved profile into AppConfig so that loginStatus is current when isEnable
		// runs.
		AppConfig.getUserInfo(this);
		contentView = (LinearLayout) findViewById(R.id.page_content_layout);
		titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
		relativeLayout_title = (RelativeLayout) findViewById(R.id.titleBar);
		titleLeftbtnImg = (Button) findViewById(R.id.title_leftbtn_img);
		titleRightbtnImg = (Button) findViewById(R.id.title_rightbtn_img);
		
	}

	/**
	 * 设置内容布局
	 * @param layoutId
	 */
	protected void setContentViewItem(int layoutId) {
		View view = getLayoutInflater().inflate(layoutId, null);
		// Views accumulate: each call appends to the container instead of replacing earlier
		// content.
		contentView.addView(view);

	}
	
	/**
	 * 设置内容布局
	 * @param layoutId
	 */
	protected void setContentViewItem(int layoutId,int color) {
		View view = getLayoutInflater().inflate(layoutId, null);
		contentView.addView(view);
		// color is a color resource id resolved through getResources, not a packed ARGB value.
		contentView.setBackgroundColor(getResources().getColor(color));
	}

	
	protected void setContentViewItem(View view) {
		// Looks the container up again before adding, so this overload finds it as long as the
		// base layout is set.
		contentView = (LinearLayout) findViewById(R.id.page_content_layout);
		contentView.addView(view);
	}

	/**
	 * 设置页面的名字
	 * @param pageName
	 */
	protected void setPageName(String pageName) {
		titleNameTxt.setText(pageName);
	}

	/**
	 * 设置右侧按钮图片和事件
	 * @param imgID
	 * @param listener
	 */
	public void setRightImgBtn(int imgID,final View.OnClickListener listener)
	{
		titleRightbtnImg.setVisibility(View.VISIBLE);
		titleRightbtnImg.setBackgroundResource(imgID);
		// The supplied listener is wrapped without a check; a null listener throws only when the
		// button is clicked.
		titleRightbtnImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onClick(v);
			}
		});
	}

	
	/**
	 * Time of the last back press that showed the exit toast; zero means none yet, so the first
	 * press always shows it.
	 */
	private long exitTime = 0;

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: the toast shows at 10000 ms and the next press comes at 11500 ms, a gap of
			// 1500 that is not over 2000, so the app exits; a press at 12500 ms would show the
			// toast again.
			if (System.currentTimeMillis() - exitTime > 2000) {
				ModuleInterface.getInstance().showToast(BaseTabActivity.this,
						getResources().getString(R.string.exit), Toast.LENGTH_SHORT);
				
				exitTime = System.currentTimeMillis();
			} else {
				MyApplication.getInstance().exit();
			}
			// The back key is consumed in both cases, so it never finishes just this activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Comma-joined icon values that stay enabled for new users; isContainsIcon tests membership
	 * with a substring search on this string.
	 */
	private String icons = "2130838118,2130838123,2130838124,";

	/**
	 * 提示用户完善幼儿园信息
	 *
	 * @param context
	 */
	private void showPrefectDataDialog(Context context) {
		SDKDialogClickListener listener = new SDKDialogClickListener() {

			@Override
			public void rightButtonClick(String flag) {
				// The right button opens the kindergarten opening page; the left button does
				// nothing here.
				PageUtils.getInstance().startActivity(BaseTabActivity.this, KindergartenOpenActivity.class);
			}

			@Override
			public void leftButtonClick(String flag) {

			}

		};

		String message = "您需要完善幼儿园信息,才可以使用幼儿园的所有功能哦!";
		String leftbtn = "取消";
		String rightbtn = "现在完善";
		ModuleInterface.getInstance().showDialog(context, message, leftbtn, rightbtn, listener, "", true);
	}

	/**
	 * 提示用户幼儿园资料未通过审核
	 *
	 * @param context
	 */
	private void showAuditingDialog(Context context) {
		// Same dialog shape as the completion prompt, with a reapply button that opens the same
		// kindergarten page.
		SDKDialogClickListener listener = new SDKDialogClickListener() {

			@Override
			public void rightButtonClick(String flag) {

				PageUtils.getInstance().startActivity(BaseTabActivity.this, KindergartenOpenActivity.class);
			}

			@Override
			public void leftButtonClick(String flag) {

			}

		};

		String message = "您的幼儿园资料还未通过审核，\n暂时无法使用app全部功能。\n\n如有疑问请联系客服QQ：123456789";
		String leftbtn = "取消";
		String rightbtn = "重新申请";
		ModuleInterface.getInstance().showDialog(context, message, leftbtn, rightbtn, listener, "", true);
	}

	/**
	 * 模块是否可用
	 *
	 * @param position 模块图标
	 * @return true 可用 false 不可用
	 */
	protected boolean isEnable(int position) {
		boolean isPass = false;
		// Case trace: loginStatus "4" with an unlisted icon shows the completion dialog and
		// returns false; "5" returns true; any other status, or a listed icon, returns true.
		if (isNewUser() && !isContainsIcon(position)) {
			if ("4".equals(AppConfig.loginStatus)) {
				showPrefectDataDialog(this);
			} else if ("5".equals(AppConfig.loginStatus)) {
				isPass = true;
			}
		} else {
			isPass = true;
		}
		return isPass;
	}

	/**
	 * 是否新用户
	 *
	 * @return
	 */
	private boolean isNewUser() {
		return "4".equals(AppConfig.loginStatus) || "5".equals(AppConfig.loginStatus);
	}

	private boolean isContainsIcon(int position) {
		return icons.contains("" + position);
	}

}
