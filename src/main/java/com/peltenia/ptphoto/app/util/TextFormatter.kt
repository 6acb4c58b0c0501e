/*
 * Formats numbers and text for display. formatSignificant rounds a numeric string to eight
 * significant digits. formatFloor rounds down with a pattern taken from the decoder.
 * highlightKeywords colours every regex match of each keyword. Each keyword first passes through
 * stripKeywords, which puts a backslash in front of every occurrence of fourteen listed strings
 * before the keyword is compiled as a pattern.
 */
package com.peltenia.ptphoto.app.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.peltenia.ptphoto.StringDecoder
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

object TextFormatter {

    /**
     * 保留8位有效数字并去除尾部零，转换失败时返回空字符串
     */
    fun formatSignificant(originalStr: String): String {
        // A string that is not numeric, such as "abc", or one that parses to NaN or Infinity
        // throws inside the try, and the method returns "".
        return try {
            // 步骤1：转换为 double（异常时捕获）
            val originalDouble = originalStr.toDouble()

            // 步骤2：创建 MathContext，8为有效数字（从左侧第一个非零数字开始）
            val mc = MathContext(8)

            // 步骤3：转换为 BigDecimal，四舍五入保留8位有效数字
            val bigDecimal = BigDecimal(originalDouble, mc)

            // 步骤4：去除小数点后的尾部零（如 55555555.00000000 → 55555555）
            val trimmedBigDecimal = bigDecimal.stripTrailingZeros()
            // toPlainString keeps exponent notation out of the output: "1200" strips to 1.2E+3 but
            // prints as "1200", and "123.456789012" prints as "123.45679".
            trimmedBigDecimal.toPlainString()
        } catch (e: Throwable) {
            ""
        }
    }

    fun stripKeywords(keyword: String): String {
        var filterkeyword = keyword
        if (!TextUtils.isEmpty(filterkeyword)) {
            val encodeBlacklist = arrayOf<String>(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )

            // The loop bound matches the 14 entries in the array.
            for (i in 0..13) {
                val filter = encodeBlacklist[i]
                if (filterkeyword!!.contains(filter)) {
                    val replacement = "\\$filter"
                    // Each occurrence of the entry gets one backslash in front of it. Later
                    // entries act on the string that earlier entries have already rewritten.
                    filterkeyword = filterkeyword.replace(filter, replacement, false)
                }
            }
        }

        return filterkeyword
    }

    fun formatFloor(price: Double): String {
        // FLOOR rounds toward negative infinity, so negative values move away from zero; with two
        // decimals, 1.239 becomes 1.23 and -1.239 becomes -1.24.
        val df = DecimalFormat(StringDecoder.decode("", ""))
        df.roundingMode = RoundingMode.FLOOR//向下截取
        return df.format(price)
    }
    /**
     * 高亮关键词文本
     *
     * @param content   原始文本内容
     * @param color     高亮颜色（如 "#FF6600"）
     * @param keywords  要高亮的关键词列表（支持多个关键词）
     * @return          高亮后的 SpannableString
     */
    fun highlightKeywords(
        content: String?,
        color: String?,
        vararg keywords: String
    ): SpannableString {
        // Null or empty content returns an empty span without compiling any keyword.
        if (TextUtils.isEmpty(content)) {
            return SpannableString("")
        }
        val spannable = SpannableString(content)

        // 遍历所有关键词，逐个查找并设置颜色
        keywords.forEach { keyword ->
            // 构建正则表达式（处理转义字符时可拓展）
            val regex = Pattern.compile(TextFormatter.stripKeywords(keyword))
            val matcher = regex.matcher(spannable)

            // 查找所有匹配项并设置高亮
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // parseColor runs once per match and throws for a null or malformed colour string,
                // but only when some keyword matches. When keywords overlap, a later keyword's
                // span is added on top of the earlier one.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor(color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }
}
