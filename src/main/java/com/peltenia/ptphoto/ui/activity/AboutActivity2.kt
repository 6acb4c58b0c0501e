/*
 * Hosts AboutUsFragment straight in android.R.id.content, with no layout of its own.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.peltenia.ptphoto.ui.fragment.setting.AboutUsFragment

/**
 * 关于我们（独立页面）：承载 AboutUsFragment，页面上的返回直接关闭本页
 */
class AboutActivity2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, AboutUsFragment())
                .commit()
        }
    }
}
