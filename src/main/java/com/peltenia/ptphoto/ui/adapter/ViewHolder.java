/*
 * Caches child-view lookups per row view. find keeps a SparseArray from id to child in the row's
 * tag under view_holder_tag, so findViewById runs once per id for each row view.
 */
package com.peltenia.ptphoto.ui.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 功能描述：列表项的子控件缓存，子控件按 id 查找一次后存在项视图的 tag 中
 */
public class ViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        SparseArray<View> views = (SparseArray<View>) view.getTag(com.xzy.tqgjz.R.id.view_holder_tag);
        // The first call on a row view creates the cache and attaches it to the view.
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(com.xzy.tqgjz.R.id.view_holder_tag, views);
        }
        View child = views.get(id);
        // A null result from findViewById is stored as well, but get returns null for it again, so
        // the lookup repeats on the next call.
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) child;
    }
}
