// Shims for the obfuscated BaseQuickAdapter members (BaseRecyclerViewAdapterHelper 3, served) called in this package:
// s() = getContext(), t() = getData(), V(list) = setList(list).
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter

fun BaseQuickAdapter<*, *>.s(): Context = context

fun <T> BaseQuickAdapter<T, *>.t(): MutableList<T> = data

fun <T> BaseQuickAdapter<T, *>.V(list: Collection<T>?) = setList(list)
