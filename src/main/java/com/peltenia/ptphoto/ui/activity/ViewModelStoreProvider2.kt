/*
 * Returns the activity's ViewModelStore on each call, so it can be passed where a store-producing
 * lambda is expected.
 */
package com.peltenia.ptphoto.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 Activity 的 ViewModelStore
 */
class ViewModelStoreProvider2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
