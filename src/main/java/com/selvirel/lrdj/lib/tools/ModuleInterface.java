/*
 * Shared entry point that forwards toasts, two-button dialogs, the progress dialog and screen
 * starts to SDKGeneralDialogUtil and PageUtils, so callers depend on one object.
 */
package com.selvirel.lrdj.lib.tools;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.lib.Interface.ProgressCancelCallBack;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.business.SDKGeneralDialogUtil;

/**
 * 公共功能入口：提示、对话框和页面跳转
 */
public class ModuleInterface
{
	private static ModuleInterface moduleInterface = new ModuleInterface();

	public static ModuleInterface getInstance() {
		return moduleInterface;
	}

	public void showToast(Context context, String message, int duration) {
		// duration is passed straight to Toast, so use Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
		Toast.makeText(context, message, duration).show();
	}

	public void showDialog(Context con, String dMessage, String btnLeft, String btnRight, SDKDialogClickListener listener, String flag, boolean isCancelable) {
		// All seven arguments go through unchanged, including the flag returned on button taps.
		SDKGeneralDialogUtil.getInstance().showDialog(con, dMessage, btnLeft, btnRight, listener, flag, isCancelable);
	}

	public void showDialog(Context con, String dMessage, String btnLeft, String btnRight, SDKDialogClickListener listener, String flag) {
		SDKGeneralDialogUtil.getInstance().showDialog(con, dMessage, btnLeft, btnRight, listener, flag);
	}

	public void showProgressDialog(Context context, ProgressCancelCallBack cancel) {
		SDKGeneralDialogUtil.getInstance().showProgressDialog(context, cancel);
	}

	public void dismissProgressDialog() {
		// Pair every showProgressDialog with this call; the success and failure paths of a request
		// both need it.
		SDKGeneralDialogUtil.getInstance().dismissProgressDialog();
	}

	public void startActivity(Context context, Class<?> cls, Bundle bundle) {
		// bundle may be null; PageUtils then starts the screen with no extras.
		PageUtils.getInstance().startActivity(context, cls, bundle);
	}
}
