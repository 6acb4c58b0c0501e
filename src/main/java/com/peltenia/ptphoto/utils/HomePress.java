/*
 * Sixteen constants whose name() strings mix lower snake case with one upper-case entry, so a
 * valueOf lookup must match that exact case.
 */
package com.peltenia.ptphoto.utils;

/**
 * 用户离开首页时最后点的是什么（回到前台时据此统计）
 */
public enum HomePress {
    splash,
    home_click,
    permission_dialog,
    login_dialog,
    TTSS_CLICK_HOME,
    complaint_fragment,
    answer_exit_dialog,
    ad_level_interval,
    ad_lucky_yuanbao,
    ad_new_user_extract,
    ad_task_pick_up,
    ad_level_double,
    ad_resurrection,
    ad_check_in,
    ad_wechat_welfare,
    ad_short_video_red_packet
}
