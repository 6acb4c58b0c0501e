package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipNewPeopleDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenVipCardActivityTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putBoolean("", false)

    @Test
    fun openAsksForTheAgreementThenThePurchaseEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OpenVipCardActivity::class.java, Intent(app, OpenVipCardActivity::class.java))
            .setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val payModel = ViewModelProvider(activity)[RequestPayModel::class.java]

        // the price cards as the server's answer hands them (the last is kept for the new-user offer); the price
        // tip is drawn in a hidden colour, so the page stops there, after the first card is chosen
        val month = VipPriceConfigItemBean.PayVipConfigVOBean(id = 3, cardType = 3, cardTitle = "Month", cornerText = "Hot",
            originalPrice = 30.0, preferentialPrice = 15.0)
        val offer = VipPriceConfigItemBean.PayVipConfigVOBean(id = 9, cardType = 5, cardTitle = "Year", preferentialPrice = 99.0)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            payModel.vipPriceConfig.value = VipPriceConfigItemBean(arrayListOf(month, offer))
        }
        assertEquals("Hot", activity.findViewById<TextView>(R.id.tv_corner_text).text.toString())
        val agreement = activity.findViewById<CheckBox>(R.id.cb_agreement)
        assertEquals(View.VISIBLE, agreement.visibility)

        MmkvStore2.putBoolean("", true) // signed in
        var orders = 0
        payModel.tradeAppPayResult.observeForever { orders++ }
        val open = activity.findViewById<TextView>(R.id.btn_open_vip)

        // unticked: a toast, no order
        val toasts = ShadowToast.shownToastCount()
        open.performClick()
        looper.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(0, orders)

        // ticked: the one-off order of the chosen card is asked for; the server can't be reached (hidden address)
        agreement.isChecked = true
        looper.idleFor(Duration.ofSeconds(1))
        open.performClick()
        looper.idle()
        assertEquals(1, orders)
        assertNull(payModel.tradeAppPayResult.value)

        // the order as the server would sign it goes to the billing stand-in, which answers unpaid
        val beforePay = ShadowToast.shownToastCount()
        payModel.tradeAppPayResult.value = AlipayVipSignBean("order-3")
        looper.idle()
        assertEquals(beforePay + 1, ShadowToast.shownToastCount())
        assertFalse(ShadowDialog.getLatestDialog() is OpenVipSuccessDialog)
        assertFalse(activity.payInProgress)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theNewUserOfferCountsDownInMinutesAndSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OpenVipCardActivity::class.java, Intent(app, OpenVipCardActivity::class.java))
            .setup().get()
        val offer = VipPriceConfigItemBean.PayVipConfigVOBean(id = 9, cardType = 5, cardTitle = "Year", preferentialPrice = 99.0)
        val dialog = OpenVipNewPeopleDialog(activity, "", offer, object : OpenVipNewPeopleDialog.VipDialogListener {
            override fun onPayClick(payConfig: VipPriceConfigItemBean.PayVipConfigVOBean) {}
            override fun onCancel() {}
            override fun onAgreementClick() {}
        })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // the offer runs eight to ten minutes: minutes, a colon, two-digit seconds
        val countDown = dialog.findViewById<TextView>(R.id.tv_count_down).text.toString()
        assertTrue(countDown, Regex("(0[789]|10):[0-5][0-9]").matches(countDown))
    }
}
