/*
 * Retry handler for the network error dialog that reruns `SplashActivity.enterApp` with marker
 * true and the same license dialog.
 */
package com.peltenia.ptphoto.ui.activity

import com.peltenia.ptphoto.ui.widget.dialog.LicenseDialog
import com.peltenia.ptphoto.ui.widget.dialog.NetErrorDialog

class NetRetryListener(private val activity: SplashActivity, private val licenseDialog: LicenseDialog) :
    NetErrorDialog.RetryListener {
    override fun onRetry() {
        activity.enterApp(true, licenseDialog)
    }
}
