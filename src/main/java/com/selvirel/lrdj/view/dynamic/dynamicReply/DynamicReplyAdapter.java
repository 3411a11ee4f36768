/*
 * Adapter for the reply list that renders each item as one plain TextView built in code, reusing
 * the recycled view when one is given.
 */
package com.selvirel.lrdj.view.dynamic.dynamicReply;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvirel.lrdj.beans.dynamic.dynamicReply.DynamicReplyItem;

import java.util.List;

/**
 * 回复列表：每行 "回复人: 内容"
 */
public class DynamicReplyAdapter extends BaseAdapter {

    private Context context;
    private List<DynamicReplyItem> list;

    public DynamicReplyAdapter(Context context, List<DynamicReplyItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; nothing here calls notifyDataSetChanged, so the caller must do
     * that for the list to redraw.
     */
    public void setList(List<DynamicReplyItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem and getView still need a non-null list.
        return list == null ? 0 : list.size();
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
        // Every view this adapter hands out is a TextView made here, so the cast on a recycled
        // view holds; the padding values are pixels, not dp.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        DynamicReplyItem item = list.get(position);
        textView.setPadding(16, 12, 16, 12);
        textView.setText(item.getReplyUsers() + ": " + item.getDissMemo());
        return textView;
    }
}
