/*
 * Shows a web page inside the fragment through AgentWeb and maps the back key and the back icon
 * onto browser history. initView reads the URL from the host WebActivity's intent or from fragment
 * arguments and prepares the WebView without loading it. lazyLoadData then loads the URL held by
 * WebViewModel and registers the back handling. The fragment's pause, resume and destroy callbacks
 * are forwarded to AgentWeb's lifecycle. When pageType is 1, leaving through navigation also sets
 * the global tab index.
 */
package com.peltenia.ptphoto.ui.fragment.web

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.just.agentweb.AgentWeb
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appState
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.databinding.FragmentWebCustomerBinding
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 *自定义web页面
 */
class WebCustomerFragment : BaseFragment1<WebViewModel, FragmentWebCustomerBinding>() {

    /**
     * Used only for the title; the page itself loads from mViewModel.currentUrl().
     */
    private var url: String? = null
    private var agentWeb: AgentWeb? = null                   //AgentWeb对象
    /**
     * Holds the configured but not yet loaded AgentWeb from initView until lazyLoadData calls
     * go().
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
   private var pageType = 0  //为1时返回后更新全局状态
    override fun onDestroy() {
        // Releases the WebView before super.onDestroy. It is skipped if lazyLoadData never ran and
        // agentWeb is still null.
        agentWeb?.webLifeCycle?.onDestroy()
        mActivity?.setSupportActionBar(null)
        super.onDestroy()
    }
    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }
    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (activity != null) {
            if (activity is WebActivity)
            {
                // A null extra becomes the literal string "null" through toString(), and that
                // string is passed on as the URL.
                mViewModel.updateUrl(activity?.intent?.getStringExtra(StringDecoder.decode("",""))
                    .toString())
                url = activity?.intent?.getStringExtra(StringDecoder.decode("","")).toString()
            }
            else
            {
                arguments?.let {
                    mViewModel.updateUrl(it[StringDecoder.decode("",""
                    )].toString())
                    url = it[StringDecoder.decode("","")].toString()
                    // The arguments must hold an Int under this key. A missing or non-Int value
                    // makes the cast throw.
                    pageType = it[StringDecoder.decode("","")] as Int
                }
            }
        }
        // If activity was null, url is still null and the title reads "null".
        mViewBind.tvTitle.text = "$url"
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.flWebContainer,LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()


    }


    override fun lazyLoadData() {
        // The back callback is tied to this fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        agentWeb = preAgentWeb?.go(mViewModel.currentUrl())
        requireActivity().onBackPressedDispatcher.addCallback(this,object :
            OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // The callback stays enabled, so while agentWeb is null a back press is consumed
                // and nothing happens. Otherwise history comes first, then finishing WebActivity,
                // then navigating up.
                agentWeb?.apply {
                    if (webCreator.webView.canGoBack())
                    {
                        webCreator.webView.goBack()
                    }else if (mActivity is WebActivity)
                    {
                        mActivity?.finish()
                    }else
                    {
                        nav().navigateUp()
                        if (pageType ==1){
                            appState().tabIndex().value = 4
                        }
                    }
                }
            }
        })
        // The back icon repeats the back-key logic, then plays the sound whether or not a page was
        // loaded.
        setOnclick(mViewBind.ivBack){
            agentWeb?.apply {
                if (webCreator.webView.canGoBack())
                {
                    webCreator.webView.goBack()
                }else if (mActivity is WebActivity)
                {
                    mActivity?.finish()
                }else
                {
                    nav().navigateUp()
                    if (pageType ==1){
                        appState().tabIndex().value = 4
                    }
                }
            }
            SoundManager.playSound(4)
        }
    }
}
