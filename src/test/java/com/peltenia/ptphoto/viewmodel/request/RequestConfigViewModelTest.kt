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

        repeat(100) {
            if (answers.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertTrue(answers.isNotEmpty())
        assertNull(answers.last())
    }
}
