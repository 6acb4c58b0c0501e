package com.peltenia.ptphoto.app.ext

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Wraps the positive-button callback as a MaterialDialog handler; the dialog argument is unused
 * and only the callback runs.
 */
internal class ShowMessage3PositiveAction(private val positiveAction: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        positiveAction.invoke()
    }
}
