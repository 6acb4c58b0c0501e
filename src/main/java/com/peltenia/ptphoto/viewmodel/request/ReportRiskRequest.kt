/*
 * Thin suspend wrapper that forwards the four risk-report values unchanged to the shared
 * httpRequestCoroutine and returns its result.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine

suspend fun reportRiskRequest(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) =
    httpRequestCoroutine.reportRisk(type, minute, rickConfigId, rickRuleId)
