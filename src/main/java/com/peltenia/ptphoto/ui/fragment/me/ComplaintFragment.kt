/*
 * Collects user feedback: the user ticks one or more complaint tags in a three-column grid, rates
 * the experience with stars, types a description and an optional contact, then submits through the
 * request view model. The tag picks, the star score and the typed text are kept in fragment fields
 * and shared by the listeners set up in initView. Each change to tags or text recolours the submit
 * button, but the click handler runs its own checks before it sends anything. A server-provided
 * service-centre config controls whether the suggestion area is shown and what the contact dialog
 * holds.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.text.Editable
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.peltenia.ptphoto.data.model.bean.ComplaintTagBean
import com.peltenia.ptphoto.data.model.bean.ServiceCenterConfigBean
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.databinding.FragmentComplaintBinding
import com.peltenia.ptphoto.ui.adapter.ComplaintAdapter
import com.peltenia.ptphoto.ui.widget.dialog.CustomServiceDialog
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.StringConstants
import com.peltenia.ptphoto.viewmodel.request.RequestMineViewModel
import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import com.peltenia.ptphoto.StringDecoder
import com.xzy.tqgjz.R
import com.kwad.sdk.R as KwadR

/**
 * 描述 : [反馈建议] 页面布局
 */
class ComplaintFragment : BaseFragment1<ComplaintViewModel, FragmentComplaintBinding>() {

    /**
     * The full tag list passed to the adapter; initView clears and refills it, so re-creating the
     * view never doubles the entries.
     */
    private val complaintTags = ArrayList<ComplaintTagBean>()
    /**
     * Tags the user has ticked, kept in the order they were ticked; that order becomes the order
     * of names in problemType.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()

    /**
     * 体验入力文字列
     */
    private var inputText: String? = ""

    /**
     * 体验评价
     */
    private var experienceScore = 3

    /**
     * 问题类型
     */
    private var problemType = ""

    private val requestViewModel: RequestMineViewModel by viewModels()

    /**
     * 客服中心
     */
    private var serviceCenterConfig: ServiceCenterConfigBean? = null

    /**
     * Built on first access from whatever serviceCenterConfig holds at that moment. It is null
     * when the config is null or the fragment has no context, so callers use a safe call.
     */
    private val customServiceDialog by lazy {
        serviceCenterConfig?.let {
            context?.let { ctx ->
                CustomServiceDialog(
                    ctx,
                    it.wxContact, it.qqContact
                )
            }
        }
    }

    /**
     * 返回键回调
     */
    fun registerBackCallback() {
        // Enabled from the start and registered with this fragment as lifecycle owner, so it
        // intercepts system back only while the fragment is active.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsTracker.trackEvent(StringConstants.backClick)
                nav().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun createObserver() {
        super.createObserver()
        with(requestViewModel) {
            submitResult.observe(this@ComplaintFragment) {
                // The success toast appears only for a true result; any emitted value, true or
                // false, still closes the page.
                if (submitResult.value == true) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                nav().navigateUp()
            }
        }
        with(mViewModel) {
            statusLiveData.observe(this@ComplaintFragment) {
                customServiceDialog?.show()
            }

            // Stores the config for the contact dialog and passes its suggestionShow flag to the
            // layout binding.
            serviceConfigLiveData.observe(this@ComplaintFragment) {
                serviceCenterConfig = it.customerServiceCenterConfig
                mViewBind.setSuggestionShow(serviceCenterConfig?.suggestionShow)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        InitModeUtil.instance.setInitMode(1006)

        // Both lists are reset before the six tags are added, so a rebuilt view starts with
        // nothing selected.
        complaintTags.clear()
        selectedTags.clear()
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        complaintTags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))

        mViewBind.setVariable(1, mViewModel)

        // Starts the config request; the result arrives through serviceConfigLiveData, observed in
        // createObserver.
        mViewModel.requestServiceConfig()

        val layoutManager = GridLayoutManager(context, 3)
        mViewBind.rvComplaintTags.layoutManager = layoutManager
        val adapter = ComplaintAdapter(complaintTags)
        mViewBind.rvComplaintTags.adapter = adapter
        mViewBind.rvComplaintTags.addItemDecoration(CustomSpaceItemDecoration(2, 2))
        adapter.setOnItemSelectedListener(object : ComplaintAdapter.ItemSelectListener {
            override fun onItemSelected(pos: Int) {
                // Relies on the adapter having already toggled isChecked before calling back.
                // Checked tags are added and unchecked ones removed, so selectedTags mirrors the
                // checked flags.
                if (complaintTags[pos].isChecked) {
                    selectedTags.add(complaintTags[pos])
                } else {
                    selectedTags.remove(complaintTags[pos])
                }
                updateSubmitButton()
            }

        })
        // 体验评价
        mViewBind.starBar.setOnStarChangeListener { ratingCount, pos ->
            if (ratingCount == 1f) {
                // Only whole ratings from 1 to 5 change the score and label. Any other value, such
                // as 2.5, keeps the previous score, which starts at 3.
                mViewBind.tvRating.text = StringDecoder.decode("", "")
                experienceScore = 1
            } else if (ratingCount == 2f) {
                mViewBind.tvRating.text = StringDecoder.decode("", "")
                experienceScore = 2
            } else if (ratingCount == 3f) {
                mViewBind.tvRating.text = StringDecoder.decode("", "")
                experienceScore = 3
            } else if (ratingCount == 4f) {
                mViewBind.tvRating.text = StringDecoder.decode("", "")
                experienceScore = 4
            } else if (ratingCount == 5f) {
                mViewBind.tvRating.text = StringDecoder.decode("", "")
                experienceScore = 5
            }
        }

        mViewBind.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the final text is needed, so the other two callbacks stay empty.
            override fun afterTextChanged(s: Editable?) {
                inputText = s.toString()
                updateSubmitButton()
            }
        })

        // 提交
        mViewBind.btnSubmit.setOnClickListener {
            // 提交
            if (selectedTags.size == 0) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.submitInvalid)
                return@setOnClickListener
            }

            // Joins the selected names with the separator only between entries. For example, tags
            // A then B give "A", then "A" + separator + "B".
            val stringBuilder = StringBuilder()
            for (tag in selectedTags) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(StringDecoder.decode("", ""))
                }
                stringBuilder.append(tag.name)
            }
            problemType = stringBuilder.toString()

            val description = mViewBind.etDescription.text.toString()
            // The description is read from the field again here rather than from inputText, so the
            // check uses the text as it is at the moment of the click.
            if (TextUtils.isEmpty(description)) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.submitInvalid)
                return@setOnClickListener
            }

            // Rejects descriptions longer than 160 characters; exactly 160 is accepted.
            if (description.length > 160) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.submitInvalid)
                return@setOnClickListener
            }

            // The contact field is sent as typed, even when empty; only the tags and the
            // description are required.
            val submitBean = SubmitSuggestionBean()
            submitBean.experienceEvaluation = experienceScore
            submitBean.problemType = problemType
            submitBean.problemDescription = description
            submitBean.contact = mViewBind.etContact.text.toString()
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + submitBean.toString())
            requestViewModel.submitSuggestion(submitBean)
        }

        registerBackCallback()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The on-screen back button does the same as system back but also plays a sound.
        setOnclick(mViewBind.btnBack) {
            AnalyticsTracker.trackEvent(StringConstants.backClick)
            SoundManager.playSound(4)
            nav().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        // Records this screen in the application-wide homePress field each time the fragment
        // resumes.
        YoYoApplication.instance.homePress = HomePress.complaint_fragment
    }

    /**
     * 提交按钮状态切换
     */
    fun updateSubmitButton() {
        // Only changes how the button looks: the accent style when at least one tag is ticked and
        // the text is non-empty, grey otherwise. Clicks are still handled either way.
        if (selectedTags.size > 0 && inputText!!.isNotEmpty()) {
            mViewBind.btnSubmit.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.btnSubmit.setTextColor(resources.getColor(KwadR.color.white))
        } else {
            mViewBind.btnSubmit.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.btnSubmit.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }
}
