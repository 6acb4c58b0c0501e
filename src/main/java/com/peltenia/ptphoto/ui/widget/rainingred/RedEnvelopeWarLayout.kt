package com.peltenia.ptphoto.ui.widget.rainingred

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import io.reactivex.disposables.Disposable

class RedEnvelopeWarLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    // 控件是否开始
    var whetherToStart: Boolean = false

    // 进入控件
    var startBP = {}

    // 离开控件
    var closeBP = {}

    var mFinish = {}

    // 红包的倒计时
    var mCountdown = {}

    // 用户操作
    var userClick = {}

    private var timerDisposable: Disposable? = null
    private var finishDisposable: Disposable? = null

    private var countDownTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_red_envelope_war, this)
        ScreenUtils.getScreenWidth()
        ConvertUtils.dp2px(600f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeTimerDisposable()
        disposeFinishDisposable()
        countDownTimer?.cancel()
    }

    private fun disposeTimerDisposable() {
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    private fun disposeFinishDisposable() {
        if (finishDisposable != null && !finishDisposable!!.isDisposed) {
            finishDisposable?.dispose()
            finishDisposable = null
        }
    }


    fun setGoldCoin(gold_coin: String) {
        val numText = findViewById<TextView>(com.peltenia.ptphoto.R.id.rain_gold_envelope_num)
        numText.text = " " + gold_coin + StringDecoder.decode("", "")
    }

}
