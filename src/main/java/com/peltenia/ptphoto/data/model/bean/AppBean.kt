/*
 * Holds an app's display name and package name.
 */
package com.peltenia.ptphoto.data.model.bean

data class AppBean(
        val appName: String,
        val packageName: String
) {
    /**
     * Returns the default class-name-and-hash text instead of the data-class field listing.
     */
    override fun toString(): String {
        return super.toString()
    }
}
