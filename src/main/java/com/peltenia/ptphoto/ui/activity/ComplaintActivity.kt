/*
 * Builds a feedback form from a fixed set of six tags, a star rating, a free-text description and
 * a contact field, and submits it through RequestMineViewModel. initView fills the tag list,
 * starts the service-config request on mViewModel and wires the listeners. Tag toggles and text
 * edits both go through upDateCommitView, which only restyles the commit button. The commit click
 * re-checks every rule itself before building a SubmitSuggestionBean. The submit-result observer
 * in createObserver closes the screen once the request answers.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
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
import java.util.ArrayList
import me.hgj.jetpackmvvm.ext.util.setOnclick

class ComplaintActivity : BaseActivity1<ComplaintViewModel, FragmentComplaintBinding>() {

    private val requestViewModel: RequestMineViewModel by viewModels()

    /**
     * Backing list handed to ComplaintAdapter; each bean's isChecked flag is what the selection
     * listener reads.
     */
    private val tags = ArrayList<ComplaintTagBean>()

    /**
     * Holds the checked tags in the order they were checked, which is the order their names are
     * joined at commit.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()

    /**
     * Stays null until serviceConfigLiveData first emits, so readers fall back with ?. and ?: "".
     */
    private var serviceCenterConfig: ServiceCenterConfigBean? = null

    /**
     * Mirrors the description text for button styling only; the commit handler reads the EditText
     * directly instead.
     */
    private var content = ""
    /**
     * Starts at 3, so a user who never touches the star bar submits a middle rating.
     */
    private var experienceEvaluation = 3
    /**
     * Filled only inside the commit handler, just before it is copied into the bean.
     */
    private var problemType = ""

    private var extraText = ""

    /**
     * Registered with this activity as lifecycle owner, so the callback is removed when the
     * activity is destroyed.
     */
    fun addBackPressedListener() {
        val onBackPressedCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AnalyticsTracker.trackEvent(StringConstants.EXIT)
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * The submit observer calls finish() on every emission, so a failed request also closes the
     * screen; the toast appears only when the value is true.
     */
    override fun createObserver() {
        super.createObserver()
        requestViewModel.submitResult.observe(this) {
            if (requestViewModel.submitResult.value == true) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            finish()
        }
        mViewModel.statusLiveData.observe(this) {
        }
        mViewModel.serviceConfigLiveData.observe(this) {
            serviceCenterConfig = it.customerServiceCenterConfig
            // Passes the flag straight to the binding, so it may be null if the config omits it.
            mViewBind.setSuggestionShow(serviceCenterConfig?.suggestionShow)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)

        extraText = intent.getStringExtra(StringDecoder.decode("", "")).toString()
        if (extraText != ""){
            mViewBind.tvExtra.text = extraText
        }
        //标签
        tags.clear()
        // Both lists are cleared before refilling so the six tags are not appended twice if
        // initView runs again.
        selectedTags.clear()
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        tags.add(
            ComplaintTagBean(
                StringDecoder.decode("", ""),
                false
            )
        )
        mViewBind.setVariable(1, mViewModel)
        // The response arrives later through serviceConfigLiveData, which createObserver observes.
        mViewModel.requestServiceConfig()

        val layoutManager = GridLayoutManager(this, 3)
        mViewBind.rvTags.layoutManager = layoutManager
        val adapter = ComplaintAdapter(tags)
        mViewBind.rvTags.adapter = adapter
        mViewBind.rvTags.addItemDecoration(CustomSpaceItemDecoration(2, 2))

        adapter.setOnItemSelectedListener(object : ComplaintAdapter.ItemSelectListener {
            // Relies on the adapter having already flipped isChecked for this position; a checked
            // tag is appended and an unchecked one removed.
            override fun onItemSelected(position: Int) {
                if (tags[position].isChecked) {
                    selectedTags.add(tags[position])
                } else {
                    selectedTags.remove(tags[position])
                }
                upDateCommitView()
            }
        })

        mViewBind.starBar.setOnStarChangeListener { scaleRating, extentInt ->
            when (scaleRating) {
                1.0f -> {
                    mViewBind.tvEvaluation.text = StringDecoder.decode("", "")
                    experienceEvaluation = 1
                }
                2.0f -> {
                    mViewBind.tvEvaluation.text = StringDecoder.decode("", "")
                    experienceEvaluation = 2
                }
                3.0f -> {
                    mViewBind.tvEvaluation.text = StringDecoder.decode("", "")
                    experienceEvaluation = 3
                }
                4.0f -> {
                    mViewBind.tvEvaluation.text = StringDecoder.decode("", "")
                    experienceEvaluation = 4
                }
                5.0f -> {
                    mViewBind.tvEvaluation.text = StringDecoder.decode("", "")
                    experienceEvaluation = 5
                }
            }
        }

        mViewBind.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                content = s.toString()
                upDateCommitView()
            }
        })

        mViewBind.btnCommit.setOnClickListener {


            // Checks run in order: at least one tag, then a non-empty description, then a length
            // limit; the first failure shows a toast, logs SUBMIT_FAILED and stops.
            if (selectedTags.size != 0) {
                val sb: StringBuilder = StringBuilder()

                for (bean in selectedTags) {
                    // The separator goes before every name except the first, so tags A, B and C
                    // give A, separator, B, separator, C with no trailing separator.
                    if (sb.length > 0)  sb.append(StringDecoder.decode("", ""))
                    sb.append(bean.name)
                }
                problemType = sb.toString()
            }
            else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.SUBMIT_FAILED)
                return@setOnClickListener
            }

            val description = mViewBind.etDescription.getText().toString()
            if (TextUtils.isEmpty(description)) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.SUBMIT_FAILED)
                return@setOnClickListener
            }

            // A description of 160 characters passes; 161 is rejected.
            if (description.length > 160) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEvent(StringConstants.SUBMIT_FAILED)
                return@setOnClickListener
            }

            val bean = SubmitSuggestionBean()
            bean.experienceEvaluation = experienceEvaluation
            bean.problemType = problemType
            bean.problemDescription = description
            // Contact is not validated and may be sent empty.
            bean.contact = mViewBind.etContact.getText().toString()

            LogUtils.i(StringDecoder.decode("", ""),  StringDecoder.decode("", "") + bean)
            // The outcome comes back through submitResult, which createObserver handles by
            // finishing the activity.
            requestViewModel.submitSuggestion(bean)
        }


        addBackPressedListener()

        setOnclick(mViewBind.ivBack) {
            AnalyticsTracker.trackEvent(StringConstants.EXIT)
            // Unlike the system back path, this button also plays a sound before finishing.
            SoundManager.playSound(4)
            finish()
        }
    }

    /**
     * Only changes appearance: the button looks active when at least one tag is selected and the
     * description is non-empty. Clicks are never blocked, so the commit handler must keep its own
     * checks.
     */
    fun upDateCommitView(){
        if(selectedTags.size > 0 && content.length > 0){
            mViewBind.btnCommit.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.btnCommit.setTextColor(resources.getColor(R.color.white))
        }else{
            mViewBind.btnCommit.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.btnCommit.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }
    /**
     * Built on first access, so it captures whatever contacts serviceCenterConfig holds at that
     * moment, or empty strings if the config has not arrived yet.
     */
    private val customServiceDialog by lazy {
        CustomServiceDialog(this, serviceCenterConfig?.wxContact ?: "", serviceCenterConfig?.qqContact ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Records this screen as the current homePress value on the application each time it
        // returns to the foreground.
        YoYoApplication.instance.homePress = HomePress.complaint_fragment
    }
}
