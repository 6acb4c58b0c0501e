/*
 * Success callback that publishes the fetched TabConfig into the MutableLiveData it was given,
 * then logs it.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.TabConfig

internal class TabConfigSuccessHandler(private val tabConfig: MutableLiveData<TabConfig?>) :
    (TabConfig) -> Unit {
    override fun invoke(config: TabConfig) {
        // Assigning value requires the main thread; LiveData throws if it is set from another
        // thread.
        tabConfig.value = config
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + config)
    }
}
