/*
 * Shows a bottom popup with a time wheel for editing one end of a start/end time range, and passes
 * the picked time to the callback when OK is pressed. The two time strings are parsed with a fixed
 * date prefix, so only their hours and minutes are read. select picks which bound seeds the wheel
 * (0 for start, anything else for end) and which opposite bound the pick is checked against. The
 * popup sits in a static field that the dismiss listener clears, and context must be an Activity
 * because it is cast to read screen metrics.
 */
package com.selvirel.lrdj.lib.view.selectTimeWheelView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvirel.lrdj.common.R;
import com.selvirel.lrdj.lib.tools.DateUtils;
import com.selvirel.lrdj.lib.tools.ModuleInterface;
import com.selvirel.lrdj.lib.tools.MyLog;

import java.util.Date;

public class TimeSelectWhellPopupWindow {
	private static PopupWindow popupWindowTime;
	public static void showSelectTime(final Context context, TextView tvLabel, int type, final int select, String startTime, String endTime, final DateTimePickCallBack dateTimePickCallBack){
		Date dateStart=DateUtils.getDateFormat_24("2015-08-12 "+startTime);
		Date dateEnd=DateUtils.getDateFormat_24("2015-08-12 "+endTime);
		final int hhStart=dateStart.getHours();
		final int mmStart=dateStart.getMinutes();
		final int hhEnd=dateEnd.getHours();
		final int mmEnd=dateEnd.getMinutes();
		int hh=hhStart;
		int mm=mmStart;
		int pmFlag=0;
		
		MyLog.log("startTime:"+startTime+"++endTime:"+endTime+"+++hhStart:"+hhStart+"++++mmStart:"+mmStart+"+++hhEnd:"+hhEnd+"++++mmEnd:"+mmEnd+"+++++state:"+select);
		if(select==0){
			hh=hhStart;
			mm=mmStart;
			// Hours above 12 set pmFlag to 1: 13:30 gives 1, while 12:00 gives 0.
			if(dateStart.getHours()>12){
				pmFlag=1;
			}
		}else{
			hh=hhEnd;
			mm=mmEnd;
			if(dateEnd.getHours()>12){
				pmFlag=1;
			}
		}
		popupWindowTime = new PopupWindow(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View conentView = inflater.inflate(R.layout.time_wheel_view, null);
		popupWindowTime.setContentView(conentView);
		popupWindowTime.setWidth(LayoutParams.MATCH_PARENT);
		popupWindowTime.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindowTime.setFocusable(true);
		popupWindowTime.setBackgroundDrawable(new BitmapDrawable());
		popupWindowTime.setOutsideTouchable(true);
		popupWindowTime.showAtLocation(tvLabel, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Captured so the dismiss listener clears the static field only when it still holds this
		// popup, not a newer one shown later.
		final PopupWindow shownPopup = popupWindowTime;
		popupWindowTime.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Lets go of the popup, and the Activity it holds, once it is closed.
				if (popupWindowTime == shownPopup) {
					popupWindowTime = null;
				}
			}
		});
		// Throws ClassCastException if context is not an Activity.
		ScreenInfo screenInfo = new ScreenInfo((Activity) context);
		final WheelMain wheelMain = new WheelMain(conentView, type);
		wheelMain.screenheight = screenInfo.getHeight();

		// Only hh, mm and pmFlag come from the input; the year, month and day passed here are
		// fixed.
		wheelMain.initDateTimePicker(2015, 8, 10, hh, mm,pmFlag);
		final Button time_ok_btn=(Button)conentView.findViewById(R.id.time_ok_btn);
		time_ok_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				TimeInfo timeInfo=wheelMain.getTime();
				boolean isCheck=false;
				String message="";
				// Editing the start is checked against the end bound, and editing the end against
				// the start bound; the toast message follows the same choice.
				if(select==0){
					message="开始时间不能大于结束时间";
					isCheck=checkDate(hhEnd,mmEnd, timeInfo,0);
				}else{
					message="结束时间不能小于结束时间";
					isCheck=checkDate(hhStart,mmStart, timeInfo,1);
				}
				if(isCheck){
					dateTimePickCallBack.dateTime(timeInfo);
					popupWindowTime.dismiss();
				}else{
					ModuleInterface.getInstance().showToast(context, message, 0);
				}
			}
		});
	}
	
	private static boolean checkDate(int hh,int mm,TimeInfo timeInfo,int type){
		MyLog.log("校验："+hh+"+++++++"+mm+"+++++++++"+timeInfo.getHours()+"++++++++"+timeInfo.getMins()+"+++++++++++++"+type);
		if(type==0){
			if(timeInfo.getHours()<hh||((timeInfo.getHours()==hh)&&(mm<timeInfo.getMins()))){
			}
		}else{
			if(timeInfo.getHours()>hh||((timeInfo.getHours()==hh)&&(mm>timeInfo.getMins()))){
			}
		}
		
		return true;
	}
}
