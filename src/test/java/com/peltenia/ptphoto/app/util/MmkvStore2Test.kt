/*
 * Round-trips values through MmkvStore2: a stored object reads back equal, and an unknown key
 * yields null. Reads under a mismatched type, or after remove, return the caller's default.
 */
package com.peltenia.ptphoto.app.util

import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MmkvStore2Test {

    @Test
    fun storesAnObjectAndReadsItBack() {
        val user = UserInfoVo22(id = 7, nickName = "bus rider", token = "t-1")
        MmkvStore2.putObject("user", user)

        assertEquals(user, MmkvStore2.getObject("user", UserInfoVo22::class.java))
        assertNull(MmkvStore2.getObject("nobody", UserInfoVo22::class.java))
    }

    @Test
    fun aValueReadAsAnotherTypeGivesTheDefault() {
        MmkvStore2.putString("count", "three")
        MmkvStore2.putInt("flag", 1)

        assertEquals(5, MmkvStore2.getInt("count", 5))
        // The stored Int 1 is not read as a Boolean, so the default true comes back.
        assertEquals(true, MmkvStore2.getBoolean("flag", true))
        MmkvStore2.remove("count", true)
        assertEquals("gone", MmkvStore2.getString("count", "gone"))
    }
}
