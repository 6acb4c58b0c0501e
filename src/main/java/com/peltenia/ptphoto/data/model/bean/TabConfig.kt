/*
 * Groups the list of tab entries with one tab template; both are serialized along with it.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class TabConfig(
    val tabConfig: ArrayList<TabConfigBean>,
    val tabTemplate: TabTemplateBean
) : Serializable
