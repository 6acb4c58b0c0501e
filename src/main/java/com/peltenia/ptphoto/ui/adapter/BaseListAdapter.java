/*
 * Generic ListView adapter over a list the caller passes in. getView inflates the layout only when
 * there is no recycled row, then calls the subclass's convert to fill the row. The list is kept by
 * reference, so changes to it show after notifyDataSetChanged.
 */
package com.peltenia.ptphoto.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 功能描述：ListView 通用适配器，每项用同一个布局，子类在 convert 中填充
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;
    private final int layoutId;

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows, so the ListView never asks getItem for a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled convertView is reused as is, so convert must set every child it uses or the
        // previous item's content stays visible.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        convert(view, getItem(position));
        return view;
    }

    protected abstract void convert(View view, T item);
}
