/*
 * Runs a two-choice quiz over rows that ExcelAssetReader reads from an asset. showQuestion puts
 * each row's two answers on o and q in random order. A click on p or r compares that option's text
 * with correctAnswer, restyles it as correct or failed, and reports the result through
 * requestViewModel. scheduleNextQuestion then shows the next row after a delay, and the answered
 * flag blocks clicks until that happens. The question position is stored through MmkvStore2, and
 * loadSavedState reads it back on the next start.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.SeeMusicAnswerBean
import com.peltenia.ptphoto.databinding.FragmentSeeMusicAnswerBinding
import com.peltenia.ptphoto.utils.ExcelAssetReader
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.SeeMusicAnswerViewModel
import kotlin.random.Random
import me.hgj.jetpackmvvm.ext.util.setOnclickNoTwoRepeat

class SeeMusicAnswerFragment :
    BaseFragment1<SeeMusicAnswerViewModel, FragmentSeeMusicAnswerBinding>() {
    /**
     * Filled once in loadSavedState, and stays empty if the fragment has no context at that point.
     */
    private var answerBeans = ArrayList<SeeMusicAnswerBean>()
    /**
     * Index of the row that showQuestion displays next; the wrap checks in loadSavedState and
     * showQuestion keep it below 39.
     */
    private var questionIndex: Int = 0
    /**
     * Always taken from the row's answer_one, so that column counts as right whichever option
     * shows it.
     */
    private var correctAnswer: String? = null
    /**
     * True from a click until the delayed showQuestion runs; both click handlers return early
     * while it is set.
     */
    private var answered = false
    private val requestViewModel: RequestHomeViewModel by viewModels()


    /**
     * Same call as requestCorrectPage except that the first argument is 0 instead of 1.
     */
    fun requestIncorrectPage(){
        // maxOf of these two constants always yields 99999, so every report carries the same id.
        val answerId = maxOf(10000L, 99999L)
        requestViewModel.let {
            it.reportUserAnswerData(
                0,
                0.0,
                0,
                10L,
                0,
                0,
                answerId ,
                2,
                )
        }
    }

    fun requestCorrectPage(){
        val answerId = maxOf(10000L, 99999L)
        requestViewModel.let {
            it.reportUserAnswerData(
                1,
                0.0,
                0,
                10L,
                0,
                0,
                answerId ,
                2,
                )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Rows are loaded and the first question is shown before the handlers are attached, so the
        // options already hold text when a click arrives.
        loadSavedState()
        setOnclickNoTwoRepeat(mViewBind.p) {
            if (answered) return@setOnclickNoTwoRepeat
            // 判断当前选择的答案是否正确
            if (mViewBind.o.text.toString() == getCorrectAnswer()) {
                mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_correct)
                mViewBind.o.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                requestCorrectPage()
            } else {
                mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_fail)
                mViewBind.o.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                requestIncorrectPage()
            }

            scheduleNextQuestion()
        }

        // Mirrors the p handler for r and q; showQuestion puts answer_one on o or q at random, so
        // either handler can hold the right answer.
        setOnclickNoTwoRepeat(mViewBind.r) {
            if (answered) return@setOnclickNoTwoRepeat
            // 判断当前选择的答案是否正确
            if (mViewBind.q.text.toString() == getCorrectAnswer()) {
                mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_correct)
                mViewBind.q.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                requestCorrectPage()
            } else {
                mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_fail)
                mViewBind.q.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
                requestIncorrectPage()
            }

            scheduleNextQuestion()
        }
    }

    fun getCorrectAnswer(): String? {
        return correctAnswer
    }

    fun loadSavedState() {
        // The stored value is the index after the last question shown, e.g. a saved 5 displays row
        // 5 next.
        questionIndex = MmkvStore2.getInt(StringDecoder.StringDecoder("", ""), 0)
        if (questionIndex >= 39) {
            // 已经达到最大问题索引，重新开始循环
            questionIndex = 0
        }
        context?.let {
            // The !! makes a null result from the reader throw here.
            answerBeans = ExcelAssetReader.readSeeMusicAnswers(
                it,
                StringDecoder.StringDecoder("", "")
            )!!
        }
        showQuestion()
    }

    //秒后切换下一题
    fun scheduleNextQuestion() {
        // Set before the timer starts so clicks during the delay are ignored; showQuestion clears
        // it.
        answered = true
        RxTimers.delay(1000).subscribe {
            showQuestion()
        }

    }

    fun setCorrectAnswer(answer: String?) {
        // A null answer leaves the previous correctAnswer in place.
        if (answer != null) {
            correctAnswer = answer
        }
    }

    fun showQuestion() {
        // Requires questionIndex to be below answerBeans.size, or the lookup throws.
        val answerBean = answerBeans[questionIndex]

        answered = false
        // 显示问题
        mViewBind.s.text = answerBean.questionContent

        // The upper bound is exclusive, so i is 1 or 2 with equal chance, and that decides which
        // option shows answer_one.
        val i = Random.nextInt(1, 3)
        if (i == 1) {
            // 设置答案选项的文本
            mViewBind.o.text = answerBean.answer_one
            mViewBind.q.text = answerBean.answer_two
        } else {
            // 设置答案选项的文本
            mViewBind.o.text = answerBean.answer_two
            mViewBind.q.text = answerBean.answer_one
        }

        // 设置正确答案
        setCorrectAnswer(answerBean.answer_one)

        // 重置选项的样式
        mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_nor)
        // Together with the background resets, this returns both options to their style from
        // before any click.
        mViewBind.o.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
        mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_see_music_answer_nor)
        mViewBind.q.setTextColor(Color.parseColor(StringDecoder.StringDecoder("", "")))

        // The index advances and is saved before any click, so a question left unanswered is
        // skipped next time; e.g. showing row 38 saves 0 after the wrap.
        questionIndex++
        if (questionIndex >= 39) {
            // 已经达到最大问题索引，重新开始循环
            questionIndex = 0
        }
        MmkvStore2.putInt(StringDecoder.StringDecoder("", ""), questionIndex) //通过MMKV保存问题索引
    }

}
