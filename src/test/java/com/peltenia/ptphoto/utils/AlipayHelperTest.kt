/*
 * One test that starts an Alipay payment for the order string "sign=1" and records each callback.
 * It waits up to 50 rounds of a 20 ms sleep plus a main-looper idle, about one second, stopping
 * once either list has an entry. It then expects no result and exactly one error.
 */
package com.peltenia.ptphoto.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.data.model.bean.PayResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlipayHelperTest {

    @Test
    fun alipayPaymentIsLeftUnpaid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val paid = ArrayList<PayResult?>()
        val failed = ArrayList<String?>()

        AlipayHelper.payWithAlipay(activity, "sign=1", object : AlipayHelper.PayCallback {
            override fun onResult(success: Boolean, result: PayResult?) { paid.add(result) }
            override fun onError(code: String?, message: String?) { failed.add(code) }
        })
        repeat(50) {
            if (failed.isEmpty() && paid.isEmpty()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertTrue(paid.isEmpty())
        assertEquals(1, failed.size)
    }
}
