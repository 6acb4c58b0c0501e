// Shim for the obfuscated BaseQuickAdapter member (BaseRecyclerViewAdapterHelper 3, served) called in this package:
// U(list) = setNewInstance(list).
package com.peltenia.ptphoto.ui.fragment.approval

import com.chad.library.adapter.base.BaseQuickAdapter

fun <T> BaseQuickAdapter<T, *>.U(list: MutableList<T>?) = setNewInstance(list)
