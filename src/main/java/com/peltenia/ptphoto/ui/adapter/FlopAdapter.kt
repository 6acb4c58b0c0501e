/*
 * Shows a grid of prize cards built from BonusesBean items and runs a flip-card reveal. Binding
 * sets each cell's prize icon and amount, and a click on the card face calls flipCard with
 * isSwiped true. That call plays a looping PAG effect, moves the largest type-3 prize into the
 * clicked slot, then starts the back-flip animation. playOpenAnimation ends in
 * FlopOpenAnimationListener, which flips the remaining cells with isSwiped false. swapTopPrize
 * keeps data and the on-screen holders in step.
 */
package com.peltenia.ptphoto.ui.adapter

import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.data.model.bean.BonusesBean
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.libpag.PAGFile
import org.libpag.PAGView
import java.util.Collections

class FlopAdapter protected constructor() : BaseQuickAdapter<BonusesBean, BaseViewHolder>(0, null) {
    /**
     * Notified at the start of each clicked card's flip, before any animation runs; nothing is
     * notified while it is null.
     */
    private var listener: FlipListener? = null
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // convert is empty in this adapter, so all cell setup happens in this method.
        super.onBindViewHolder(holder, position)
        val bonusesBean = data[position]
        val ivCard: ImageView = holder.getView(R.id.iv_card)
        val ivPrize: ImageView = holder.getView(R.id.iv_prize)
        val pagView: PAGView = holder.getView(R.id.pag_view)
        val rlContent: RelativeLayout = holder.getView(R.id.rl_content)
        bindPrize(bonusesBean, holder.getView(R.id.iv_type), holder.getView(R.id.tv_amount))
        // The click captures the bind-time position, so it flips the slot this holder was bound
        // to.
        setOnclickNoRepeat(ivCard) {
            flipCard(position, true)
        }
    }
    /**
     * 换奖品
     */
    fun swapTopPrize(element: Int) {
        // Finds the type-3 prize with the largest rewardMoney. Ties keep the first index, and
        // starting the best value at -1 lets a zero reward still qualify. Example: types [1,3,3]
        // with rewards [5,10,20] give topPriceIndex 2.
        var topPriceIndex = -1
        var topClickIndex = -1
        data.forEachIndexed { index, bonusesBean ->
            if (bonusesBean.type == 3) {
                if (bonusesBean.rewardMoney > topClickIndex) {
                    topClickIndex = bonusesBean.rewardMoney
                    topPriceIndex = index
                }
            }
        }
        // With no type-3 item nothing changes. Otherwise the two cells are rebound crosswise
        // before data is swapped, so the clicked cell shows the top prize. For element 0 above,
        // cell 0 shows 20, cell 2 shows 5, and data becomes [item2, item1, item0]. Both positions
        // need a laid-out holder for the casts.
        if (topPriceIndex != -1) {
            val topHolder = (recyclerView.findViewHolderForLayoutPosition(element)) as BaseViewHolder
            bindPrize(data[topPriceIndex], topHolder.getView(R.id.iv_type), topHolder.getView(R.id.tv_amount))
            val clickHolder = (recyclerView.findViewHolderForLayoutPosition(topPriceIndex)) as BaseViewHolder
            bindPrize(data[element], clickHolder.getView(R.id.iv_type), clickHolder.getView(R.id.tv_amount))
            Collections.swap(data, topPriceIndex, element)
        }
    }

    /**
     * 翻卡
     */
    // ivCard 正面卡
    // ivPrize 后背卡
    // screenPos 卡牌位置
    // swipe 是否是点击的卡
    // 0 1 2
    // 3 4 5
    // 6 7 8
    fun flipCard(
        screenPos: Int,
        isSwiped: Boolean
    ) {
        // The cast expects the cell at screenPos to be laid out.
        val item = recyclerView.findViewHolderForLayoutPosition(screenPos) as BaseViewHolder
        // Only the clicked card plays the PAG effect, looped by repeat count -1, and takes the top
        // prize; cards flipped afterwards skip both.
        if (isSwiped) {
            listener?.onFlipStart()
            val pagView = item.getView<PAGView>(R.id.pag_view)
            val pagFile: PAGFile = PAGFile.Load(context.assets, StringDecoder.decode("", ""))
            pagView.visibility = View.VISIBLE
            pagView.setComposition(pagFile)
            pagView.setRepeatCount(-1)
            pagView.play()
            swapTopPrize(screenPos)
        }
        val ivCard = item.getView<ImageView>(R.id.iv_card)
        val ivPrize = item.getView<View>(R.id.iv_prize)
        val rlContent: RelativeLayout = item.getView(R.id.rl_content)
        val pagView = item.getView<PAGView>(R.id.pag_view)

        val anim_set = AnimationUtils.loadAnimation(context,
            R.anim.anima_back)
        anim_set.duration = 300
        // FlopFlipAnimationListener receives the card views, the isSwiped flag, this adapter and
        // the position, for use when the 300 ms flip ends.
        anim_set.setAnimationListener(
            FlopFlipAnimationListener(ivCard,rlContent,isSwiped,ivPrize,this,screenPos)
        )
        ivCard.startAnimation(anim_set)
    }

    fun playOpenAnimation(
        pagView: View,
        screenPos: Int,
        isSwiped: Boolean
    ) {
        val anim_set = AnimationUtils.loadAnimation(context,
            R.anim.anima_open)
        anim_set.duration = 300
        // When isSwiped is true, the listener flips every other grid cell once this 300 ms
        // animation ends.
        anim_set.setAnimationListener(
            FlopOpenAnimationListener(isSwiped,screenPos,this)
        )
        pagView.startAnimation(anim_set)
    }

    interface FlipListener{
        fun onFlipStart()
    }

    /**
     * Types 1 and 2 get their own icons and every other type gets the third. Each shows
     * rewardMoney passed through formatSignificant, with a decoded suffix appended.
     */
    fun bindPrize(bonusesBean: BonusesBean, ivType: ImageView, tvPriceValue: TextView) {
        if (bonusesBean.type == 1) {
            ivType.setImageResource(R.drawable.icon_flop_type_redbag)
            tvPriceValue.text = TextFormatter.formatSignificant(bonusesBean.rewardMoney.toString()) + StringDecoder.decode("", "")
        } else if (bonusesBean.type == 2) {
            ivType.setImageResource(R.drawable.icon_flop_type_ingots)
            tvPriceValue.text = TextFormatter.formatSignificant(bonusesBean.rewardMoney.toString()) + StringDecoder.decode("", "")
        } else {
            ivType.setImageResource(R.drawable.icon_flop_type_wechat)
            tvPriceValue.text = TextFormatter.formatSignificant(bonusesBean.rewardMoney.toString()) + StringDecoder.decode("", "")
        }
    }



    /**
     * Left empty because binding is done in onBindViewHolder.
     */
    override fun convert(holder: BaseViewHolder, item: BonusesBean) {

    }

}
