/*
 * Fills placeholder keys in notification titles and subtitles with live values. buildContent
 * copies the caller's map and draws two random numbers from the given ranges. It reads counters
 * and money amounts from MmkvStore2 and adds them under fixed keys. replaceKeywords then
 * substitutes every key in the text and in the optional keyword string. The replace wrappers feed
 * a bean's title or subtitle settings through buildContent, write the replaced keyword back into
 * the bean and return the replaced text, or "" when the bean or text is missing.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.AppUtil;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.app.util.TextFormatter;
import com.peltenia.ptphoto.commonfunction.notification.bean.NotificationBean;
import com.peltenia.ptphoto.commonfunction.notification.bean.OngoingNotificationBean;
import com.peltenia.ptphoto.utils.BrandChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class NotificationTextUtils {

    public static class ReplacedText {
        private String text;
        private String keyword;

        public String getKeyword() {
            return this.keyword;
        }

        public String getText() {
            return this.text;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setFirstValue(int firstValue) {
        }

        public void setSecondValue(int secondValue) {
        }
    }

    /**
     * Returns null when the text is empty. Caller entries are copied first and computed values are
     * put afterwards, so a caller entry with the same key is overwritten; the caller's own map is
     * not changed.
     */
    public static ReplacedText buildContent(String text, int titleMinValue1, int titleMaxValue1, int titleMinValue2, int titleMaxValue2, Map<String, String> cacheData, String keywords, int cleanType, String contentDetNums) {
        Map<String, String> cache = new HashMap<>();
        if (cacheData != null) {
            cache.putAll(cacheData);
        }
        ReplacedText replacedText = null;
        if (!TextUtils.isEmpty(text)) {
            replacedText = new ReplacedText();
            int firstValue = randomInRange(titleMinValue1, titleMaxValue1);
            int secondValue = randomInRange(titleMinValue2, titleMaxValue2);
            replacedText.setFirstValue(firstValue);
            replacedText.setSecondValue(secondValue);
            int totalCleanCount = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            int todayCleanCount = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            int withdrawPhoneDayCountLimit = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            int withdrawCount = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            double waitEarnedMoney = MmkvStore2.INSTANCE.getDouble(StringDecoder.decode("", ""), 0.0);
            double mostUnreceivedMoney = AppUtil.INSTANCE.getMaxUnreceivedMoney(waitEarnedMoney);
            String moneyDifferenceValue = TextFormatter.INSTANCE.formatFloor(mostUnreceivedMoney - waitEarnedMoney);
            // The negated test sends zero, negative and NaN differences to a fixed fallback. For
            // example, if the waiting amount already exceeds the maximum, the difference is
            // negative and the fallback is used.
            if (!(Double.parseDouble(moneyDifferenceValue) > 0)) {
                moneyDifferenceValue = StringDecoder.decode("", "");
            }
            double totalEarningNum = MmkvStore2.INSTANCE.getDouble(StringDecoder.decode("", ""));
            cache.put(StringDecoder.decode("", ""), String.valueOf(firstValue));
            cache.put(StringDecoder.decode("", ""), String.valueOf(secondValue));
            cache.put(StringDecoder.decode("", ""), BrandChannel.getChannelName());
            // All three replace wrappers pass null here, and replaceKeywords turns a null value
            // into an empty string, so this key is simply erased from the text.
            cache.put(StringDecoder.decode("", ""), contentDetNums);
            cache.put(StringDecoder.decode("", ""), String.valueOf(totalCleanCount));
            cache.put(StringDecoder.decode("", ""), String.valueOf(todayCleanCount));
            // Integer percentage of today's count over the total: today 3 and total 12 give
            // 3*100/12 = 25 before the suffix. A total of 0 gives 0 instead of dividing by zero.
            cache.put(StringDecoder.decode("", ""), String.valueOf(totalCleanCount > 0 ? todayCleanCount * 100 / totalCleanCount : 0) + StringDecoder.decode("", ""));
            // Remaining withdrawals never go below zero: a limit of 3 and a count of 1 give 2, and
            // a count of 3 or more gives 0.
            cache.put(StringDecoder.decode("", ""), String.valueOf(withdrawPhoneDayCountLimit > withdrawCount ? (withdrawPhoneDayCountLimit - withdrawCount) : 0));
            cache.put(StringDecoder.decode("", ""), moneyDifferenceValue);
            cache.put(StringDecoder.decode("", ""), String.valueOf(mostUnreceivedMoney));
            String totalEarningNumStr = TextFormatter.INSTANCE.formatSignificant(totalEarningNum + "");
            cache.put(StringDecoder.decode("", ""), totalEarningNumStr);
            replacedText.setText(replaceKeywords(text, cache));
            if (!TextUtils.isEmpty(keywords)) {
                replacedText.setKeyword(replaceKeywords(keywords, cache));
            }
        }
        return replacedText;
    }

    /**
     * Picks uniformly from min up to min plus the distance between the bounds. (10, 20) gives 10
     * to 20 inclusive and (0, 0) always gives 0, but reversed bounds (20, 10) give 20 to 30. If
     * max - min overflows, the bound can be zero or negative and nextInt throws
     * IllegalArgumentException.
     */
    public static int randomInRange(int min, int max) {
        return min + new Random().nextInt(Math.abs(max - min) + 1);
    }

    public static String replaceOngoingSubtitle(OngoingNotificationBean notificationBean, String subtitle, String keywords, int subtitleMinValue1, int subtitleMaxValue1, int subtitleMinValue2, int subtitleMaxValue2, Map<String, String> cacheData) {
        if (notificationBean != null) {
            // An empty subtitle makes buildContent return null, so "" comes back and the bean's
            // keyword is left as it was.
            ReplacedText allReplacedText = buildContent(subtitle, subtitleMinValue1, subtitleMaxValue1, subtitleMinValue2, subtitleMaxValue2, cacheData, keywords, notificationBean.getCleanType(), null);
            if (allReplacedText != null) {
                notificationBean.setSubtitleKeywordReplace(allReplacedText.getKeyword());
                return allReplacedText.getText();
            }
        }
        return "";
    }

    public static String replaceTitle(NotificationBean notificationBean, Map<String, String> cacheData) {
        if (notificationBean != null) {
            // Reads the title text, both value ranges and the keyword from the bean itself.
            ReplacedText titleReplacedText = buildContent(notificationBean.getTitle(), notificationBean.getTitleMinValue1(),
                    notificationBean.getTitleMaxValue1(), notificationBean.getTitleMinValue2(), notificationBean.getTitleMaxValue2(), cacheData, notificationBean.getTitleKeyword(), notificationBean.getCleanType(), null);
            if (titleReplacedText != null) {
                notificationBean.setTitleKeywordReplace(titleReplacedText.getKeyword());
                return titleReplacedText.getText();
            }
        }
        return "";
    }

    public static String replaceOngoingTitle(OngoingNotificationBean notificationBean, String title, String keywords, int titleMinValue1, int titleMaxValue1, Map<String, String> cacheData) {
        if (notificationBean != null) {
            // The second range is fixed at 0 to 0, so that placeholder always becomes 0.
            ReplacedText titleReplacedText = buildContent(title, titleMinValue1, titleMaxValue1, 0, 0, cacheData, keywords, notificationBean.getCleanType(), null);
            if (titleReplacedText != null) {
                notificationBean.setTitleKeywordReplace(titleReplacedText.getKeyword());
                return titleReplacedText.getText();
            }
        }
        return "";
    }

    /**
     * Replaces every literal occurrence of each non-empty key with its value, or with "" when the
     * value is null; String.replace does not treat the key as a regex. Keys come in HashMap order,
     * which is unspecified, so the result can depend on that order when one key contains another
     * or a value contains a key. Empty keys are skipped because replacing "" would insert the
     * value between every character.
     */
    public static String replaceKeywords(String text, Map<String, String> cacheData) {
        if (cacheData != null && text != null) {
            for (Map.Entry<String, String> entry : cacheData.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    String value = entry.getValue();
                    if (value != null) {
                        text = text.replace(key, value);
                    } else {
                        text = text.replace(key, "");
                    }
                }
            }
        }
        return text;
    }
}
