/*
 * Serializable title-and-content pair with a mutable checked flag.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WithdrawHelpConfig(
	val title: String,
	val content: String,
	var isChecked: Boolean
) : Serializable
