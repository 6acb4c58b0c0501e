/*
 * Binds each VIP price option of a list into a card row: it writes the option's name, the price to
 * pay and a per-period price string, then colors the card and its texts by the skin AppConstants
 * reports and by whether the option is marked selected. The page supplies the list and an
 * OnPriceClickListener. The list's beans carry the selection in their isSelect flag, which this
 * adapter rewrites on click. A click first calls the listener with the option's bean, position,
 * shown price and per-period string, then marks only the clicked row selected and rebinds the
 * whole list, so convert runs again for every row and restyles it.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.utils.AppConstants
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 开通VIP价格的适配器
 * @property listener OnPriceClickListener
 */
class OpenVipPriceAdapter(priceList: ArrayList<VipPriceConfigItemBean.PayVipConfigVOBean>, private val listener: OnPriceClickListener
) :
        BaseQuickAdapter<VipPriceConfigItemBean.PayVipConfigVOBean, BaseViewHolder>(R.layout.item_open_vip_price, priceList) {


    /**
     *  接口回调，通知页面点击了哪一项
     */
    fun interface OnPriceClickListener {
        /**
         * 点击了列表
         * @param bean 当前项的实体类
         */
        fun onPriceClick(bean: VipPriceConfigItemBean.PayVipConfigVOBean, position: Int, vipPrice : String, diaryPrice : String)
    }



    /**
     * 绑定Adapter与item
     * @param holder BaseViewHolder
     * @param bean PayVipConfigVOBean
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, bean: VipPriceConfigItemBean.PayVipConfigVOBean) {
        // All five views are looked up on every bind because a row view may be reused for another
        // bean; realPriceTv and the per-period string are also read later by the click handler.
        val itemView = holder.getView<ShapeLinearLayout>(R.id.price_item)
        val originalPriceTv = holder.getView<ShapeTextView>(R.id.original_price)   //平均单价
        val vipNameTv = holder.getView<TextView>(R.id.vip_price_type) //vip名称
        // The text this view holds when the row is clicked is what the listener receives as
        // vipPrice.
        val realPriceTv = holder.getView<ShapeTextView>(R.id.real_price)   //vip价格
        val realTripTv = holder.getView<ShapeTextView>(R.id.real_price_trip)

        //初始化vip名字
        if (bean.cardTitle != null) {
            // When cardTitle is null the title text is not touched, so a reused row keeps whatever
            // title the view already showed.
            holder?.setText(R.id.vip_price_type, bean.cardTitle)
        }

        // Per-period string handed to the listener on click; every cardType branch below reassigns
        // it, so this empty start value never reaches the listener.
        var diaryPriceValue = ""
        //设置vip价格
        if (bean.preferentialPrice <= 0) {
            // A preferentialPrice of zero or below counts as no discount, so originalPrice is
            // shown instead; for example preferentialPrice 0 with originalPrice 68 shows 68, while
            // preferentialPrice 48 shows 48.
            holder?.setText(R.id.real_price, bean.originalPrice.toString() + "")
        } else {
            holder?.setText(R.id.real_price, bean.preferentialPrice.toString() + "")
        }

        //设置平均单价
        if (bean?.cardType == 6) {
            // cardType 6 gets a fixed decoded text rather than a computed per-period price, and
            // the same decoded value becomes the listener's string.
            originalPriceTv.text = StringDecoder.decode("","")
            diaryPriceValue = StringDecoder.decode("","")
        } else if (bean?.cardType == 2) {
            // cardType 2 divides the discounted price by 7, 3 by 30, 4 by 90 and 5 by 365; for
            // example preferentialPrice 90 with cardType 4 gives 90 / 90 = 1 before
            // TextFormatter.formatFloor formats it and the decoded suffix is appended. The
            // division always uses preferentialPrice, even when the price shown above came from
            // originalPrice. The shown text and the listener's string are built by the same
            // expression, so change both lines of a branch together.
            originalPriceTv.text = "" + TextFormatter.formatFloor(bean.preferentialPrice / 7) +StringDecoder.decode("","")
            diaryPriceValue = ""+ TextFormatter.formatFloor(bean.preferentialPrice / 7) + StringDecoder.decode("","")
        } else if (bean?.cardType == 3) {
            originalPriceTv.text = "" + TextFormatter.formatFloor(bean.preferentialPrice / 30) +StringDecoder.decode("","")
            diaryPriceValue = ""+ TextFormatter.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
        } else if (bean?.cardType == 4) {
            originalPriceTv.text = "" + TextFormatter.formatFloor(bean.preferentialPrice / 90) +StringDecoder.decode("","")
            diaryPriceValue = ""+ TextFormatter.formatFloor(bean.preferentialPrice / 90) + StringDecoder.decode("","")
        } else if (bean?.cardType == 5) {
            originalPriceTv.text = "" + TextFormatter.formatFloor(bean.preferentialPrice / 365) +StringDecoder.decode("","")
            diaryPriceValue = ""+ TextFormatter.formatFloor(bean.preferentialPrice / 365) + StringDecoder.decode("","")
        } else {
            // Card types other than 2 to 6 use the same divisor of 30 as cardType 3.
            originalPriceTv.text = "" + TextFormatter.formatFloor(bean.preferentialPrice / 30) +StringDecoder.decode("","")
            diaryPriceValue = "" + TextFormatter.formatFloor(bean.preferentialPrice / 30) + StringDecoder.decode("","")
        }


        //设置样式，和item选中状态的边框颜色
        if (bean.isSelect){
            // 选中状态背景
            if (AppConstants.isSolidSelectedSkin() || AppConstants.isSolidSkin()) {
                // Selected-row background: the skin checks are tried in order and only the first
                // match runs, so a skin that passes several checks gets the earliest branch. Each
                // branch reads the row's shapeDrawableBuilder, makes its color calls and ends with
                // e(). Color.parseColor throws IllegalArgumentException if a decoded string is not
                // a valid color.
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isSolidSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.e()
            }else if (AppConstants.isStrokeSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isDualGradientSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientStrokeSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.n(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.e()
            }else if (AppConstants.isOutlineSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientTextSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isAltGradientTextSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            } else {
                // Fallback for skins that match none of the checks above.
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }
            // Text colors for the selected row are set only for the dual-gradient,
            // gradient-stroke, outline and both gradient-text skins. For any other skin the four
            // text views keep the colors they already have from the layout or from an earlier bind
            // of the same view.
            if (AppConstants.isDualGradientSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realTripTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConstants.isGradientStrokeSkin() || AppConstants.isOutlineSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realTripTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConstants.isGradientTextSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                // Both gradient-text skins give realTripTv and realPriceTv two-color text through
                // their textColorBuilder, each with g() taking two colors followed by c(), in the
                // same order on both views.
                val tripColorBuilder = realTripTv.textColorBuilder
                tripColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                tripColorBuilder.c()
                val priceColorBuilder = realPriceTv.textColorBuilder
                priceColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                priceColorBuilder.c()
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConstants.isAltGradientTextSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                val tripColorBuilder = realTripTv.textColorBuilder
                tripColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                tripColorBuilder.c()
                val priceColorBuilder = realPriceTv.textColorBuilder
                priceColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                priceColorBuilder.c()
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            }
        }else{
            // 未选中状态背景
            if (AppConstants.isSolidSkin()) {
                // Unselected-row background follows the same first-match order as the selected
                // case, but here the first check is isSolidSkin alone, and the final else again
                // covers skins with no branch of their own.
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.e()
            }else if (AppConstants.isStrokeSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isDualGradientSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientStrokeSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.q(
                    Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("",""))
                )
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isOutlineSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isGradientTextSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else if (AppConstants.isAltGradientTextSkin()) {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.m(Color.parseColor(StringDecoder.decode("","")), Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }else {
                val shapeDrawableBuilder = itemView.shapeDrawableBuilder
                shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("","")))
                shapeDrawableBuilder.e()
            }
            // Unselected text colors: the gradient-stroke, outline and both gradient-text skins
            // share one branch that gives the two price views two-color text. Solid, gradient,
            // stroke and fallback skins set no text color here, so those views keep their current
            // colors.
            if (AppConstants.isDualGradientSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realTripTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                realPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            } else if (AppConstants.isGradientStrokeSkin() || AppConstants.isOutlineSkin() || AppConstants.isGradientTextSkin() || AppConstants.isAltGradientTextSkin()) {
                vipNameTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
                val tripColorBuilder = realTripTv.textColorBuilder
                tripColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                tripColorBuilder.c()
                val priceColorBuilder = realPriceTv.textColorBuilder
                priceColorBuilder.g(Color.parseColor(StringDecoder.decode("","")),
                    Color.parseColor(StringDecoder.decode("","")))
                priceColorBuilder.c()
                originalPriceTv.setTextColor(Color.parseColor(StringDecoder.decode("","")))
            }
        }

        /**
         * 防抖点击，Item点击事件
         */
        setOnclickNoRepeat(itemView) {
            //回掉给页面，当前点击的是哪一个，取出对应的值信息
            listener.onPriceClick(bean, holder.position, realPriceTv.text.toString(), diaryPriceValue)
            // Runs once the no-repeat click guard lets the click through. The listener is called
            // first, while bean.isSelect still holds its old value, with holder.position, the
            // price text as currently shown and diaryPriceValue as computed during this bind; only
            // then does the loop below rewrite the selection.
            var index = 0
            // Walks the adapter's whole data list and sets isSelect true only where the index
            // equals the clicked position, so exactly one bean ends up selected when that position
            // is inside the list and none when it is not; for example clicking position 2 of four
            // beans leaves false, false, true, false. notifyDataSetChanged then rebinds every row,
            // so convert restyles them all from the new flags.
            for (data in this@OpenVipPriceAdapter.data) {
                data.isSelect = index == holder.position
                index++
            }
            //更新列表
            notifyDataSetChanged()
        }
    }
}
