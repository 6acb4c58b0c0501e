package com.peltenia.ptphoto.app.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Adapts a plain negative-action callback to the MaterialDialog handler type by ignoring the
 * dialog it is given.
 */
internal class ShowMessage6NegativeAction(private val negativeAction: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        negativeAction.invoke()
    }
}
