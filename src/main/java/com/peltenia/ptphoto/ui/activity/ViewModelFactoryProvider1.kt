/*
 * Returns the activity's default ViewModelProvider.Factory each time it is called, as a function
 * object that fits where a factory lambda is expected.
 */
package com.peltenia.ptphoto.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
class ViewModelFactoryProvider1(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
