/*
 * Runs redPacketShakeRewardConfig in a child coroutine of the receiver scope, then awaits its
 * result.
 */
package com.peltenia.ptphoto.data.repository.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.redPacketShakeReward() = async {
    redPacketShakeRewardConfig()
}.await()
