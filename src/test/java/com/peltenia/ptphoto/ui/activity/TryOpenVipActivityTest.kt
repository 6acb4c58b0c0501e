package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.xzy.tqgjz.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TryOpenVipActivityTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putBoolean("", false)

    @Test
    fun theTrialPriceShowsAndItsPurchaseEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TryOpenVipActivity::class.java, Intent(app, TryOpenVipActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val payModel = ViewModelProvider(activity)[RequestPayModel::class.java]

        // the price list as the server's answer hands it to the page; the struck-through original price has a
        // hidden prefix, so its span runs past the text and the page stops there
        val trial = VipPriceConfigItemBean.PayVipConfigVOBean(id = 7, cardType = 3, cardTitle = "Trial", originalPrice = 30.0,
            preferentialPrice = 1.0, isTrialMode = 1)
        assertThrows(IndexOutOfBoundsException::class.java) {
            payModel.vipPriceConfig.value = VipPriceConfigItemBean(arrayListOf(trial))
        }
        assertEquals("1.0", activity.findViewById<TextView>(R.id.tv_price).text.toString())

        // signed in: "open" asks the server for an order; with the API's address hidden it answers nothing
        MmkvStore2.putBoolean("", true)
        var orders = 0
        payModel.tradeAppPayResult.observeForever { orders++ }
        activity.findViewById<TextView>(R.id.btn_open_vip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, orders)
        assertNull(payModel.tradeAppPayResult.value)
        val toasts = ShadowToast.shownToastCount()

        // the order as the server would sign it goes to the billing stand-in, which answers unpaid
        payModel.tradeAppPayResult.value = AlipayVipSignBean("order-7")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertFalse(ShadowDialog.getLatestDialog() is OpenVipSuccessDialog)
        assertFalse(activity.isFinishing)
        assertFalse(activity.isPaying)
    }
}
