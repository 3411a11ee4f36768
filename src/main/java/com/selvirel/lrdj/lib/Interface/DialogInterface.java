/*
 * Contract for the dialog helper: two-button message dialogs that hand a caller's flag back to the
 * click listener, a progress dialog, and an input dialog, each with its own dismiss.
 */
package com.selvirel.lrdj.lib.Interface;

import android.content.Context;

/**
 * 对话框
 */
public interface DialogInterface
{
	public void showDialog(Context con, String dMessage, String btnLeft, String btnRight, SDKDialogClickListener listener, String flag, boolean isCancelable);
	/**
	 * Same as above without the isCancelable choice.
	 */
	public void showDialog(Context con, String dMessage, String btnLeft, String btnRight, SDKDialogClickListener listener, String flag);
	public void dismissDialog();
	public void showProgressDialog(Context context, ProgressCancelCallBack cancel);
	public void dismissProgressDialog();
	public void inputDialog(Context con, String dMessage, String btnLeft, String btnRight, SDKDialogClickListener listener, boolean isCancelable);
	public void dismissInputDialog();
}
