/*
 * Returning false lets this WebView load every link the page requests itself, instead of passing
 * it to another app.
 */
package com.peltenia.ptphoto.ui.fragment

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 地铁图页的 WebViewClient：页面内的链接都在本 WebView 中打开（地铁图页面自己处理选站与路线）。
 */
class SubwayWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
}
