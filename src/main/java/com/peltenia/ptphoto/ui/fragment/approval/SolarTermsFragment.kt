/*
 * Shows a fixed list of 24 solar-term entries in a three-column grid and navigates up when o is
 * clicked. The list is built lazily on the first call to getSolarTerms. Each entry pairs a
 * drawable from ic_solar_terms_1 to ic_solar_terms_24 with two strings from StringDecoder.
 * initView hands that list to SolarTermsAdapter.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.SolarTermsBean
import com.peltenia.ptphoto.databinding.FragmentSolarTermsBinding
import com.peltenia.ptphoto.ui.adapter.SolarTermsAdapter
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * RankingViewModel appears only as the base-class type parameter; no code in this class reads it.
 */
class SolarTermsFragment : BaseFragment1<RankingViewModel, FragmentSolarTermsBinding>() {
    /**
     * Built on first access and reused after that, so the decoder calls run once per fragment
     * instance; list order is grid order, with entry 1 first.
     */
    private val solarTermsLazy: List<SolarTermsBean> by lazy {
        listOf(
            SolarTermsBean(R.drawable.ic_solar_terms_1, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_2, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_3, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_4, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_5, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_6, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_7, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_8, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_9, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_10, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_11, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_12, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_13, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_14, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_15, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_16, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_17, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_18, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_19, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_20, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_21, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_22, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_23, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")),
            SolarTermsBean(R.drawable.ic_solar_terms_24, StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""))
        )
    }

    /**
     * The first call builds the lazy list, and later calls return the same instance.
     */
    fun getSolarTerms(): List<SolarTermsBean> {
        return solarTermsLazy
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The safe call skips the assignment when the binding field q is null.
        mViewBind.q?.text = StringDecoder.StringDecoder("", "")
        mViewBind.p.let {
            // Three columns, so the 24 entries fill 8 full rows.
            it.layoutManager = GridLayoutManager(it.context, 3)
            it.adapter = SolarTermsAdapter(it.context, getSolarTerms())
        }
        // Leaves this screen through the navigation controller returned by the library's nav()
        // extension.
        setOnclickNoRepeat(mViewBind.o){
            nav().navigateUp()
        }
    }
}
