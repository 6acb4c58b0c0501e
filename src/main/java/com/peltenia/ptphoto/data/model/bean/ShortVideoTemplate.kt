/*
 * Holds fourteen immutable Int values that are compared, hashed and printed field by field in
 * declaration order. Because equals, hashCode and toString are written out here, the data class
 * does not generate its own versions of them. copy and componentN are still generated, but these
 * three methods must be edited by hand whenever a field is added, removed or reordered. Java
 * serialization is satisfied because every field is an Int.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

/**
 * No range check is made, so any Int, including zero or negatives, is stored as given.
 */
data class ShortVideoTemplate (
     val activitySwitch: Int,
     val homePageTab: Int,
     val answerPageActivitySwitch: Int,
     val shortVideoPageLuckyYuanBaoSwitch: Int,
     val answerPageLuckyIngotSwitch: Int,
     val shortDramaActivitySwitch: Int,
     val shortDramaLuckyYuanBaoSwitch: Int,
     val singleShortDramaActivitySwitch: Int,
     val singleShortDramaLuckYuanBaoSwitch: Int,
     val singleShortDramaLuckYuanBaoDelayTime: Int,
     val shortVideoPageLuckyYuanBaoDelayTime: Int,
     val answerPageLuckyYuanBaoDelayTime: Int,
     val shortDramaLuckyYuanBaoDelayTime:Int,
     val singleShortDramaActivitySwitch2: Int
) : Serializable {
     /**
      * Returns true only when all fourteen fields match. The identity check skips the field
      * comparisons for the same instance, and the type check makes null or any other class return
      * false.
      */
     override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ShortVideoTemplate) return false

          if (activitySwitch != other.activitySwitch) return false
          if (homePageTab != other.homePageTab) return false
          if (answerPageActivitySwitch != other.answerPageActivitySwitch) return false
          if (shortVideoPageLuckyYuanBaoSwitch != other.shortVideoPageLuckyYuanBaoSwitch) return false
          if (answerPageLuckyIngotSwitch != other.answerPageLuckyIngotSwitch) return false
          if (shortDramaActivitySwitch != other.shortDramaActivitySwitch) return false
          if (shortDramaLuckyYuanBaoSwitch != other.shortDramaLuckyYuanBaoSwitch) return false
          if (singleShortDramaActivitySwitch != other.singleShortDramaActivitySwitch) return false
          if (singleShortDramaLuckYuanBaoSwitch != other.singleShortDramaLuckYuanBaoSwitch) return false
          if (singleShortDramaLuckYuanBaoDelayTime != other.singleShortDramaLuckYuanBaoDelayTime) return false
          if (shortVideoPageLuckyYuanBaoDelayTime != other.shortVideoPageLuckyYuanBaoDelayTime) return false
          if (answerPageLuckyYuanBaoDelayTime != other.answerPageLuckyYuanBaoDelayTime) return false
          if (shortDramaLuckyYuanBaoDelayTime != other.shortDramaLuckyYuanBaoDelayTime) return false
          if (singleShortDramaActivitySwitch2 != other.singleShortDramaActivitySwitch2) return false

          return true
     }

     /**
      * Each step multiplies the running value by 31 and adds the next field, so field order
      * matters. For example, activitySwitch 1 with all others 0 hashes to 31 to the 13th power,
      * while homePageTab 1 with all others 0 gives 31 to the 12th. Products overflow and wrap
      * silently in Int arithmetic. Equal objects always hash equal because the same fields feed
      * equals.
      */
     override fun hashCode(): Int {
          var result = activitySwitch
          result = 31 * result + homePageTab
          result = 31 * result + answerPageActivitySwitch
          result = 31 * result + shortVideoPageLuckyYuanBaoSwitch
          result = 31 * result + answerPageLuckyIngotSwitch
          result = 31 * result + shortDramaActivitySwitch
          result = 31 * result + shortDramaLuckyYuanBaoSwitch
          result = 31 * result + singleShortDramaActivitySwitch
          result = 31 * result + singleShortDramaLuckYuanBaoSwitch
          result = 31 * result + singleShortDramaLuckYuanBaoDelayTime
          result = 31 * result + shortVideoPageLuckyYuanBaoDelayTime
          result = 31 * result + answerPageLuckyYuanBaoDelayTime
          result = 31 * result + shortDramaLuckyYuanBaoDelayTime
          result = 31 * result + singleShortDramaActivitySwitch2
          return result
     }

     /**
      * Alternates a StringDecoder.decode result with each field in declaration order. The trailing
      * empty literal only ends the concatenation, so the exact text depends on what decode
      * returns.
      */
     override fun toString(): String {
          return StringDecoder.decode("", "") + activitySwitch +
                  StringDecoder.decode("", "") + homePageTab +
                  StringDecoder.decode("", "") + answerPageActivitySwitch +
                  StringDecoder.decode("", "") + shortVideoPageLuckyYuanBaoSwitch +
                  StringDecoder.decode("", "") + answerPageLuckyIngotSwitch +
                  StringDecoder.decode("", "") + shortDramaActivitySwitch +
                  StringDecoder.decode("", "") + shortDramaLuckyYuanBaoSwitch +
                  StringDecoder.decode("", "") + singleShortDramaActivitySwitch +
                  StringDecoder.decode("", "") + singleShortDramaLuckYuanBaoSwitch +
                  StringDecoder.decode("", "") + singleShortDramaLuckYuanBaoDelayTime +
                  StringDecoder.decode("", "") + shortVideoPageLuckyYuanBaoDelayTime +
                  StringDecoder.decode("", "") + answerPageLuckyYuanBaoDelayTime +
                  StringDecoder.decode("", "") + shortDramaLuckyYuanBaoDelayTime +
                  StringDecoder.decode("", "") + singleShortDramaActivitySwitch2 + ""
     }

}
