/*
 * Feeds a grid of eight emoji strings: getItem returns the emoji text itself and each cell is a
 * centred TextView.
 */
package com.selvirel.lrdj.lib.view.phiz;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 表情面板的适配器：每格一个表情
 */
public class imageAdapter extends BaseAdapter
{
	/**
	 * Order here is the grid order; getCount follows the array length, so adding an entry adds a
	 * cell.
	 */
	private static final String[] PHIZ = { "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D",
			"\uD83D\uDE22", "\uD83D\uDE20", "\uD83D\uDC4D", "\uD83C\uDF39" };

	private Context context;

	public imageAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return PHIZ.length;
	}

	@Override
	public Object getItem(int position) {
		return PHIZ[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, so gravity, size and text are set again on every call.
		TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(24);
		textView.setText(PHIZ[position]);
		return textView;
	}
}
