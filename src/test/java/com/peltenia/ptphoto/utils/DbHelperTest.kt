/*
 * One test of DbHelper's event storage: it opens the database for "user-1", saves two
 * EventDataInfo rows, reads them all and by an eventType selection with a bound argument, deletes
 * one and reads again. Titles are compared as ordered lists, so the queries must return rows in
 * save order.
 */
package com.peltenia.ptphoto.utils

import org.robolectric.RuntimeEnvironment
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DbHelperTest {

    private fun event(type: String, title: String) = EventDataInfo().apply {
        eventType = type
        this.title = title
    }

    @Test
    fun savesQueriesAndDeletesEvents() {
        // Cleared first so initDatabase does not start from a database an earlier test left in
        // DbHelper.
        DbHelper.database = null
        DbHelper.initDatabase(RuntimeEnvironment.getApplication(), "user-1")
        DbHelper.saveOrReplace(event("birthday", "Mum"))
        DbHelper.saveOrReplace(event("anniversary", "Wedding"))

        val all = DbHelper.queryAll(EventDataInfo::class.java)
        assertEquals(listOf("Mum", "Wedding"), all.map { it.title })
        val birthdays = DbHelper.queryWhere(EventDataInfo::class.java, "eventType=?", arrayOf("birthday"))
        assertEquals(listOf("Mum"), birthdays.map { it.title })

        DbHelper.deleteEntity(birthdays[0])
        assertEquals(listOf("Wedding"), DbHelper.queryAll(EventDataInfo::class.java).map { it.title })
    }
}
