/*
 * Holds one resident notification as flat data, grouped by field prefix. Shared settings come
 * first (ids, start and end times, a user status list, reset and interval values and four flags),
 * then the first show with no prefix. Three further display states follow, prefixed unexecuted2,
 * unexecuted3 and executed, each with the same sixteen fields, and then two entries prefixed
 * entry1 and entry2 with nine fields each. Every field has a getter, and only the two
 * keyword-replace texts have setters. All other values therefore come in through reflection or
 * deserialization and read as 0, false or null when absent. Getters return stored lists
 * themselves, not copies.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One resident (ongoing) notification from the notice config: its show window and user statuses, the texts and
 * landing of the first show, of the 2nd and 3rd unexecuted shows and of the executed state, and its two entries.
 */
public class OngoingNotificationBean implements Serializable {
    /**
     * id and notificationId are two separate ints; nothing here ties one to the other, and both
     * read 0 when absent.
     */
    private int id;
    private int notificationId;
    /**
     * noticeType and from are plain ints whose values this class does not interpret.
     */
    private int noticeType;
    private int from;
    /**
     * Start and end are longs that read 0 when absent; no order between them is kept, so an end
     * before the start is held as given, and the unit is not fixed by this class.
     */
    private long noticeStartTime;
    private long noticeEndTime;
    /**
     * Declared as List, unlike the ArrayList path fields below; it is null when absent, and the
     * getter hands out this list itself, so a caller's edits change the bean.
     */
    private List<Integer> displayUserStatus;
    /**
     * resetTime is a long like the start and end times, while unexecutedInterval is an int, which
     * cannot hold more than 2147483647.
     */
    private long resetTime;
    private int unexecutedInterval;
    /**
     * These four flags read false when absent, so a missing flag cannot be told apart from one
     * sent as false.
     */
    private boolean openAppBlacklist;
    private boolean blockDeveloper;
    private boolean blockDeveloperConnectComputer;
    private boolean putCardEffective;
    /**
     * The twelve first-show fields, from icon through the path delay, match the twelve public
     * fields of StepOngoingNotification by name and type.
     */
    private String icon;
    private String clickUrl;
    private int clickType;
    private int cleanType;
    private String title;
    private String titleKeyword;
    /**
     * The name titleKeyWorldColor is used as it stands in both this class and
     * StepOngoingNotification; Java serialization and reflection-based parsing match on field
     * names, so renaming it in one place breaks that match.
     */
    private String titleKeyWorldColor;
    /**
     * Title has one min/max pair; no order between min and max is kept, so a min of 5 with a max
     * of 3 is stored as given, and both read 0 when absent.
     */
    private int titleMinValue1;
    private int titleMaxValue1;
    /**
     * titleKeywordReplace and subtitleKeywordReplace are the only fields with setters, so they
     * alone can change after the bean is filled; both stay null until set.
     */
    private String titleKeywordReplace;
    private String subtitle;
    private String subtitleKeyword;
    private String subtitleKeywordColor;
    /**
     * Subtitle has two min/max pairs where the title has one; each value reads 0 when absent.
     */
    private int subtitleMinValue1;
    private int subtitleMaxValue1;
    private int subtitleMinValue2;
    private int subtitleMaxValue2;
    private String subtitleKeywordReplace;
    /**
     * Each display state carries its own path list and delay: this pair for the first show, then
     * one pair each in the unexecuted2, unexecuted3 and executed groups; lists are null when
     * absent.
     */
    private ArrayList<Integer> privateUserPath;
    private int privateUserPathDelayTime;
    /**
     * Second unexecuted show, sixteen fields: it has PicInfo, LandingUrl and LandingType instead
     * of icon, clickUrl and clickType, TitleColor and SubtitleColor for colors, one min/max pair
     * per text, and no replace text.
     */
    private String unexecuted2PicInfo;
    private String unexecuted2LandingUrl;
    private int unexecuted2LandingType;
    private int unexecuted2CleanType;
    private String unexecuted2Title;
    private String unexecuted2TitleKeyword;
    private String unexecuted2TitleColor;
    private int unexecuted2TitleMinValue1;
    private int unexecuted2TitleMaxValue1;
    private String unexecuted2Subtitle;
    private String unexecuted2SubtitleKeyword;
    private String unexecuted2SubtitleColor;
    private int unexecuted2SubtitleMinValue1;
    private int unexecuted2SubtitleMaxValue1;
    private ArrayList<Integer> unexecuted2PrivateUserPath;
    private int unexecuted2PrivateUserPathDelayTime;
    /**
     * Third unexecuted show: the same sixteen fields as the unexecuted2 group, in the same order,
     * each holding its own value.
     */
    private String unexecuted3PicInfo;
    private String unexecuted3LandingUrl;
    private int unexecuted3LandingType;
    private int unexecuted3CleanType;
    private String unexecuted3Title;
    private String unexecuted3TitleKeyword;
    private String unexecuted3TitleColor;
    private int unexecuted3TitleMinValue1;
    private int unexecuted3TitleMaxValue1;
    private String unexecuted3Subtitle;
    private String unexecuted3SubtitleKeyword;
    private String unexecuted3SubtitleColor;
    private int unexecuted3SubtitleMinValue1;
    private int unexecuted3SubtitleMaxValue1;
    private ArrayList<Integer> unexecuted3PrivateUserPath;
    private int unexecuted3PrivateUserPathDelayTime;
    /**
     * Executed state: the same sixteen-field layout again, so the field order matches the two
     * unexecuted groups one for one.
     */
    private String executedPicInfo;
    private String executedLandingUrl;
    private int executedLandingType;
    private int executedCleanType;
    private String executedTitle;
    private String executedTitleKeyword;
    private String executedTitleColor;
    private int executedTitleMinValue1;
    private int executedTitleMaxValue1;
    private String executedSubtitle;
    private String executedSubtitleKeyword;
    private String executedSubtitleColor;
    private int executedSubtitleMinValue1;
    private int executedSubtitleMaxValue1;
    private ArrayList<Integer> executedPrivateUserPath;
    private int executedPrivateUserPathDelayTime;
    /**
     * singleButtonText reads null when absent, and closeEntry reads false, so a missing closeEntry
     * cannot be told apart from an explicit false.
     */
    private String singleButtonText;
    private boolean closeEntry;
    /**
     * Entry 1 holds nine fields, from PicInfo to its path delay; entry 2 below repeats the same
     * nine with the entry2 prefix.
     */
    private String entry1PicInfo;
    private String entry1PicName;
    private String entry1IconInfo;
    private String entry1LandingUrl;
    private boolean entry1ShowTips;
    /**
     * Display count and circle interval are ints that read 0 when absent; this class sets no bound
     * on either.
     */
    private int entry1DisplayTimes;
    private int entry1CircleTimeInterval;
    /**
     * Entry path lists are null when absent and are handed out uncopied by their getters.
     */
    private ArrayList<Integer> entry1PrivateUserPath;
    private int entry1PrivateUserPathDelayTime;
    /**
     * Second entry, matching entry 1 field for field, with each value held separately.
     */
    private String entry2PicInfo;
    private String entry2PicName;
    private String entry2IconInfo;
    private String entry2LandingUrl;
    private boolean entry2ShowTips;
    private int entry2DisplayTimes;
    private int entry2CircleTimeInterval;
    private ArrayList<Integer> entry2PrivateUserPath;
    private int entry2PrivateUserPathDelayTime;

    public int getId() {
        return id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public int getFrom() {
        return from;
    }

    public long getNoticeStartTime() {
        return noticeStartTime;
    }

    public long getNoticeEndTime() {
        return noticeEndTime;
    }

    /**
     * Returns the stored list itself; null here means the field was never filled.
     */
    public List<Integer> getDisplayUserStatus() {
        return displayUserStatus;
    }

    public long getResetTime() {
        return resetTime;
    }

    public int getUnexecutedInterval() {
        return unexecutedInterval;
    }

    public boolean isOpenAppBlacklist() {
        return openAppBlacklist;
    }

    public boolean isBlockDeveloper() {
        return blockDeveloper;
    }

    public boolean isBlockDeveloperConnectComputer() {
        return blockDeveloperConnectComputer;
    }

    public boolean isPutCardEffective() {
        return putCardEffective;
    }

    public String getIcon() {
        return icon;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public int getClickType() {
        return clickType;
    }

    public int getCleanType() {
        return cleanType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleKeyword() {
        return titleKeyword;
    }

    public String getTitleKeyWorldColor() {
        return titleKeyWorldColor;
    }

    public int getTitleMinValue1() {
        return titleMinValue1;
    }

    public int getTitleMaxValue1() {
        return titleMaxValue1;
    }

    public String getTitleKeywordReplace() {
        return titleKeywordReplace;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleKeyword() {
        return subtitleKeyword;
    }

    public String getSubtitleKeywordColor() {
        return subtitleKeywordColor;
    }

    public int getSubtitleMinValue1() {
        return subtitleMinValue1;
    }

    public int getSubtitleMaxValue1() {
        return subtitleMaxValue1;
    }

    public int getSubtitleMinValue2() {
        return subtitleMinValue2;
    }

    public int getSubtitleMaxValue2() {
        return subtitleMaxValue2;
    }

    public String getSubtitleKeywordReplace() {
        return subtitleKeywordReplace;
    }

    public ArrayList<Integer> getPrivateUserPath() {
        return privateUserPath;
    }

    public int getPrivateUserPathDelayTime() {
        return privateUserPathDelayTime;
    }

    public String getUnexecuted2PicInfo() {
        return unexecuted2PicInfo;
    }

    public String getUnexecuted2LandingUrl() {
        return unexecuted2LandingUrl;
    }

    public int getUnexecuted2LandingType() {
        return unexecuted2LandingType;
    }

    public int getUnexecuted2CleanType() {
        return unexecuted2CleanType;
    }

    public String getUnexecuted2Title() {
        return unexecuted2Title;
    }

    public String getUnexecuted2TitleKeyword() {
        return unexecuted2TitleKeyword;
    }

    public String getUnexecuted2TitleColor() {
        return unexecuted2TitleColor;
    }

    public int getUnexecuted2TitleMinValue1() {
        return unexecuted2TitleMinValue1;
    }

    public int getUnexecuted2TitleMaxValue1() {
        return unexecuted2TitleMaxValue1;
    }

    public String getUnexecuted2Subtitle() {
        return unexecuted2Subtitle;
    }

    public String getUnexecuted2SubtitleKeyword() {
        return unexecuted2SubtitleKeyword;
    }

    public String getUnexecuted2SubtitleColor() {
        return unexecuted2SubtitleColor;
    }

    public int getUnexecuted2SubtitleMinValue1() {
        return unexecuted2SubtitleMinValue1;
    }

    public int getUnexecuted2SubtitleMaxValue1() {
        return unexecuted2SubtitleMaxValue1;
    }

    public ArrayList<Integer> getUnexecuted2PrivateUserPath() {
        return unexecuted2PrivateUserPath;
    }

    public int getUnexecuted2PrivateUserPathDelayTime() {
        return unexecuted2PrivateUserPathDelayTime;
    }

    public String getUnexecuted3PicInfo() {
        return unexecuted3PicInfo;
    }

    public String getUnexecuted3LandingUrl() {
        return unexecuted3LandingUrl;
    }

    public int getUnexecuted3LandingType() {
        return unexecuted3LandingType;
    }

    public int getUnexecuted3CleanType() {
        return unexecuted3CleanType;
    }

    public String getUnexecuted3Title() {
        return unexecuted3Title;
    }

    public String getUnexecuted3TitleKeyword() {
        return unexecuted3TitleKeyword;
    }

    public String getUnexecuted3TitleColor() {
        return unexecuted3TitleColor;
    }

    public int getUnexecuted3TitleMinValue1() {
        return unexecuted3TitleMinValue1;
    }

    public int getUnexecuted3TitleMaxValue1() {
        return unexecuted3TitleMaxValue1;
    }

    public String getUnexecuted3Subtitle() {
        return unexecuted3Subtitle;
    }

    public String getUnexecuted3SubtitleKeyword() {
        return unexecuted3SubtitleKeyword;
    }

    public String getUnexecuted3SubtitleColor() {
        return unexecuted3SubtitleColor;
    }

    public int getUnexecuted3SubtitleMinValue1() {
        return unexecuted3SubtitleMinValue1;
    }

    public int getUnexecuted3SubtitleMaxValue1() {
        return unexecuted3SubtitleMaxValue1;
    }

    public ArrayList<Integer> getUnexecuted3PrivateUserPath() {
        return unexecuted3PrivateUserPath;
    }

    public int getUnexecuted3PrivateUserPathDelayTime() {
        return unexecuted3PrivateUserPathDelayTime;
    }

    public String getExecutedPicInfo() {
        return executedPicInfo;
    }

    public String getExecutedLandingUrl() {
        return executedLandingUrl;
    }

    public int getExecutedLandingType() {
        return executedLandingType;
    }

    public int getExecutedCleanType() {
        return executedCleanType;
    }

    public String getExecutedTitle() {
        return executedTitle;
    }

    public String getExecutedTitleKeyword() {
        return executedTitleKeyword;
    }

    public String getExecutedTitleColor() {
        return executedTitleColor;
    }

    public int getExecutedTitleMinValue1() {
        return executedTitleMinValue1;
    }

    public int getExecutedTitleMaxValue1() {
        return executedTitleMaxValue1;
    }

    public String getExecutedSubtitle() {
        return executedSubtitle;
    }

    public String getExecutedSubtitleKeyword() {
        return executedSubtitleKeyword;
    }

    public String getExecutedSubtitleColor() {
        return executedSubtitleColor;
    }

    public int getExecutedSubtitleMinValue1() {
        return executedSubtitleMinValue1;
    }

    public int getExecutedSubtitleMaxValue1() {
        return executedSubtitleMaxValue1;
    }

    public ArrayList<Integer> getExecutedPrivateUserPath() {
        return executedPrivateUserPath;
    }

    public int getExecutedPrivateUserPathDelayTime() {
        return executedPrivateUserPathDelayTime;
    }

    public String getSingleButtonText() {
        return singleButtonText;
    }

    public boolean isCloseEntry() {
        return closeEntry;
    }

    public String getEntry1PicInfo() {
        return entry1PicInfo;
    }

    public String getEntry1PicName() {
        return entry1PicName;
    }

    public String getEntry1IconInfo() {
        return entry1IconInfo;
    }

    public String getEntry1LandingUrl() {
        return entry1LandingUrl;
    }

    public boolean isEntry1ShowTips() {
        return entry1ShowTips;
    }

    public int getEntry1DisplayTimes() {
        return entry1DisplayTimes;
    }

    public int getEntry1CircleTimeInterval() {
        return entry1CircleTimeInterval;
    }

    public ArrayList<Integer> getEntry1PrivateUserPath() {
        return entry1PrivateUserPath;
    }

    public int getEntry1PrivateUserPathDelayTime() {
        return entry1PrivateUserPathDelayTime;
    }

    public String getEntry2PicInfo() {
        return entry2PicInfo;
    }

    public String getEntry2PicName() {
        return entry2PicName;
    }

    public String getEntry2IconInfo() {
        return entry2IconInfo;
    }

    public String getEntry2LandingUrl() {
        return entry2LandingUrl;
    }

    public boolean isEntry2ShowTips() {
        return entry2ShowTips;
    }

    public int getEntry2DisplayTimes() {
        return entry2DisplayTimes;
    }

    public int getEntry2CircleTimeInterval() {
        return entry2CircleTimeInterval;
    }

    public ArrayList<Integer> getEntry2PrivateUserPath() {
        return entry2PrivateUserPath;
    }

    public int getEntry2PrivateUserPathDelayTime() {
        return entry2PrivateUserPathDelayTime;
    }

    public void setTitleKeywordReplace(String titleKeywordReplace) {
        this.titleKeywordReplace = titleKeywordReplace;
    }

    public void setSubtitleKeywordReplace(String subtitleKeywordReplace) {
        this.subtitleKeywordReplace = subtitleKeywordReplace;
    }
}
