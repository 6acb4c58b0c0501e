/*
 * Keeps one loading dialog in a file-level variable that activities and fragments share, shown
 * from either and dismissed from either. A show call builds a new dialog only when none is held or
 * when the held dialog's window activity is destroyed. Otherwise it shows the held one again, so
 * the tips text set when it was built stays. Dismissing clears the reference, so the next show
 * builds a fresh dialog with its own tips.
 */
package com.peltenia.ptphoto.app.ext

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.util.ThemeColors

/**
 * Null means the next show call builds a new dialog.
 */
private var loadingDialog: MaterialDialog? = null

fun AppCompatActivity.showLoadingDialog(tips: String) {
    // Returns without showing when the activity is finishing or destroyed, because a dialog cannot
    // attach to a dying window.
    if (isFinishing || isDestroyed) {
        return
    }

    // Reuses the held dialog unless its window activity is destroyed. A reused dialog keeps its
    // old tips text, so new text only appears after a dismiss.
    if (loadingDialog == null || (loadingDialog?.windowContext as Activity).isDestroyed) {
        loadingDialog = MaterialDialog(this)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(R.layout.layout_custom_progress_dialog_view)
            .lifecycleOwner(this)

        loadingDialog?.getCustomView()?.apply {
            findViewById<TextView>(R.id.loading_tips).text = tips
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ThemeColors.getSingleColorStateList(this@showLoadingDialog)
        }
    }
    loadingDialog?.show()
}

fun Activity.dismissLoadingDialog() {
    loadingDialog?.dismiss()
    // Clearing the reference makes the next show rebuild the dialog with the new tips.
    loadingDialog = null
}


fun Fragment.showLoadingDialog(tips: String) {
    // Returns silently when the fragment has no activity.
    val activity = activity ?: return
    if (activity.isFinishing) return
    if (loadingDialog == null || (loadingDialog?.windowContext as Activity).isDestroyed) {
        // The dialog's lifecycle is tied to the fragment through lifecycleOwner(this), not to the
        // host activity.
        loadingDialog = MaterialDialog(activity)
            .cancelable(true)
            .cancelOnTouchOutside(false)
            .cornerRadius(12f)
            .customView(R.layout.layout_custom_progress_dialog_view)
            .lifecycleOwner(this)
        loadingDialog?.getCustomView()?.apply {
            findViewById<TextView>(R.id.loading_tips).text = tips
            findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ThemeColors.getSingleColorStateList(activity)
        }
    }
    loadingDialog?.show()
}

fun Fragment.dismissLoadingDialog() {
    loadingDialog?.dismiss()
    loadingDialog = null
}
