/*
 * Builds and tracks three kinds of modal dialog through one lazily created shared instance: a
 * two-button message dialog, a progress dialog and a two-button text-input dialog. Each kind keeps
 * its current dialog in its own field. Showing a new one first dismisses an open one of that kind,
 * and the dismiss methods null the field after closing. Button clicks dismiss first and then call
 * the SDKDialogClickListener: the message dialog passes back the caller's flag, and the input
 * dialog passes the typed text. Views are looked up by id inside the dialog's window or inflated
 * layout.
 */
package com.selvirel.lrdj.lib.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvirel.lrdj.common.R;
import com.selvirel.lrdj.lib.Interface.DialogInterface;
import com.selvirel.lrdj.lib.Interface.ProgressCancelCallBack;
import com.selvirel.lrdj.lib.Interface.SDKDialogClickListener;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;

/**
 * 对话框帮助类
 *
 */
public class SDKGeneralDialogUtil implements DialogInterface {
	/**
	 * The one shared instance, created on the first getInstance call.
	 */
	private static SDKGeneralDialogUtil singletonGeneralUtil = null;
	/**
	 * Set by each inputDialog call and read when that dialog's right button is clicked.
	 */
	private EditText editText;

	/**
	 * The second null check inside the class lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static SDKGeneralDialogUtil getInstance() {
		if (singletonGeneralUtil == null) {
			synchronized (SDKGeneralDialogUtil.class) {
				if (singletonGeneralUtil == null) {
					singletonGeneralUtil = new SDKGeneralDialogUtil();
				}
			}
		}
		return singletonGeneralUtil;
	}

	/**
	 * The progress dialog currently on screen, or null once dismissProgressDialog has closed it.
	 */
	public AlertDialog dialogprogress = null;

	/**
	 * The message dialog currently tracked; cleared by dismissDialog or by its own dismiss
	 * listener.
	 */
	public AlertDialog alertDialog = null;

	@Override
	public void showDialog(final Context con, String dMessage, String btnLeft, String btnRight, final SDKDialogClickListener listener, String flag, boolean isCancelable) {
		dialog(con, dMessage, btnLeft, btnRight, listener, flag, isCancelable);
	}

	@Override
	public void showDialog(final Context con, String dMessage, String btnLeft, String btnRight, final SDKDialogClickListener listener, String flag) {
		// Without the flag argument the dialog cannot be closed by back or by an outside tap, only
		// by its buttons.
		dialog(con, dMessage, btnLeft, btnRight, listener, flag, false);
	}

	private void dialog(final Context con, String dMessage, String btnLeft, String btnRight, final SDKDialogClickListener listener, final String flag, boolean isCancelable) {
		if (alertDialog != null && alertDialog.isShowing()) {
			dismissDialog();
		}
		// show() runs before the window content is replaced, because showing runs the
		// AlertDialog's own layout setup, which would otherwise overwrite general_dialog.
		alertDialog = new AlertDialog.Builder(con).create();
		alertDialog.show();
		alertDialog.setCancelable(isCancelable);
		alertDialog.setCanceledOnTouchOutside(isCancelable);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.general_dialog);
		Button btn1 = (Button) window.findViewById(R.id.dialog_btn1);
		Button btn2 = (Button) window.findViewById(R.id.dialog_btn2);
		TextView message = (TextView) window.findViewById(R.id.message);

		final View btn1_parent = window.findViewById(R.id.dialog_btn1_parent);
		// Compares against the field so that dismissing an older dialog does not clear the
		// reference to a newer one.
		alertDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(android.content.DialogInterface dialog) {
				// A dialog closed by back or an outside tap is let go too, unless a newer one took
				// its place.
				if (alertDialog == dialog) {
					alertDialog = null;
				}
			}
		});

		// A null or empty left label hides the whole left-button container, leaving only the right
		// button.
		if (btnLeft != null&&!btnLeft.equals("")) {
			btn1.setText(btnLeft);
		} else {
			// 如果不显示取消，那么去掉<取消>button
			btn1_parent.setVisibility(View.GONE);
		}
		// The right button is always shown, whatever label is passed.
		btn2.setText(btnRight);
		message.setText(dMessage);

		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing before the callback means a dialog that the listener opens in
				// response is not closed by this click.
				dismissDialog();
				if (listener!=null) {
					listener.leftButtonClick(flag);
				}
			} 
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissDialog();
				if (listener!=null) {
					listener.rightButtonClick(flag);
				}
			}
		});
	}


	@Override
	public void dismissDialog() {
		try {
			// The field is cleared only when the dialog was showing; any exception from dismiss is
			// logged and not rethrown.
			if (alertDialog!=null&&alertDialog.isShowing()) {
				alertDialog.dismiss();
				alertDialog = null;
			}
		} catch (Exception e) {
			MyLog.log("SDK Dialog dismiss exception:",e.toString());
		}
	}

	@Override
	public void showProgressDialog(Context context,ProgressCancelCallBack cancel) {
		// Closes any earlier progress dialog so only one is tracked at a time.
		dismissProgressDialog();
		dialogprogress = new AlertDialog.Builder(context).create();
		dialogprogress.show();
		dialogprogress.setCancelable(false);
		Window window = dialogprogress.getWindow();
		window.setContentView(R.layout.progress);
		// The dialog ignores back and outside taps, so this image is the only way for the user to
		// close it.
		ImageView imageView_cancle = (ImageView) window.findViewById(R.id.imageView_cancle);
		imageView_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismissProgressDialog();
			}
		});
	}

	@Override
	public void dismissProgressDialog() {
		try {
			if (dialogprogress!=null&&dialogprogress.isShowing()) {
				dialogprogress.dismiss();
				dialogprogress = null;
			}
		} catch (Exception e) {
			MyLog.log("SDK ProgressDialog dismiss exception:",e.toString());
		}
	}
	/**
	 * The input dialog currently tracked; cleared by dismissInputDialog or by its dismiss
	 * listener.
	 */
	public AlertDialog alertInputDialog = null;

	@Override
	public void inputDialog(final Context con, String dMessage, String btnLeft, String btnRight, final SDKDialogClickListener listener, boolean isCancelable) {
		if (alertInputDialog != null && alertInputDialog.isShowing()) {
			dismissInputDialog();
		}
		LayoutInflater inflater = LayoutInflater.from(con);
		View textEntryView = inflater.inflate(R.layout.general_input_dialog, null);
		alertInputDialog = new AlertDialog.Builder(con).create();
		// con must be an Activity, because it is cast to one to get its inflater; any other
		// Context throws ClassCastException.
		alertInputDialog.setView(((Activity) con).getLayoutInflater().inflate(R.layout.general_input_dialog, null));
		alertInputDialog.show();
		// The view shown is textEntryView, set after show(), so every lookup below uses that view.
		alertInputDialog.getWindow().setContentView(textEntryView);
		alertInputDialog.setCancelable(isCancelable);
		alertInputDialog.setCanceledOnTouchOutside(isCancelable);
		Button btn1 = (Button) textEntryView.findViewById(R.id.dialog_btn1);
		Button btn2 = (Button) textEntryView.findViewById(R.id.dialog_btn2);
		editText = (EditText) textEntryView.findViewById(R.id.message);
		editText.requestFocus();
		final View btn1_parent = textEntryView.findViewById(R.id.dialog_btn1_parent);
		alertInputDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(android.content.DialogInterface dialog) {
				if (alertInputDialog == dialog) {
					alertInputDialog = null;
				}
			}
		});

		if (btnLeft != null&&!btnLeft.equals("")) {
			btn1.setText(btnLeft);
		} else {
			// 如果不显示取消，那么去掉<取消>button
			btn1_parent.setVisibility(View.GONE);
		}
		btn2.setText(btnRight);

		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissInputDialog();
				if (listener!=null) {
					// The left button carries no text, only an empty string.
					listener.leftButtonClick("");
				}
			}
		});
		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes before the text is read; the editText field still refers to
				// the view, so its text stays readable.
				dismissInputDialog();
				String message_str=editText.getText().toString();
				// Empty input shows a toast and skips the listener, and since the dialog is
				// already closed, the user must open it again.
				if (message_str == null|| "".equals(message_str)) {
					ModuleInterface.getInstance().showToast(con,"请输入屏蔽词汇",Toast.LENGTH_SHORT);
				} else {
					if (listener!=null) {
						listener.rightButtonClick(message_str);
					}
				}
			}
		});
	}

	@Override
	public void dismissInputDialog() {
		try {
			// As with the message dialog, an exception from dismiss is only logged.
			if (alertInputDialog!=null&&alertInputDialog.isShowing()) {
				alertInputDialog.dismiss();
				alertInputDialog = null;
			}
		} catch (Exception e) {
			MyLog.log("SDK alertInputDialog dismiss exception:", e.toString());
		}
	}
}
