/*
 * A switch for personal recommendations. Its state is loaded from an MMKV boolean that defaults to
 * true when unset. Each accepted change is written back to MMKV and to
 * `appViewModel.personalRecommend`, so the rest of the app sees the new value.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle

import com.peltenia.ptphoto.StringDecoder.decode
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.databinding.FragmentPersonalRecommendBinding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class PersonalRecommendFragment : BaseFragment1<BaseViewModel, FragmentPersonalRecommendBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            switchRecommend.isChecked = MmkvStore2.getBoolean(decode("", ""), true)
            switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
                // Revert the toggle when switched again too quickly
                if (ClickThrottle.isFastClick(100)){
                    buttonView.isChecked = !isChecked
                }else{
                    // Here `buttonView.isChecked` equals `isChecked`, so the new switch state is
                    // what is stored.
                    MmkvStore2.putBoolean(decode("", ""), buttonView.isChecked)
                    // The shared view-model flag follows the switch: true when it is turned on,
                    // false when it is turned off.
                    if (isChecked) appViewModel.personalRecommend
                        .value =
                        true else {
                        appViewModel.personalRecommend
                            .value =
                            false
                        mViewBind.switchRecommend.isChecked =
                            false
                    }
                    SoundManager.playSound(4)
                }
            }
            setOnclick(back) { nav().navigateUp();SoundManager.playSound(4) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
