/*
 * Suspending once-per-second countdown built on a flow.
 */
package com.peltenia.ptphoto.app.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

object TimeUtil {
    suspend fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ) {
        flow {
            // With total 3 it ticks 3, 2, 1, 0 and waits a second after each. onFinish also runs
            // if cancelled.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .onCompletion { onFinish() }
            .collect { onTick(it) }
    }
}
