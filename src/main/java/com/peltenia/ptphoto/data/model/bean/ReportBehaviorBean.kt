/*
 * Holds a behavior type code and three string values, and is Serializable so it can be passed as
 * one object.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ReportBehaviorBean(
    var type: Int,
    var values: String,
    var valuesTwo: String,
    var valuesThree: String
) : Serializable
