/*
 * Plays a PAG animation once when the knowledge image is tapped, then shows a dialog titled with a
 * text picked at random. initView must run first: it attaches the animation listener and sets
 * currentText, which onAnimationEnd reads. When the animation ends, the listener hides the view,
 * calls initData and shows the dialog.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.widget.ImageView
import com.peltenia.ptphoto.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentWisdomTreeBinding
import com.peltenia.ptphoto.ui.widget.dialog.WisdomTreeDialog
import com.peltenia.ptphoto.utils.StringTable
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.random.Random

/*
* 智慧树
* */
class WisdomTreeFragment : BaseFragment1<RankingViewModel, FragmentWisdomTreeBinding>() {
    private var texts: List<String> = mutableListOf<String>();
    /**
     * Null until initView picks an entry from texts; each later tap shows this same text.
     */
    var currentText: String? = null
    companion object{
        val label: String = StringDecoder.decode("","")
        fun argKey(): String = label
    }
    fun randomInt(start: Int, end: Int): Int { //获取随机数的方法
        // Seeded from the clock, so two calls within the same millisecond return the same number.
        val random = Random(System.currentTimeMillis())
        // The upper bound of nextInt is exclusive, so end + 1 makes the range inclusive;
        // randomInt(0, 25) returns 0 through 25.
        val result = random.nextInt(start, end + 1)
        return result
    }
    val wisdomTreeDialog : WisdomTreeDialog by lazy {
        // Built lazily on the first animation end, and the same instance is reused for every later
        // show.
        WisdomTreeDialog {
        }
    }
    override fun initView(savedInstanceState: Bundle?){
        setOnclick()
        val pagFile = PAGFile.Load(context?.getAssets(), StringDecoder.decode("","")) //设置路径
        val pagView = view?.findViewById<PAGView>(R.id.pag_anim)
        if (pagView != null) {
            pagView.setComposition(pagFile)
            // A repeat count of 1 plays the composition once per play(), so each tap ends in one
            // onAnimationEnd.
            pagView.setRepeatCount(1)
            val pagAnimListener = PagAnimListener(pagView,this)
            pagView.addListener(pagAnimListener)
        }
        texts = StringTable().getStrings()
        val start = 0;
        val end = 25;
        val randomInt = randomInt(start,end)
        // Index 25 can be drawn, so texts needs at least 26 entries.
        currentText = texts[randomInt]
    }
    private class  PagAnimListener(private val pagView : PAGView, private val fragment: WisdomTreeFragment): PAGView.PAGViewListener{
        override fun onAnimationStart(view: PAGView) {

        }

        override fun onAnimationEnd(view: PAGView) {
            pagView.gone()
            fragment.initData()
            // If the fragment has no activity, the manager is null and no dialog is shown.
            val fragmentManager = fragment.activity?.supportFragmentManager
            fragmentManager?.let {
                fragment.wisdomTreeDialog.apply {
                    setTitle(fragment.currentText)
                }
                fragment.wisdomTreeDialog.show(it,it.javaClass.simpleName)
            }
        }

        override fun onAnimationCancel(view: PAGView) {

        }

        override fun onAnimationRepeat(view: PAGView) {

        }

        override fun onAnimationUpdate(view: PAGView?) {

        }
    }
    /** 设置onclick.  */
    private fun setOnclick() {
        setOnclickNoRepeat(mViewBind.back) {
            nav().navigateUp()
        }
        val imgGetKnowledge = view?.findViewById<ImageView>(R.id.img_get_knowledge)
        setOnclickNoRepeat(imgGetKnowledge){
            if(it == view?.findViewById<ImageView>(R.id.img_get_knowledge)){
                val pagView = view?.findViewById<PAGView>(R.id.pag_anim)
                // Undoes the gone() set at the end of the last run, so each tap can replay the
                // animation.
                pagView?.visible()
                pagView?.play()
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
