/*
 * Stores one URL, empty until updateUrl is called; currentUrl reads it back, and nothing is
 * observed.
 */
package com.peltenia.ptphoto.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 网页要打开的地址
 */
class WebViewModel : BaseViewModel() {

    private var url = ""

    fun updateUrl(url: String) {
        this.url = url
    }

    fun currentUrl() = url
}
