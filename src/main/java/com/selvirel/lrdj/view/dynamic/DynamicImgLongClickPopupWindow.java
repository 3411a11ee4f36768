/*
 * Shows one shared bottom popup for a long-pressed dynamic picture, with delete, share and cancel
 * actions. The public show stores the activity, listener and picture in the singleton's fields,
 * clears uri, starts loading the picture's file through ImageLoader and then builds the popup, so
 * the popup can appear before loading ends. A completed load saves a copy into the MediaStore
 * images and keeps its uri, which the share action needs; delete reports the picture's file id.
 * Each call overwrites the shared fields, so the buttons act on the most recent picture and popup.
 */
package com.selvirel.lrdj.view.dynamic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.selvirel.lrdj.beans.dynamic.dynamicPicItem;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;
import com.selvirel.lrdj.view.publicfunction.imageload.IOperationImg;
import com.selvirel.lrdj08.parents.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class DynamicImgLongClickPopupWindow {
	/**
	 * Created lazily by getInstance, with a second null check inside a class lock, so concurrent
	 * first calls make one instance.
	 */
	private static DynamicImgLongClickPopupWindow imgLongClickPopupWindow = null;

	public static DynamicImgLongClickPopupWindow getInstance() {
		if (imgLongClickPopupWindow == null) {
			synchronized (DynamicImgLongClickPopupWindow.class) {
				if (imgLongClickPopupWindow == null) {
					imgLongClickPopupWindow = new DynamicImgLongClickPopupWindow();
				}
			}
		}
		return imgLongClickPopupWindow;
	}

	private Activity activity;

	private PopupWindow popupWindow;
	
	private dynamicPicItem dynamicPic;

	private IOperationImg iOperationImg;
	
	private Uri uri;

	public void show(Activity activity, IOperationImg iOperationImg,
			dynamicPicItem item)
	{

		this.activity = activity;
		this.iOperationImg = iOperationImg;
		this.dynamicPic=item;
		// Cleared so sharing never uses the uri stored for a previously shown picture.
		this.uri = null;
		getFile();
		show();
	}
	
	private void getFile(){
		ImageLoader.getInstance().loadImage(dynamicPic.getFilePath(),  new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// Loading runs asynchronously. uri stays null until this point, and it is never set
				// if loading fails or is cancelled, if the copy cannot be stored, or if another picture
				// was shown meanwhile.
				String stored = MediaStore.Images.Media.insertImage(activity.getContentResolver(), loadedImage, null,null);
				if (stored != null && imageUri.equals(dynamicPic.getFilePath())) {
					uri=Uri.parse(stored);
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void show()
	{
		// A new popup is made on every call; the button listeners read the popupWindow field, so
		// they dismiss the latest one.
		popupWindow = new PopupWindow(this.activity);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View conentView = inflater.inflate(R.layout.img_long_click_popupwindow,
				null);

		popupWindow.setContentView(conentView);
		popupWindow.setWidth(LayoutParams.FILL_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Anchored to the activity's decor view so it shows at the bottom of the whole window.
		popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

		conentView.findViewById(R.id.deletePic).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The popup closes before the listener runs, and a null listener just
						// closes it.
						popupWindow.dismiss();
						if (iOperationImg != null) {
							iOperationImg.onPicDelete(dynamicPic.getFileId());
						}
					}
				});

		conentView.findViewById(R.id.sharePic).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						if (iOperationImg != null) {
							MyLog.writeSystemLog("uri:"+uri);
							// A null uri here means the load has not finished or did not store a
							// copy, so the user is asked to try again later.
							if (uri != null) {
								iOperationImg.onPicShare(uri);
							} else {
								ModuleInterface.getInstance().showToast(
										activity, "暂未获取到图片信息,请稍后再试", 0);
							}
						}
					}
				});

		conentView.findViewById(R.id.chanel).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});

	}

}
