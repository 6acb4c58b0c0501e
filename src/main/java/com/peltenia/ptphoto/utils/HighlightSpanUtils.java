/*
 * Marks every regex match in a string by enlarging, colouring and bolding it, and can make each
 * match clickable through one shared listener. The returned SpannableString can be set on a
 * TextView directly. Clicks only arrive if that view uses a movement method such as
 * LinkMovementMethod.
 */
package com.peltenia.ptphoto.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Desc：富文本高亮工具类
 */
public class HighlightSpanUtils {

    /**
     * @param originalText 文本原文
     * @param regex        要高亮的字符规则
     * @param colorId      字体颜色
     * @param proportion   文字放大倍数
     */
    public static CharSequence highlight(String originalText, String regex,
                                         int colorId, Float proportion, View.OnClickListener onClickListener) {
        // colorId is applied as a colour value, not looked up as a resource, so callers must pass
        // a resolved ARGB int.
        SpannableString spannable = new SpannableString(originalText);
        // The regex is compiled on every call, and an invalid pattern throws
        // PatternSyntaxException to the caller.
        Matcher matcher = Pattern.compile(regex).matcher(spannable);
        // Matches are found left to right without overlap. For "a1b22" with the regex "\\d+", two
        // ranges are styled: [1,2) and [3,5).
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            //改变"比例大小"
            spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //改变"字体颜色"
            spannable.setSpan(new ForegroundColorSpan(colorId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //改变"字体粗细"
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //添加"点击事件"
            if (onClickListener != null) {
                // Each match gets its own ClickableSpan instance, but all of them call the same
                // listener, which receives the TextView rather than the matched text.
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        onClickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Setting the colour here keeps the ClickableSpan from painting the
                        // default link colour over the chosen one.
                        ds.setColor(colorId);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
}
