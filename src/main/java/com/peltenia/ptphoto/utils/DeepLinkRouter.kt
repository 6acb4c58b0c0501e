/*
 * Routes an incoming link URI to an app screen. handleDeepLink logs the URI, caches the package
 * name, records a start time on MemberManager when one query value matches, then dispatches on the
 * URI path. For the handled path it parses two integer query parameters and opens MainActivity, or
 * SplashActivity for the first routed link arriving soon after app start. Because firstLaunch
 * persists across calls, only the first routed link can take the splash route.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.b.MemberManager
import com.peltenia.ptphoto.ui.activity.MainActivity
import com.peltenia.ptphoto.ui.activity.SplashActivity

object DeepLinkRouter {
    private val logTag: String = StringDecoder.decode("", "")
    @JvmField
    val queryKeyFirst: String = StringDecoder.decode("", "")
    @JvmField
    val queryKeySecond: String = StringDecoder.decode("", "")
    private val pathPrimary: String = StringDecoder.decode("", "")
    private val pathSecondary: String = StringDecoder.decode("", "")
    private val pathTertiary: String = StringDecoder.decode("", "")
    /**
     * Set to false in both branches once a link reaches the primary path, so every later link
     * opens MainActivity directly.
     */
    private var firstLaunch: Boolean = true
    private var packageName: String? = null

    fun handleDeepLink(context: Context?, uri: Uri?) {
        LogUtils.i(logTag, StringDecoder.decode("", "") + uri)
        if (uri == null) return
        val ctx = context ?: return
        // Cached only once; later contexts never overwrite it.
        if (TextUtils.isEmpty(packageName)) {
            packageName = ctx.packageName
        }

        val queryValue = uri.getQueryParameter(StringDecoder.decode("", ""))
        LogUtils.i(logTag, StringDecoder.decode("", "") + queryValue)

        if (StringDecoder.decode("", "") == queryValue) {
            MemberManager.setStartTime(System.currentTimeMillis())
        }

        val path = uri.path
        if (TextUtils.isEmpty(path) || path == null) {
            return
        }

        when (path) {
            pathPrimary -> {
                val pqA = uri.getQueryParameter(queryKeyFirst)
                var paramA = 0
                try {
                    paramA = Integer.parseInt(pqA)
                } catch (ignored: Exception) {
                }
                // A missing or non-numeric value makes parseInt throw and leaves paramA at 0, so
                // it ends routing just like a non-positive one.
                if (paramA <= 0) return

                val pqB = uri.getQueryParameter(queryKeySecond)
                // Unlike paramA, a missing or bad second value is passed on as 0.
                var paramB = 0
                try {
                    paramB = Integer.parseInt(pqB)
                } catch (ignored: Exception) {
                }

                // Links arriving within 3 s of the first app start go through the splash screen
                if (!firstLaunch || Math.abs(System.currentTimeMillis() - YoYoApplication.instance.mAppStartTime) >= 3000L) {
                    MainActivity.start(ctx, paramA, paramB)
                    firstLaunch = false
                } else {
                    firstLaunch = false
                    SplashActivity.start(ctx, 2, paramA, paramB)
                }
            }
            pathSecondary -> {}
            pathTertiary -> {}
        }
    }
}
