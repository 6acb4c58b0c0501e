/*
 * Answers membership questions by reading boolean flags from MmkvStore2 under keys produced by
 * StringDecoder, and keeps a start and end time in memory. checkMemberStatus reads one flag, and
 * getMemberStatus, checkMembership and isMember all return its result. isAnyMember is true when
 * either of two flags is set, and hasAnyMember returns the same value. checkAccess makes its own
 * lookup. Both times live only in this object, so they start at 0 again in each new process.
 */
package com.peltenia.ptphoto.b

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2

object MemberManager {
    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("",
            "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    @JvmField
    val instance: MemberManager = this

    private var startTime: Long = 0L                                     // 开始时间
    private var endTime: Long = 0L                                      // 结束时间

    fun getStartTime(): Long = startTime
    fun setStartTime(time: Long) {
        startTime = time
    }

    fun getEndTime(): Long = endTime

    /**
     * 检查是否为会员
     */
    fun checkMemberStatus(): Boolean {
        // Each call decodes the key and queries MmkvStore2 again; nothing is cached in this
        // object.
        return MmkvStore2.getBoolean(StringDecoder.decode("", ""))
    }

    /**
     * 检查是否为任何类型的会员
     */
    fun isAnyMember(): Boolean {
        // The || stops after the first flag when it is true, so the second key is decoded and read
        // only when the first flag is false.
        return MmkvStore2.getBoolean(StringDecoder.decode("", "")) ||
                MmkvStore2.getBoolean(StringDecoder.decode("", ""))
    }

    // 获取会员状态
    fun getMemberStatus(): Boolean {
        return checkMemberStatus()
    }

    fun checkAccess(): Boolean {
        return MmkvStore2.getBoolean(StringDecoder.decode("", ""))
    }

    fun checkMembership(): Boolean = checkMemberStatus()

    fun isMember(): Boolean = checkMemberStatus()

    fun hasAnyMember(): Boolean = isAnyMember()
}
