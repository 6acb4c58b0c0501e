package com.peltenia.ptphoto.utils

import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.NotificationPrefs
import com.peltenia.ptphoto.data.model.bean.UserTraceBean

object UserTraceUtils {

    @JvmField
    val TAG = StringDecoder.decode("", "")
    private var traceIds: MutableList<String> = mutableListOf()
    private var markTexts: MutableList<String> = mutableListOf()
    private var userTraceBean: UserTraceBean? = null

    fun fetchData(
        onSuccess: (UserTraceBean?) -> Unit = {},
        onError: (String) -> Unit = {}
    ) {
        if (getUserTraceBean() != null) {

            LogUtils.i(TAG, StringDecoder.decode("", "") + getUserTraceBean())
            onSuccess(getUserTraceBean())
            return
        }
        InitModeUtil.instance.getBackUserTraceId { bean ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
            userTraceBean = UserTraceBean(bean?.traceIds, bean?.markTexts, bean?.userId)
            onSuccess(userTraceBean!!)
            setHasUserId((bean?.userId ?: 0) > 0)
            NotificationPrefs.saveUserTrace(userTraceBean!!)

        }
    }

    fun getTraceIdJoined(): String? {
        if (traceIds.isNotEmpty()) {
            return traceIds.joinToString()
        }

        val userTraceBean = getUserTraceBean()
        traceIds = userTraceBean?.traceIds?.toMutableList() ?: mutableListOf()

        return if (traceIds.isNotEmpty()) traceIds.joinToString() else null
    }

    fun getMarkTextJoined(): String? {
        if (markTexts.isNotEmpty()) {
            return markTexts.joinToString()
        }

        val userTraceBean = getUserTraceBean()
        markTexts = userTraceBean?.markTexts?.toMutableList() ?: mutableListOf()

        return if (markTexts.isNotEmpty()) markTexts.joinToString() else null
    }

    fun setHasUserId(has : Boolean){
    }

    fun getUserTraceBean() : UserTraceBean? {
        userTraceBean?.run {
            return userTraceBean
        }
        val saved : UserTraceBean? = NotificationPrefs.getUserTrace()
        saved?.run {
            LogUtils.i(TAG, StringDecoder.decode("", "") + saved)
            userTraceBean = saved
        }

        return userTraceBean
    }

    fun setUserTraceBean(bean: UserTraceBean?){
        userTraceBean = bean
    }
}
