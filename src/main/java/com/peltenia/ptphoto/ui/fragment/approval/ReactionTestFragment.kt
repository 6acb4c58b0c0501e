/*
 * Runs a five-round colour reaction test. After the start tap, each round waits 2000 ms, paints
 * the target with a random colour and makes it tappable, then starts a millisecond timer that
 * keeps rewriting tv_bottom_time. A tap on the target, or the auto-record task if no tap comes,
 * reads the time back from that text, folds it into the last, best and total times, and calls
 * advanceRound again. advanceRound either schedules the next round or, once round has reached 5,
 * shows the result page with the total, best and average times and a rating. The timer and
 * auto-record runnables share one Handler, the 2000 ms wait is held as a Disposable, and onStop
 * and onDestroy cancel pending work.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentReactionTestBinding
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import io.reactivex.disposables.Disposable
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class ReactionTestFragment : BaseFragment1<RankingViewModel, FragmentReactionTestBinding>() {
    companion object {
        /**
         * Argument key read by setupBackButton; a missing argument means the back button stays
         * hidden.
         */
        private val KEY_SHOW_BACK_BUTTON = StringDecoder.StringDecoder("", "")
    }

    /**
     * Registers one shared handler for the four views; the when picks the branch by comparing the
     * clicked view with fresh lookups of each id.
     */
    private fun setupClickListeners() {
        setOnclickNoRepeat(
            requireView().findViewById(R.id.tv_start),
            requireView().findViewById(R.id.img_main_color),
            requireView().findViewById(R.id.btn_try_again_test),
            requireView().findViewById(R.id.img_back)
        ) {
            when (it) {
                // The target is made unclickable first so taps during the 2000 ms wait are
                // ignored; advanceRound re-enables it when the colour appears.
                requireView().findViewById<TextView>(R.id.tv_start) -> {
                    // 开始考试
                    requireView().findViewById<ShapeImageView>(R.id.img_main_color).isClickable = false
                    requireView().findViewById<TextView>(R.id.tv_start).invisible()
                    requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).visible()
                    advanceRound()
                }

                requireView().findViewById<ShapeImageView>(R.id.img_main_color) -> {
                    // 点击目标
                    requireView().findViewById<ShapeImageView>(R.id.img_main_color).isClickable = false
                    // Cancels the pending auto-record so this round is not counted a second time
                    // by recordReaction.
                    cancelNextRound()
                        last_time = requireView().findViewById<TextView>(R.id.tv_bottom_time).text.toString().toDouble()
                        best_time = updateBestTime(last_time)
                        total_time += last_time
                    LogUtils.e(
                        StringDecoder.StringDecoder("", ""),
                        StringDecoder.StringDecoder("", "")+last_time
                    )
                    stopTimer()
                    advanceRound()
                }

                requireView().findViewById<ImageView>(R.id.img_back) -> {
                    activity?.finish()
                }


                // Resets the screen to its pre-start layout and clears the counters and displayed
                // times so a new five-round run starts from zero.
                requireView().findViewById<ShapeButton>(R.id.btn_try_again_test) -> {
                        requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
                        requireView().findViewById<TextView>(R.id.tv_start).visible()
                        requireView().findViewById<ShapeTextView>(R.id.shapeTextView9).visible()
                        requireView().findViewById<ShapeConstraintLayout>(R.id.lc_result_page).gone()
                        stopTimer()
                        round = 0
                        requireView().findViewById<TextView>(R.id.tv_collect_select).text = round.toString()
                        // The reset value differs from the field's initial 5.0, so a second run
                        // accepts a best time up to 7.0 where the first run accepts up to 5.0.
                        best_time = 7.0
                        total_time = 0.0
                        average_time = 0.0
                        requireView().findViewById<TextView>(R.id.tv_total_time).text = StringDecoder.StringDecoder("", "")
                        requireView().findViewById<TextView>(R.id.tv_bottom_time).text = StringDecoder.StringDecoder("", "")
                }
            }
        }
    }



    /**
     * Draws without replacement. The first nine draws cover 0..8, and after that the list is
     * refilled with 0..7 only.
     */
    class ShuffleDeck {
        private var numbers: MutableList<Int> = (0..8).toMutableList()
        private val random = Random.Default
        fun draw(): Int {
            if (numbers.isEmpty()) {
                numbers = (0..7).toMutableList()
            }
            val index = random.nextInt(numbers.size)
            val number = numbers[index]
            numbers.removeAt(index)
            return number
        }
    }

    /**
     * Incremented when each colour is shown, so it reads 5 while the fifth reaction is pending,
     * and the next advanceRound call shows the results.
     */
    var round = 0
    private val options = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.GRAY, Color.DKGRAY)

    private var startTime: Long = 0
    private var timerTask: Runnable? = null
    /**
     * setupTimer replaces this instance. Posting and removal must go through the same handler, so
     * tasks posted before a replacement could not be removed through the new one.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var lastPick: Int = 0


    private fun setupTimer() {
        // The no-argument Handler binds to the calling thread's looper; initView calls this on the
        // main thread.
        handler = Handler()
        timerTask = object : Runnable {
            @SuppressLint("")
            override fun run() {
                val millis: Long = System.currentTimeMillis() - startTime
                // Splits elapsed time, for example 1234 ms becomes seconds 1 and milliseconds 234,
                // before formatting.
                val seconds = (millis / 1000).toInt()
                val milliseconds = (millis % 1000).toInt()
                val timeString = String.format(StringDecoder.StringDecoder("", ""), seconds, milliseconds)
                view?.findViewById<TextView>(R.id.tv_bottom_time)?.text = timeString
                // The runnable reposts itself every 1 ms, so the display keeps updating until
                // stopTimer removes it.
                handler.postDelayed(this, 1)
            }
        }
    }

    /**
     * Replaced by computeAverage when results are shown and zeroed on try again.
     */
    private var average_time: Double = 5.0

    private var nextRoundTask: Runnable? = null
    /**
     * Holds the 2000 ms pre-colour wait so onDestroy can dispose it.
     */
    private var roundDelay: Disposable? = null


    /**
     * The listeners are registered before setupTimer, but no click can reach them before initView
     * finishes, so timerTask is set by the time it is used.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化组件
        setupBackButton()
        setupClickListeners()
        setupTimer()

        requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
        requireView().findViewById<TextView>(R.id.tv_bottom_time).text = StringDecoder.StringDecoder("", "")
        stopTimer()
        // Until this is assigned, advanceRound's null-safe post schedules no auto-record.
        nextRoundTask = Runnable {
            recordReaction()
        }
    }

    /**
     * Auto-record path. It uses the same accounting as a tap, reading whatever the timer last
     * showed. It does not stop the timer itself because advanceRound stops it first.
     */
    private fun recordReaction() {

        last_time = requireView().findViewById<TextView>(R.id.tv_bottom_time).text.toString().toDouble()
        best_time = updateBestTime(last_time)
        total_time += last_time
        LogUtils.e(
            StringDecoder.StringDecoder("", ""),
            StringDecoder.StringDecoder("", "")+last_time
        )
        advanceRound()
    }

    /**
     * Removes both handler tasks and disposes the round delay so nothing fires after the fragment
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(
            StringDecoder.StringDecoder("", ""),
            StringDecoder.StringDecoder("", "")
        )
        cancelNextRound()
        stopTimer()
        roundDelay?.dispose()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the auto-record task is removed here; the ticking timer and the 2000 ms delay stay
     * pending.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.d(
            StringDecoder.StringDecoder("", ""),
            StringDecoder.StringDecoder("", "")
        )
        cancelNextRound()
    }


    /**
     * Branches are tested in order and the first upper bound above the input wins; for example,
     * 2.0 skips the first four branches and takes the "< 3.0" label. advanceRound passes the total
     * of five rounds, not a single time.
     */
    private fun rateReaction(reactionTime: Double): String {
        return when {
            reactionTime < 0.3 -> StringDecoder.StringDecoder("", "")
            reactionTime < 0.4-> StringDecoder.StringDecoder("", "")
            reactionTime < 0.5 -> StringDecoder.StringDecoder("", "")
            reactionTime < 1.5 -> StringDecoder.StringDecoder("", "")
            reactionTime < 3.0 -> StringDecoder.StringDecoder("", "")
            reactionTime < 5.0 -> StringDecoder.StringDecoder("", "")
            reactionTime < 10 -> StringDecoder.StringDecoder("", "")
            reactionTime < 25 -> StringDecoder.StringDecoder("", "")
            else -> StringDecoder.StringDecoder("", "")
        }
    }
    /**
     * A zero reaction returns 10.0, which the caller stores as best_time. Otherwise best_time is
     * lowered when the new time is equal or smaller: with best 7.0, a reaction of 0.45 gives 0.45,
     * and 0.9 then leaves 0.45.
     */
    private fun updateBestTime(reactionTime: Double): Double {
        return when {
            reactionTime == 0.0 -> 10.0
            best_time >= reactionTime -> {
                best_time = reactionTime
                best_time
            }

            else -> {
                best_time
            }
        }
    }

    /**
     * The divisor matches the five recorded rounds, for example a total of 2.35 gives 0.47.
     */
    private fun computeAverage(totalTime: Double): Double {
        return totalTime / 5
    }
    /**
     * The 7000 ms auto-record and the 2000 ms colour delay both start now, so an untapped round is
     * recorded about 5 s after its colour appears.
     */
    @SuppressLint("SuspiciousIndentation", "")
    private fun advanceRound() {
        if (round != 5) {
            stopTimer()
            // 7秒内未点击则自动记录本轮
            nextRoundTask?.let {
                handler.postDelayed(it, 7000)
            }
            roundDelay = RxTimers.delay(2000).subscribe(
                {
                    // A new deck is built for every pick, so each pick is drawn from all nine
                    // indices of options.
                    lastPick = ShuffleDeck().draw()
                    LogUtils.e(
                        StringDecoder.StringDecoder("", ""),
                        StringDecoder.StringDecoder("", "")+lastPick
                    )
                    val randColor = options[lastPick]
                    round++
                    view?.findViewById<TextView>(R.id.tv_collect_select)?.text = round.toString()
                    view?.findViewById<ShapeImageView>(R.id.img_main_color)?.shapeDrawableBuilder
                        ?.l(randColor)
                        ?.a()

                    // The target becomes tappable only once the colour is shown and the timer is
                    // about to start.
                    view?.findViewById<ImageView>(R.id.img_main_color)?.isClickable =true


                    startTimer()
                },
                {

                }
            )
        } else {
            // Result branch: it hides the test and start views and shows the result page with the
            // computed figures.
            requireView().findViewById<ConstraintLayout>(R.id.cl_test_speed).gone()
            requireView().findViewById<TextView>(R.id.tv_start).gone()
            requireView().findViewById<ShapeTextView>(R.id.shapeTextView9).gone()

            requireView().findViewById<ShapeConstraintLayout>(R.id.lc_result_page).visible()
            average_time = computeAverage(total_time)
            // For example, a total of 2.3456 (six characters) is shown as "2.345". The length
            // check on total_time keeps substring(0,5) in range.
            if (average_time.toString().length >= 5 && total_time.toString().length>=5){
                requireView().findViewById<TextView>(R.id.tv_total_time).text = total_time.toString().substring(0,5)
                requireView().findViewById<TextView>(R.id.tv_total_time).text = total_time.toString().substring(0,5)
            }else{
                requireView().findViewById<TextView>(R.id.tv_total_time).text = total_time.toString()
                requireView().findViewById<TextView>(R.id.tv_average_time).text =
                    StringDecoder.StringDecoder("", "")+average_time+""

            }
            requireView().findViewById<TextView>(R.id.tv_fest_time).text =
                StringDecoder.StringDecoder("", "")+best_time+""
            // This runs after both branches, so the average shown is always cut to at most five
            // characters.
            requireView().findViewById<TextView>(R.id.tv_average_time).text =
                StringDecoder.StringDecoder("", "")+average_time.toString().take(5)+""
            // The rating is chosen from the total of five times.
            requireView().findViewById<TextView>(R.id.tv_surmount_people).text =
                StringDecoder.StringDecoder("", "")+rateReaction(total_time)+StringDecoder.StringDecoder("", "")
            LogUtils.e(
                StringDecoder.StringDecoder("", ""),
                StringDecoder.StringDecoder("", "")+total_time.toString().length
            )
            stopTimer()

        }
    }
    /**
     * Removes only a pending auto-record; a recordReaction already running is unaffected.
     */
    private fun cancelNextRound() {
        nextRoundTask?.let {
            handler.removeCallbacks(it)
        }
    }
    /**
     * The timer's last reading for the round, parsed back from the on-screen text.
     */
    private var last_time = 0.0// 当前时间
    private var total_time = 0.0
    private var best_time=5.0


    /**
     * Records the zero point that each timer tick subtracts from the current time.
     */
    private fun startTimer() {
        startTime = System.currentTimeMillis()
        timerTask?.let {
            handler.postDelayed(it, 1L)
        }
    }

    private fun stopTimer() {

        timerTask?.let { handler.removeCallbacks(it) }
    }

    /**
     * The button is visible only when the argument is explicitly true; null arguments or a false
     * value hide it.
     */
    private fun setupBackButton() {
        val showBackButton = arguments?.getBoolean(KEY_SHOW_BACK_BUTTON, false)

        view?.findViewById<ImageView>(R.id.img_back)?.apply {
            visibility = if (showBackButton == true) View.VISIBLE else View.GONE
        }
    }
}
