/*
 * Entry page for the tool screens: each of six bound views opens its own navigation destination.
 * One shared click handler receives the clicked view, and the when picks the navigation action by
 * matching that view against the binding's fields. Navigation goes through the controller returned
 * by nav().
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle

import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentPrivateToolsBinding
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 专属玩法
 */
class PrivateToolsFragment : BaseFragment1<RankingViewModel, FragmentPrivateToolsBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        // A single listener serves all six views, so adding an entry means listing its view here
        // and adding a branch below.
        setOnclickNoRepeat(
            mViewBind.dailyLanguage,
            mViewBind.fontSetting,
            mViewBind.pray,
            mViewBind.wisdomTree,
            mViewBind.flipCard,
            mViewBind.solarTerms
        ) {
            // The match is by view identity, and there is no else branch, so a view missing from
            // the branches is ignored.
            when (it) {
                mViewBind.dailyLanguage -> {
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_dailyLanguageFragment)
                }

                mViewBind.fontSetting -> {
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_LkdzbFontSettingFragment)
                }

                // The pray entry uses the ParyFragment action, the prayer screen with the timed
                // animation and result dialog.
                mViewBind.pray -> {
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_ParyFragment)
                }

                mViewBind.wisdomTree -> {
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_WisdomTreeFragment)
                }

                mViewBind.flipCard -> {
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_FlipCardFragment)
                }
                    mViewBind.solarTerms -> {  //二十四节气
                    this@PrivateToolsFragment.nav().navigateAction(R.id.action_mainFragment_to_solarTermsFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
