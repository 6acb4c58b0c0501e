/*
 * Keeps the task id and cash reward given at construction and sends both to
 * httpRequestCoroutine.reportTask on every invoke, returning its BaseResponse<UserCashInfo>.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import me.hgj.jetpackmvvm.network.BaseResponse

internal class ReportTaskRequest(
    val taskId: Int,
    val cashReward: Double
) : suspend () -> BaseResponse<UserCashInfo> {
    override suspend fun invoke(): BaseResponse<UserCashInfo> = httpRequestCoroutine.reportTask(taskId, cashReward)

}
