// Stand-in for the ThinkingData analytics SDK's facade (obfuscated name `i.a`; not served): accepts the calls, records nothing.
// Callers also reach `track` as `i.a.a_4.f` and `i.a.a.f`: a nested class named like its outer class is legal in Kotlin.
package cn.thinkingdata.analytics.i

import android.content.Context
import org.json.JSONObject

class a private constructor() {

    object a_4 {
        @JvmStatic
        fun f(eventName: String?, properties: JSONObject?) {
        }
    }

    object a {
        @JvmStatic
        fun f(eventName: String?, properties: JSONObject?) {
        }
    }

    companion object {
        /** track */
        @JvmStatic
        fun f(eventName: String?, properties: JSONObject?) {
        }

        /** user properties */
        @JvmStatic
        fun g(properties: JSONObject?) {
        }

        /** log switch */
        @JvmStatic
        fun e(enabled: Boolean) {
        }

        /** log switch */
        @JvmStatic
        fun d(enabled: Boolean) {
        }

        /** init */
        @JvmStatic
        fun b(context: Context?, appId: String?) {
        }

        /** auto-track flags */
        @JvmStatic
        fun a(types: Int) {
        }
    }
}
