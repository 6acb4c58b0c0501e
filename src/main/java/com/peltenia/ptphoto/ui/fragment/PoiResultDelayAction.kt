/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun PoiResultDelayAction() {
    delay(1000)
}
