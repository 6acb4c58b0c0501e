package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenVipCardTwoActivityTest {

    // MMKV outlives a test here: put the shared (hidden) key back
    @After
    fun resetStore() = MmkvStore2.putBoolean("", false)

    @Test
    fun theAutoRenewCardAsksForTheAgreementThenItsContractEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(OpenVipCardTwoActivity::class.java, Intent(app, OpenVipCardTwoActivity::class.java))
            .setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val payModel = ViewModelProvider(activity)[RequestPayModel::class.java]

        // an auto-renew card and the new-user offer; the price tip's colour is hidden, so the page stops there
        val week = VipPriceConfigItemBean.PayVipConfigVOBean(id = 2, cardType = 2, cardTitle = "Week", cornerText = "Renew",
            preferentialPrice = 7.0, isAlipayAutoRenew = 1)
        val offer = VipPriceConfigItemBean.PayVipConfigVOBean(id = 9, cardType = 5, preferentialPrice = 99.0)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            payModel.vipPriceConfig.value = VipPriceConfigItemBean(arrayListOf(week, offer))
        }
        assertEquals("Renew", activity.findViewById<TextView>(R.id.s).text.toString())

        MmkvStore2.putBoolean("", true) // signed in
        var contracts = 0
        payModel.sdkCirclePaySign.observeForever { contracts++ }
        val open = activity.findViewById<TextView>(R.id.o)

        // unticked: refused
        open.performClick()
        looper.idle()
        assertEquals(0, contracts)

        // ticked: the auto-renew contract is asked for; the server can't be reached (hidden address)
        activity.findViewById<CheckBox>(R.id.p).isChecked = true
        looper.idleFor(Duration.ofSeconds(1))
        open.performClick()
        looper.idle()
        assertEquals(1, contracts)

        // the contract as the server would sign it goes to the billing stand-in, which answers unpaid
        val beforePay = ShadowToast.shownToastCount()
        payModel.sdkCirclePaySign.value = AlipayVipSignBean("contract-2")
        looper.idle()
        assertEquals(beforePay + 1, ShadowToast.shownToastCount())
        assertFalse(ShadowDialog.getLatestDialog() is OpenVipSuccessDialog)
        assertFalse(activity.isFinishing)
    }
}
