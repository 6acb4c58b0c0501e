/*
 * Sends ad-close, ad-show and ad-show-to-back reports, plus behavior events, to the server from a
 * ViewModel. Each one goes through the base request helper, which runs the suspend repository call
 * and then routes the result. Ad reports pass the response or error message to the caller's
 * AdReportListener, while behavior reports drop both outcomes.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.app.util.DeviceIds
import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AdReportViewModel : BaseViewModel() {


    fun adCloseReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request(
            { com.peltenia.ptphoto.data.repository.request.adCloseReport(bean) },
            {
                iAdReportListener?.onSuccess(it)
            },
            {
                // Only the exception's message is passed on, and it may be null.
                iAdReportListener?.onFailed(it.message)
            }
        )
    }

    fun adShowReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request(
            { com.peltenia.ptphoto.data.repository.request.adShowReport(bean) },
            {
                iAdReportListener?.onSuccess(it)
            },
            {
                iAdReportListener?.onFailed(it.message)
            }
        )
    }

    /**
     * watchDuration is passed unchanged to the repository along with the bean.
     */
    fun adShowToBackReport(bean: AdReportBean, watchDuration: Int, iAdReportListener: AdReportListener) {
        request(
            { com.peltenia.ptphoto.data.repository.request.adShowToBackReport(bean, watchDuration) },
            {
                iAdReportListener?.onSuccess(it)
            },
            {
                iAdReportListener?.onFailed(it.message)
            }
        )
    }

    fun reportBehavior(
        type: Int,
        value1: String,
        value2: String,
        value3: String
    ) {
        // Both device ids are read on the calling thread before the request starts, so each
        // behavior report carries them.
        val lcuid = DeviceIds.getOrCreateRandomId()
        val lcuid_time = DeviceIds.getOrCreateTimestampId().toLong()

        request(
            {
                httpRequestCoroutine.reportKeyBehavior(
                    type,
                    value1,
                    value2,
                    value3,
                    lcuid,
                    lcuid_time,
                )
            },
            {},
            {},
        )
    }

    /**
     * Callback for the three ad report methods; onFailed gets a message that can be null.
     */
    interface AdReportListener {
        fun onSuccess(response: AdReportResponse)

        fun onFailed(message: String?)
    }
}
