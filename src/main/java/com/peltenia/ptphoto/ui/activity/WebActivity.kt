/*
 * Sets a layout with a web_container and places WebCustomerFragment in it. The transaction runs
 * only on first creation, because after recreation the fragment manager restores the fragment
 * itself.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.ui.fragment.web.WebCustomerFragment
import com.xzy.tqgjz.R

/**
 * 网页（协议、客服等）：页面内容由 WebCustomerFragment 按 Intent 里的地址加载
 */
class WebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.web_container, WebCustomerFragment())
                .commit()
        }
    }
}
