/*
 * Grid adapter for a theme's levels that shows each level's getCpName as a centred TextView,
 * reusing the recycled view when one is given.
 */
package com.selvirel.lrdj.view.ganmethemdetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvirel.lrdj.beans.gamelevels.GamelevelsItem;

import java.util.List;

/**
 * 关卡格子：每格显示关卡名
 */
public class LevelsGridAdapter extends BaseAdapter {

    private Context context;
    private List<GamelevelsItem> list;

    public LevelsGridAdapter(Context context, List<GamelevelsItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the reference without notifying the grid; getCount calls list.size() directly, so the
     * list must be non-null from the constructor on.
     */
    public void setList(List<GamelevelsItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        // The pixel padding is 8 on the left and right and 24 on the top and bottom, which sets
        // each cell's height around the centred name.
        textView.setPadding(8, 24, 8, 24);
        textView.setText(list.get(position).getCpName());
        return textView;
    }
}
