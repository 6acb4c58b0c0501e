/*
 * Suspending wrapper that fetches the new-user reward status from the repository and returns its
 * BaseResponse.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import com.peltenia.ptphoto.data.repository.request.getReciveNewPeopleRewardStatus
import kotlinx.coroutines.coroutineScope
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun requestReciveNewPeopleRewardStatus(): BaseResponse<NewPeopleRewardBean> {
    // coroutineScope returns only after any child coroutines started inside the block finish, and
    // it rethrows their failures to the caller.
    return coroutineScope { getReciveNewPeopleRewardStatus() }
}
