/*
 * Shows a screen with one switch whose state is loaded from and saved to MMKV-backed storage under
 * a decoded key, defaulting to on when nothing is stored. Toggles that come too soon after the
 * previous one are flipped back and not saved. The back view closes the screen.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentPersonalRecommendBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class PersonRecommendActivity : BaseActivity1<BaseViewModel, FragmentPersonalRecommendBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // The true default means a first launch shows the switch on.
        mViewBind.switchRecommend.isChecked = MmkvStore2.getBoolean(StringDecoder.decode("", ""), true)

        mViewBind.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            // Revert toggles that arrive too quickly after the previous one
            if (ClickThrottle.isClickTooFast(100L)) {
                // Undoing the toggle here keeps the switch matching the stored value, since
                // nothing is written for a throttled change.
                buttonView.isChecked = !isChecked
                return@setOnCheckedChangeListener
            }
            // Saves under the same decoded key read at startup, so the next launch shows this
            // state.
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), buttonView.isChecked)
            if (!isChecked) {
                mViewBind.switchRecommend.isChecked = false

            }
        }
        setOnclick(mViewBind.back) {
            finish()
        }


    }
}
