/*
 * Opens the settings tab through TabHost with a sign-in flag written to MmkvStore2 beforehand,
 * then checks which rows show and what the sign-in and log-out actions do. The flag is always
 * written before open(), and the tests show true making rows z, q and r visible while false hides
 * z and q. The WeChat test builds the callback activity from an intent shaped as an auth response
 * and follows the code to appEventsViewModel.loginEvent and the dialog's closing.
 * freshConfigManager runs after every test.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peltenia.ptphoto.ui.activity.freshConfigManager
import org.robolectric.RuntimeEnvironment
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appEventsViewModel
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentSettingApprovalBinding
import com.peltenia.ptphoto.ui.fragment.TabHost
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.wxapi.WXEntryActivity
import com.xzy.tqgjz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Tab 7, the settings page, as a signed-out and a signed-in user; sign-in and log-out from it. */
@RunWith(RobolectricTestRunner::class)
class SettingApprovalFragmentTest {

    /**
     * The store key of the signed-in flag; each test sets it with putBoolean before opening the
     * page.
     */
    private val key = StringDecoder.decode("", "")

    /**
     * Returns the TabHost paired with the page's binding, cast to FragmentSettingApprovalBinding
     * so its views can be destructured as (host, bind).
     */
    private fun open() = TabHost.open(SettingApprovalFragment()).let { it to (it.page as SettingApprovalFragment).mViewBind as FragmentSettingApprovalBinding }

    @After
    fun freshAppConfig() = freshConfigManager()

    @Test
    fun signedOutUserGetsTheSignInDialogWhichStopsAtTheAppCheck() {
        MmkvStore2.putBoolean(key, false)
        val (_, bind) = open()
        assertEquals(View.GONE, bind.z.visibility)
        assertEquals(View.GONE, bind.q.visibility)

        // Row o opens the WxLoginDialog, which ShadowDialog.getLatestDialog then returns.
        bind.o.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WxLoginDialog
        assertTrue(dialog.isShowing)
        // The Alipay package name is hidden: the app check answers "not installed" before the agreement (unticked,
        // then ticked) is looked at, so neither the permission dialog nor the sign-in comes.
        for (tick in 0..1) {
            // ClickThrottle keeps the last tap time, so without this reset the second round's tap
            // could be ignored as a double tap.
            TabHost.resetThrottles()
            dialog.findViewById<View>(R.id.fl_alipay_login_btn).performClick()
            // The toast text is read from the android.R.id.message TextView inside the toast's
            // view.
            assertEquals(dialog.context.getString(R.string.not_install_alipay_tips),
                ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
            // An identity check: no newer dialog was shown over the sign-in dialog.
            assertTrue(ShadowDialog.getLatestDialog() === dialog)
            // Toggles the agreement tick, so round 0 runs unticked and round 1 ticked.
            dialog.findViewById<ImageView>(R.id.img_login).performClick()
        }
    }

    @Test
    fun weChatAnswerOnItsCallbackPageClosesTheSignInDialog() {
        MmkvStore2.putBoolean(key, false)
        val (_, bind) = open()
        bind.o.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WxLoginDialog

        // Extras under the WeChat SDK's response keys: command type 1, error code 0 for success,
        // and the auth code the app should pass on.
        val answer = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtra("_wxapi_command_type", 1).putExtra("_wxapi_baseresp_errcode", 0)
            .putExtra("_wxapi_sendauth_resp_token", "auth-code-1")
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        // Runs the posted work so the login event reaches its observers and the dialog can
        // dismiss.
        TabHost.settle()

        assertTrue(callback.isFinishing)
        // The auth code from the callback intent becomes the login event's value.
        assertEquals("auth-code-1", appEventsViewModel.loginEvent.value)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun signedInUserSeesTheAccountRows() {
        MmkvStore2.putBoolean(key, true)
        val (_, bind) = open()

        assertEquals(View.VISIBLE, bind.z.visibility)
        assertEquals(View.VISIBLE, bind.q.visibility)
        assertEquals(View.VISIBLE, bind.r.visibility)
    }

    @Test
    fun logOutDialogStopsAtItsHiddenStatusBarDimension() {
        MmkvStore2.putBoolean(key, true)
        val (_, bind) = open()
        // UserLoginOutDialog.onCreate pads its content by a dimension looked up by a hidden name: resource id 0.
        assertThrows(Resources.NotFoundException::class.java) { bind.z.performClick() }
    }
}
