// Stand-in for AgentWeb (not served): a real WebView, put with a progress bar into the given parent;
// with(fragment).setAgentWebParent(parent, params).useDefaultIndicator().createAgentWeb().ready().go(url) loads the url
// there, links open in the same WebView.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

/**
 * Puts a new WebView, with an optional 3 dp progress bar along its top, into the parent and loads
 * the url with JavaScript and DOM storage on; the library's other handling, such as file choosing,
 * is not wired here.
 */
public class AgentWeb {
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            defaultIndicator = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            Context context = parent != null ? parent.getContext() : fragment.requireContext();
            WebView webView = new WebView(context);
            FrameLayout frame = new FrameLayout(context);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar indicator = null;
            if (defaultIndicator) {
                indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f,
                        context.getResources().getDisplayMetrics()));
                frame.addView(indicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            }
            if (parent != null) {
                parent.addView(frame, layoutParams);
            }
            return new PreAgentWeb(webView, indicator);
        }
    }

    public static class PreAgentWeb {
        private final WebView webView;
        private final ProgressBar indicator;

        PreAgentWeb(WebView webView, ProgressBar indicator) {
            this.webView = webView;
            this.indicator = indicator;
        }

        public PreAgentWeb ready() {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // Only page start is handled, so every link, whatever its scheme, loads in this
            // WebView; the library's default client hands schemes such as tel: to other apps.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    showProgress(0);
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(newProgress);
                }
            });
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            return new AgentWeb(webView);
        }

        private void showProgress(int progress) {
            if (indicator != null) {
                indicator.setProgress(progress);
                indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
