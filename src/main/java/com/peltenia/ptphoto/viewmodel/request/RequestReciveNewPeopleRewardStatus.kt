package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun requestReciveNewPeopleRewardStatus(): BaseResponse<NewPeopleRewardBean> {
    return getHttpRequestCoroutine().getReciveNewPeopleRewardStatus()
}
