/*
 * Runs a two-choice listening quiz. Entries are read from an asset JSON file on a background
 * thread, and the quiz resumes at an index saved in MmkvStore2. Each entry's playUrl plays in a
 * loop while subjectName and errorAnswer1 are shown on random sides. A click on p or r compares
 * that side's text with subjectName, marks the result, reports it through requestViewModel and
 * calls scheduleNext. After 500 ms, scheduleNext advances and saves the index, then shows the next
 * entry. The player follows the fragment: it pauses on pause, starts on resume, stops on stop and
 * is released when the view is destroyed.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appInstance
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.databinding.FragmentHomeMusicBinding
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.AssetUtils
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.HomeMusicViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoTwoRepeat
import org.libpag.PAGFile

class HomeMusicFragment : BaseFragment1<HomeMusicViewModel, FragmentHomeMusicBinding>() {
    private val logTag = StringDecoder.decode("", "")
    private val requestViewModel by viewModels<RequestHomeViewModel>()


    /**
     * Position in dataList. It is read from MmkvStore2 when loading and written back by
     * scheduleNext, so the quiz resumes where it left off.
     */
    private var currentIndex = 0
    /**
     * Both are set only by showQuestion, and the click handlers compare them with subjectName.
     */
    private lateinit var leftAnswer: String
    private lateinit var rightAnswer: String
    private var dataList: ArrayList<HomeVideoEntity.RespData> = arrayListOf()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set true by either click handler. It goes back to false only in prepareMedia, and only when
     * currentVideo is non-null.
     */
    private var answered = false  //是否已答题


    private var currentVideo: HomeVideoEntity.RespData? = null


    /**
     * The player is reused through reset only if one exists, the fragment is resumed and an entry
     * is present. Otherwise a new MediaPlayer is assigned. Preparation is asynchronous, and start
     * runs only if the fragment is still resumed when preparation finishes.
     */
    fun prepareMedia() {
        if (mediaPlayer != null && isResumed && currentVideo != null) {
            mediaPlayer!!.reset()
        } else {
            mediaPlayer = MediaPlayer()
        }
        currentVideo?.let { video ->
            mediaPlayer!!.apply {
                setDataSource(video.playUrl.toString())
                isLooping = true
                prepareAsync()
                setOnPreparedListener { player ->
                    if (isResumed) {
                        player!!.start()
                    }
                }
            }
            // Answers stay locked from the click until the next entry's media begins preparing,
            // which is about 500 ms after showQuestion.
            answered = false
        }
    }

    /**
     * Nulling the field turns later mediaPlayer?. calls, such as in onPause or onResume, into
     * no-ops.
     */
    fun releasePlayer() {
        mediaPlayer?.let { player ->
            player.stop()
            player.release()
            mediaPlayer = null
        }
    }

    fun showQuestion(data: HomeVideoEntity.RespData?) {
        // Math.random()*10 lies in [0, 10) and truncates to 0..9, so %2 yields 0 or 1. For
        // example, 0.37 gives 3, then 1, which puts the correct answer on the right.
        val randInt = (Math.random() * 10).toInt() % 2
        LogUtils.i(logTag, StringDecoder.decode("", "") + randInt)
        if (randInt == 0) {
            // Because toString on a null receiver gives "null", a null data or field shows the
            // text "null" instead of throwing.
            leftAnswer = data?.subjectName.toString()
            rightAnswer = data?.errorAnswer1.toString()
        } else {
            leftAnswer = data?.errorAnswer1.toString()
            rightAnswer = data?.subjectName.toString()
        }
        mViewBind.o.text = leftAnswer
        mViewBind.q.text = rightAnswer
        // Resets the previous question's correct or fail backgrounds. The alt theme also recolors
        // both texts and uses the bt_ drawable instead of the bg_ one.
        if (AppConstants.isAltTheme()) {
            mViewBind.o.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            mViewBind.q.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bt_music_loacl_nor)
            mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bt_music_loacl_nor)
        } else {
            mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_nor)
            mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_nor)

        }


        // Stops the current audio. prepareMedia then resets or replaces the player 500 ms later
        // for the new entry.
        mediaPlayer?.stop()
        RxTimers.delay(500).subscribe {
            prepareMedia()
        }

    }


    override fun initView(savedInstanceState: Bundle?) {
        mediaPlayer = MediaPlayer()

        // A repeat click is answered with a toast. Otherwise the left text is checked against
        // subjectName, submit becomes 1 or 2, and reportUserAnswerData is sent 1 or 0 as its first
        // argument along with the entry id.
        setOnclickNoTwoRepeat(mViewBind.p) {
            if (answered) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoTwoRepeat
            }
            currentVideo?.apply {
                if (subjectName.equals(leftAnswer)) {
                    if (AppConstants.isAltTheme()) {
                        mViewBind.o.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    submit = 1
                    mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_correct)
                    requestViewModel.reportUserAnswerData(1, 0.00, 0, 10, 0, 0, this.id, sceneType = 2)
                } else {
                    if (AppConstants.isAltTheme()) {
                        mViewBind.o.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    submit = 2
                    mViewBind.p.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_fail)
                    requestViewModel.reportUserAnswerData(0, 0.00, 0, 10, 0, 0, this.id, sceneType = 2)

                }
                // Set before scheduleNext, so clicks during the 500 ms delay hit the toast branch.
                answered = true
                scheduleNext()
            }
        }

        // Same logic as the p handler, applied to the right-hand answer.
        setOnclickNoTwoRepeat(mViewBind.r) {
            if (answered) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoTwoRepeat
            }
            currentVideo?.apply {
                if (subjectName.equals(rightAnswer)) {
                    if (AppConstants.isAltTheme()) {
                        mViewBind.q.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    submit = 1
                    mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_correct)
                    requestViewModel.reportUserAnswerData(1, 0.00, 0, 10, 0, 0, this.id, sceneType = 2)
                } else {
                    if (AppConstants.isAltTheme()) {
                        mViewBind.q.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    }
                    submit = 2
                    mViewBind.r.setBackgroundResource(com.xzy.tqgjz.R.drawable.bg_music_loacl_fail)
                    requestViewModel.reportUserAnswerData(0, 0.00, 0, 10, 0, 0, this.id, sceneType = 2)
                }
                answered = true
                scheduleNext()
            }
        }



        val mAssetFile = PAGFile.Load(context?.resources?.assets, StringDecoder.decode("", ""))
        mViewBind.s?.setComposition(mAssetFile)
        // A repeat count of -1 makes the PAG animation loop indefinitely.
        mViewBind.s?.setRepeatCount(-1)
        mViewBind.s?.play()
        mViewBind.o.setBackGroundColor(StringDecoder.decode("", ""))
        mViewBind.q.setBackGroundColor(StringDecoder.decode("", ""))
        startLoadingVideos()

        // Any userCashInfo emission sets the app-wide cashLiveData to true.
        requestViewModel.userCashInfo.observe(viewLifecycleOwner) {
            appInstance().cashLiveData.value = true
        }
        // The loading indicator closes after a fixed 2000 ms, whether or not loading has finished.
        showLoading(StringDecoder.decode("", ""))
        RxTimers.delay(2000).subscribe {
            dismissLoading()
        }
    }

    fun startPlayback() {
        mediaPlayer?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        startPlayback()
    }

    /**
     * Stops only if playback is active at that moment.
     */
    override fun onStop() {
        super.onStop()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()

        }
    }

    //后台线程去读ASSETS
    fun startLoadingVideos() {
        // Parsing, the saved-index lookup and the bounds check run off the main thread.
        // showQuestion is posted to the UI thread through the activity, so nothing is shown if the
        // activity is null by then.
        try {
            Thread {
                val json = AssetUtils.readAssetText(context, StringDecoder.decode("", ""))
                val token = object : TypeToken<ApiResponse<ArrayList<HomeVideoEntity.RespData>>>() {}.type
                val videoResponse = GsonUtils.fromJson<Any>(json, token) as ApiResponse<ArrayList<HomeVideoEntity.RespData>>
                dataList = videoResponse.respData!!

                // 读取保存的索引
                currentIndex = MmkvStore2.getInt(StringDecoder.decode("", ""))
                // An out-of-range saved index restarts the quiz. For example, a saved 12 with 10
                // entries becomes 0.
                if (currentIndex >= dataList.size) {
                    currentIndex = 0
                }

                currentVideo = dataList[currentIndex]
                LogUtils.i(logTag, StringDecoder.decode("", "") + currentVideo)

                activity?.runOnUiThread { showQuestion(currentVideo) }
            }.start()
        } catch (e: Exception) {
            LogUtils.i(logTag, StringDecoder.decode("", "") + e)
        }
    }

    // 点击按钮后切换到下一个视频，并保存当前索引
    fun scheduleNext() {
        // Each step is delayed 500 ms so the correct or fail background stays visible briefly. The
        // index wraps at the end: with 3 entries, index 2 becomes 3 and then 0, and that value is
        // saved.
        RxTimers.delay(500).subscribe {
            currentIndex++

            if (currentIndex >= dataList.size) {
                currentIndex = 0
            }
            MmkvStore2.putInt(StringDecoder.decode("", ""), currentIndex) // 保存当前索引
            currentVideo = dataList[currentIndex]
            LogUtils.i(logTag, StringDecoder.decode("", "") + currentVideo)
            showQuestion(currentVideo)
        }
    }
}
