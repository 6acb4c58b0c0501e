/*
 * Holds two LiveData values for the complaint screen: the feedback submission status, which this
 * class only ever clears, and the service configuration loaded through the framework's request
 * helper.
 */
package com.peltenia.ptphoto.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import com.peltenia.ptphoto.data.repository.request.getServiceConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class ComplaintViewModel : BaseViewModel() {

    /**
     * 意见反馈的提交状态
     */
    val statusLiveData = MutableLiveData<Any>()

    /**
     * 当前的服务状态信息
     */
    val serviceConfigLiveData = MutableLiveData<ServiceConfigBean>()

    fun requestServiceConfig() {
        // request runs getServiceConfig and passes the bean to the success lambda, which sets the
        // LiveData; on failure only the error message is logged.
        request(
            { getServiceConfig() },
            { serviceConfigBean ->
                serviceConfigLiveData.value = serviceConfigBean
            }, {
                LogUtils.e(getTag(), it.message)
            })
    }

    fun clearStatus() {
        statusLiveData.value = null
    }

    companion object {
        private var TAG = ""

        fun getTag(): String = TAG
    }
}
