/*
 * Holds two drama lists, search matches and recommendations, and is Java Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable
import java.util.ArrayList

class SearchShortVideoResultBean(
    var searchDramas: ArrayList<SearchShortVideoResultBeanListBean>,
    var recommendDramas: ArrayList<SearchShortVideoResultBeanListBean>
) : Serializable
