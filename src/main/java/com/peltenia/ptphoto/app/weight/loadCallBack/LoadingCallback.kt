/*
 * Supplies layout_loading as LoadSir's loading-state view.
 */
package com.peltenia.ptphoto.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.xzy.tqgjz.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
