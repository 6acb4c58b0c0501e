/*
 * Snapshot of paged loading: refresh, cache, loading and end flags plus the loaded items.
 */
package com.peltenia.ptphoto.app.network.paging

data class PagingState<T>(
    val refreshing: Boolean,
    val tag: String = "",
    val hasMore: Boolean = false,
    val fromCache: Boolean = false,
    var loading: Boolean = true,
    val ended: Boolean = false,
    val items: ArrayList<T> = ArrayList()
)
