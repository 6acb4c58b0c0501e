/*
 * Lets the user pick how many entries a list should have, edit those entries and save them joined
 * into one string. onCreate loads the layout and calls initView, which attaches the adapter,
 * selects the first count button and sets one click handler for the five count buttons, the save
 * button and the back button. Each count button goes through setSelected, which recolors all five
 * buttons and sets the adapter's item count from the tapped button's text. Saving cleans each
 * entry, joins them, writes the result to MmkvStore2, returns RESULT_OK and closes the screen.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.ui.adapter.FlipSelectContentAdapter

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class FlipCardSettingActivity : AppCompatActivity() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    /**
     * Holds the count parsed from the selected button's text; it keeps its old value when parsing
     * fails.
     */
    var num = 2

    /**
     * Created on first use, which is in initView, so the same adapter instance serves the list and
     * the save handler.
     */
    private val mAdapter by lazy { FlipSelectContentAdapter() }

    // Strips the characters matched by the filter pattern from the entry
    fun filterSpaceAndEnter(str: String): String {
        // A new Regex is built on every call, and every match is replaced with nothing.
        return Regex(StringDecoder.decode("", "")).replace(str, "")
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(this.context)
            // A zero change duration makes rebinding items after a count change show no change
            // animation.
            itemAnimator?.changeDuration = 0
            adapter = mAdapter
            // The items are initialized only after the adapter has been attached to the list.
            mAdapter.initItems()
        }

        // The first count button starts selected, so the item count comes from its text before the
        // user taps anything.
        setSelected(selected_type = findViewById(R.id.tv_select_type1));
        // One handler covers all seven views, and setOnclickNoRepeat suppresses rapid repeated
        // taps; `it` is the tapped view.
        setOnclickNoRepeat(
            findViewById<ShapeTextView>(R.id.tv_select_type1),
            findViewById<ShapeTextView>(R.id.tv_select_type2),
            findViewById<ShapeTextView>(R.id.tv_select_type3),
            findViewById<ShapeTextView>(R.id.tv_select_type4),
            findViewById<ShapeTextView>(R.id.tv_select_type5),
            findViewById<ShapeTextView>(R.id.tv_save),
            findViewById<ImageView>(R.id.app_back)
        ) {
            // Each branch compares the tapped view with a fresh lookup of the same id, so the
            // first match wins.
            when (it) {
                findViewById<ShapeTextView>(R.id.tv_select_type1) -> {
                    if (it is ShapeTextView) setSelected(selected_type = it)
                }
                findViewById<ShapeTextView>(R.id.tv_select_type2) -> {
                    if (it is ShapeTextView) setSelected(selected_type = it)
                }
                findViewById<ShapeTextView>(R.id.tv_select_type3) -> {
                    if (it is ShapeTextView) setSelected(selected_type = it)
                }
                findViewById<ShapeTextView>(R.id.tv_select_type4) -> {
                    if (it is ShapeTextView) setSelected(selected_type = it)
                }
                findViewById<ShapeTextView>(R.id.tv_select_type5) -> {
                    if (it is ShapeTextView) setSelected(selected_type = it)
                }
                findViewById<ShapeTextView>(R.id.tv_save) -> {
                    // Joins the filtered entries and stores them; a blank entry aborts the save
                    val builder = StringBuilder()
                    mAdapter.getContentList().forEachIndexed { index, it ->
                        filterSpaceAndEnter(it).let {
                            if (!it.isBlank()) {
                                builder.append(it)
                                    .append(
                                        if (index < mAdapter.itemCount - 1) {
                                            StringDecoder.decode("", "")
                                        } else {
                                            ""
                                        }
                                    )
                            } else {
                                LogUtils.e(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                                ToastUtils.showShort(
                                    StringDecoder.decode("", "")
                                )
                                // This leaves only the click lambda, so nothing is stored, no
                                // result is set and the screen stays open.
                                return@setOnclickNoRepeat
                            }

                        }
                    }
                    LogUtils.e(StringDecoder.decode("", ""), "$builder")
                    // Overwrites whatever was stored under this key before.
                    MmkvStore2.putString(StringDecoder.decode("", ""), builder.toString())
                    // A caller that started this screen for a result gets RESULT_OK only after a
                    // successful save; the back button closes without setting one.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                findViewById<ImageView>(R.id.app_back) -> {
                    finish()
                }
            }
        }
    }

    private fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.xzy.tqgjz.R.layout.activity_flip_card_setting)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setSelected(selected_type: ShapeTextView) {
        // Each of the five buttons gets one of two colors depending on whether it is the selected
        // button, so exactly one shows as selected after each call.
        findViewById<ShapeTextView>(R.id.tv_select_type1).shapeDrawableBuilder?.apply {
            l(if (selected_type == findViewById<ShapeTextView>(R.id.tv_select_type1)) {
                Color.parseColor(StringDecoder.decode("", ""))
            } else {
                Color.parseColor(StringDecoder.decode("", ""))
            })
        }?.e()
        findViewById<ShapeTextView>(R.id.tv_select_type2).shapeDrawableBuilder?.apply {
            l(if (selected_type == findViewById<ShapeTextView>(R.id.tv_select_type2)) {
                Color.parseColor(StringDecoder.decode("", ""))
            } else {
                Color.parseColor(StringDecoder.decode("", ""))
            })
        }?.e()
        findViewById<ShapeTextView>(R.id.tv_select_type3).shapeDrawableBuilder?.apply {
            l(if (selected_type == findViewById<ShapeTextView>(R.id.tv_select_type3)) {
                Color.parseColor(StringDecoder.decode("", ""))
            } else {
                Color.parseColor(StringDecoder.decode("", ""))
            })
        }?.e()
        findViewById<ShapeTextView>(R.id.tv_select_type4).shapeDrawableBuilder?.apply {
            l(if (selected_type == findViewById<ShapeTextView>(R.id.tv_select_type4)) {
                Color.parseColor(StringDecoder.decode("", ""))
            } else {
                Color.parseColor(StringDecoder.decode("", ""))
            })
        }?.e()
        findViewById<ShapeTextView>(R.id.tv_select_type5).shapeDrawableBuilder?.apply {
            l(if (selected_type == findViewById<ShapeTextView>(R.id.tv_select_type5)) {
                Color.parseColor(StringDecoder.decode("", ""))
            } else {
                Color.parseColor(StringDecoder.decode("", ""))
            })
        }?.e()
        try {
            // Text that is not an integer throws here, which skips the item-count update and
            // leaves num and the list unchanged.
            num = selected_type.text.toString().toInt()
            mAdapter.setItemCount(num)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
