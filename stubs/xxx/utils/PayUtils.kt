// Stand-in for the Alipay payment helper (private; GUIDE decision 4: billing always answers unpaid): every payment ends unpaid, cancelled by the user (status 6001),
// answered on the main thread through the caller's result callback.
package xxx.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

class PayUtils private constructor() {

    /** Signs a recurring payment with [sign]. */
    fun alipay(activity: Activity?, sign: String?, onResult: (HashMap<String?, String?>) -> Unit, onError: (String?) -> Unit) {
        answerUnpaid(onResult)
    }

    /** Pays the order at [url]. */
    fun aliPay(activity: Activity?, url: String?, onResult: (HashMap<String?, String?>) -> Unit, onError: (String?) -> Unit) {
        answerUnpaid(onResult)
    }

    /** Pays the order [orderInfo]. */
    fun pay(activity: Activity?, orderInfo: String?, onResult: (HashMap<String?, String?>) -> Unit, onError: (String?) -> Unit) {
        answerUnpaid(onResult)
    }

    private fun answerUnpaid(onResult: (HashMap<String?, String?>) -> Unit) {
        val result = hashMapOf<String?, String?>("resultStatus" to "6001", "result" to "", "memo" to "")
        Handler(Looper.getMainLooper()).post { onResult(result) }
    }

    companion object {
        private val shared = PayUtils()

        fun getInstance(): PayUtils = shared
    }
}
