/*
 * Serializable city id and name pair, where equality compares both fields.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class LocalCityBean(
    var cityId: Int,
    var cityName: String
):Serializable
