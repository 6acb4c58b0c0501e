package com.peltenia.ptphoto.viewmodel.request

import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RequestConfigViewModelTest {

    @Test
    fun tabConfigRequestThatCannotLeaveEndsInItsErrorPath() {
        // the API address is a hidden string, so the request fails before it leaves the device
        val answers = ArrayList<Any?>()
        val tabConfig = RequestConfigViewModel().getTabConfig()
        tabConfig.observeForever { answers.add(it) }

        repeat(50) { if (answers.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }

        assertTrue(answers.isNotEmpty())
        assertNull(answers.last())
    }
}
