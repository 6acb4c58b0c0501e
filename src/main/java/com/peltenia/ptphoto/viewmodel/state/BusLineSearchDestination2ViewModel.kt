/*
 * Two LiveData slots stay empty until the first selection. Observers receive nothing before then,
 * and afterwards they get the latest type when they become active.
 */
package com.peltenia.ptphoto.viewmodel.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 搜索目的地（位置 / 公交 / 站点）页的选中状态
 */
class BusLineSearchDestination2ViewModel : BaseViewModel() {

    // 下面历史记录列表选中的类型
    private val historyType = MutableLiveData<Int>()

    // 上面搜索框选中的搜索类型
    private val searchType = MutableLiveData<Int>()

    /**
     * 历史记录列表的类型
     */
    fun historyTypeData(): MutableLiveData<Int> = historyType

    /**
     * 搜索框的搜索类型
     */
    fun searchTypeData(): MutableLiveData<Int> = searchType

    /**
     * 选择历史记录列表的类型
     */
    fun selectHistoryType(type: Int) {
        // This is a direct setValue, so call it from the main thread.
        historyType.value = type
    }

    /**
     * 选择搜索框的搜索类型
     */
    fun selectSearchType(type: Int) {
        // This is also a direct setValue, so it has the same main-thread requirement.
        searchType.value = type
    }
}
