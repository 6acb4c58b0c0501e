/*
 * Carries nine integer settings: the counts for each photo and video import, plus several flags.
 * Equality, hashing and text are written by hand from those fields. equals and hashCode read the
 * same nine fields in the same order, so equal objects always hash alike. Because every property
 * is a var, changing one while the object sits in a hash-based set or map leaves it under a stale
 * hash.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

/**
 * The names starting with is hold Int rather than Boolean. Any value, not just 0 or 1, is kept and
 * compared as it is.
 */
data class PlayerConfigVOList(
    var everyTimeCanImportVideoCount: Int,
    var everyTimeCanImportPhotoCount: Int,
    var isIntimatePhotoLibraryContentShow: Int,
    var isIntimatePhotoLibraryEntrance: Int,
    var isIntimateVideoLibraryEntrance: Int,
    var isIntimateWallpaperLibraryEntrance: Int,
    var isIntimateWallpaperLibraryContentShow: Int,
    var isNewPersonFlow: Int,
    var isShowIconUninstall: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerConfigVOList) return false

        if (everyTimeCanImportVideoCount != other.everyTimeCanImportVideoCount) return false
        if (everyTimeCanImportPhotoCount != other.everyTimeCanImportPhotoCount) return false
        if (isIntimatePhotoLibraryContentShow != other.isIntimatePhotoLibraryContentShow) return false
        if (isIntimatePhotoLibraryEntrance != other.isIntimatePhotoLibraryEntrance) return false
        if (isIntimateVideoLibraryEntrance != other.isIntimateVideoLibraryEntrance) return false
        if (isIntimateWallpaperLibraryEntrance != other.isIntimateWallpaperLibraryEntrance) return false
        if (isIntimateWallpaperLibraryContentShow != other.isIntimateWallpaperLibraryContentShow) return false
        if (isNewPersonFlow != other.isNewPersonFlow) return false
        if (isShowIconUninstall != other.isShowIconUninstall) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field, so field order
        // changes the hash. With the first two fields at 1 and 2, the first steps give 31*1+2 =
        // 33. Overflow simply wraps in Int arithmetic.
        var result = everyTimeCanImportVideoCount
        result = 31 * result + everyTimeCanImportPhotoCount
        result = 31 * result + isIntimatePhotoLibraryContentShow
        result = 31 * result + isIntimatePhotoLibraryEntrance
        result = 31 * result + isIntimateVideoLibraryEntrance
        result = 31 * result + isIntimateWallpaperLibraryEntrance
        result = 31 * result + isIntimateWallpaperLibraryContentShow
        result = 31 * result + isNewPersonFlow
        result = 31 * result + isShowIconUninstall
        return result
    }

    /**
     * Concatenates a decoded text piece before each field value, in declaration order, and ends
     * with an empty string.
     */
    override fun toString(): String = StringDecoder.decode("",
        "")+"$everyTimeCanImportVideoCount"+ StringDecoder.decode("",
        "")+"$everyTimeCanImportPhotoCount"+ StringDecoder.decode("",
        "")+"$isIntimatePhotoLibraryContentShow"+ StringDecoder.decode("",
        "")+"$isIntimatePhotoLibraryEntrance"+ StringDecoder.decode("",
        "")+"$isIntimateVideoLibraryEntrance"+ StringDecoder.decode("",
        "")+"$isIntimateWallpaperLibraryEntrance"+ StringDecoder.decode("",
        "")+"$isIntimateWallpaperLibraryContentShow"+ StringDecoder.decode("",
        "")+"$isNewPersonFlow"+ StringDecoder.decode("",
        "")+"$isShowIconUninstall"+ ""
}
