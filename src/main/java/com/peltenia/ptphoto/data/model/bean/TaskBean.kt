/*
 * Holds a day number, an open flag and a list of ItemBean entries as a Serializable value whose
 * equality, hash and text form all cover these three fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class TaskBean(
        val day:Int,
        val open:Boolean,
        val items: ArrayList<ItemBean>
) : Serializable
{
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is TaskBean)
            return false
        if (day != other.day)
            return false
        if (open != other.open)
            return false
        if (items != other.items)
            return false
        return true
    }
    override fun hashCode(): Int {
        var result = day
        // booleans contribute 1 or 0
        result = 31 * result + (if (open) 1 else 0)
        // Example: day 3 and open true give 31*3+1 = 94, and with an empty list (list hash 1) the
        // result is 31*94+1 = 2915.
        result = 31 * result + items.hashCode()
        return result
    }
    override fun toString() = StringDecoder.decode("", "") + day + StringDecoder.decode("", "") + open + StringDecoder.decode("", "") + items + ""
}
