/*
 * Acts as a pass-through screen that hands an incoming intent's data URI to DeepLinkRouter and
 * then closes itself. Both onCreate and onNewIntent log and call handleIntent, so both a fresh
 * start and a reused instance route their intent. A touch also closes the screen.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.interfaces.NoDisplayActivity
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.DeepLinkRouter

class LaunchHelperActivity : AppCompatActivity(), NoDisplayActivity {

    private val TAG = StringDecoder.decode("", "")

    private fun handleIntent(intent: Intent?) {
        LogUtils.e(
            TAG,
            StringDecoder.decode("", "") + intent
        )
        intent?.apply {
            try {
                // The application context is passed instead of this activity, which finishes right
                // after; data may be null.
                DeepLinkRouter.handleDeepLink(applicationContext, data)
            } catch (ex: Exception) {
                LogUtils.e(
                    TAG,
                    StringDecoder.decode(
                        "",
                        ""
                    ) + ex
                )
            }
        }
        // This runs on every path, including a null intent or a routing exception, so the screen
        // never stays open.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e(
            TAG,
            StringDecoder.decode(
                "",
                ""
            )
        )
        handleIntent(intent)
    }

    /**
     * A reused instance receives its intent here rather than through onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.e(
            TAG,
            StringDecoder.decode(
                "",
                ""
            )
        )
        handleIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A touch closes the screen before the default handling runs.
        finish()
        return super.onTouchEvent(event)
    }
}
