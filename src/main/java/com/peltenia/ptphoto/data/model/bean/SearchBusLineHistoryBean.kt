/*
 * Holds one bus line search history entry as name, direction and uid strings.
 */
package com.peltenia.ptphoto.data.model.bean

data class SearchBusLineHistoryBean(
    var name: String,
    var direction: String,
    var uid: String
)
