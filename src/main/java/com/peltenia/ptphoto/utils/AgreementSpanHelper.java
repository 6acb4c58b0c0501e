/*
 * Builds the welcome-dialog text in which two keywords become tappable, theme-coloured links that
 * open WebActivity. createWelcomeText reads the full sentence and both keywords from string
 * resources and passes them to buildAgreementText. buildAgreementText finds each keyword with
 * findRange and puts a LinkSpan and a colour span over it. Each LinkSpan carries an index, 0 for
 * the first keyword and 1 for the second, which picks the extras put on the Intent when it is
 * tapped. The same Context serves both resource lookup and activity launch.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.activity.WebActivity;

/** 模块名：协议提示文本SpanBuilder */
public class AgreementSpanHelper {

    private Context context;

    public AgreementSpanHelper(Context context) {
        this.context = context;
    }

    /**
     * 找出某个关键字在字符串中的起始和结束位置
     *
     * @param fullText  完整文本
     * @param keyword   要查找的关键字
     * @return start 和 end 的数组 [start, end]；未找到时 start 为 -1
     */
    private int[] findRange(String fullText, String keyword) {
        // Only the first occurrence counts. When the keyword is missing, start is -1 and end
        // becomes length - 1, so callers must test start before using the range; an empty keyword
        // gives [0, 0].
        int start = fullText.indexOf(keyword);
        int end = start + keyword.length();
        return new int[]{start, end};
    }

    private class LinkSpan extends ClickableSpan {

        int linkIndex;

        LinkSpan(int linkIndex) {
            this.linkIndex = linkIndex;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, WebActivity.class);
            // Index 0 comes from the first keyword and any other value from the second; both
            // branches put three extras of the same shape but with different values.
            if (linkIndex == 0) {
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                                ""));
                intent.putExtra(StringDecoder.decode("", ""), true);
            } else {
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                                ""));
                intent.putExtra(StringDecoder.decode("", ""), true);
            }

            // A failing launch is swallowed, so the tap then does nothing visible.
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Because super is not called, the default link colour and underline are not applied,
            // so the colour comes only from the ForegroundColorSpan set beside it.
            ds.setUnderlineText(false);
        }
    }

    /**
     * 构建完整的提示文本
     */
    private SpannableStringBuilder buildAgreementText(String fullText, String keyword1, String keyword2) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(fullText);

        // 高亮颜色
        ForegroundColorSpan ssColor1 = new ForegroundColorSpan(
                context.getResources().getColor(R.color.theme_color));
        // Two separate span objects are needed, because attaching one span instance a second time
        // to the same text moves it rather than adding a copy.
        ForegroundColorSpan ssColor2 = new ForegroundColorSpan(
                context.getResources().getColor(R.color.theme_color));

        // 关键词高亮
        int[] range1 = findRange(fullText, keyword1);
        int[] range2 = findRange(fullText, keyword2);

        // A keyword that is not found leaves its part of the text plain, with no link and no
        // colour.
        if (range1[0] >= 0) {
            // EXCLUSIVE_INCLUSIVE lets text inserted right after the keyword join the span, while
            // text inserted before it does not.
            sb.setSpan(new LinkSpan(0), range1[0], range1[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.setSpan(ssColor1, range1[0], range1[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (range2[0] >= 0) {
            sb.setSpan(new LinkSpan(1), range2[0], range2[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            sb.setSpan(ssColor2, range2[0], range2[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    /**
     * 构建带协议链接的欢迎提示
     *
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder createWelcomeText() {
        // The three string resources are resolved on each call, so the text follows the current
        // locale.
        return buildAgreementText(context.getString(R.string.dialog_welcome_info),
                context.getString(R.string.str_dialog_user_license),
                context.getString(R.string.str_dialog_privacy_policy));
    }
}
