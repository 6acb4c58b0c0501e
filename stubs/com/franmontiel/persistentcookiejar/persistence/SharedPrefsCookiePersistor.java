// Stand-in for PersistentCookieJar (not served): where the real library stores cookies across runs; here cookies live
// in memory only (SetCookieCache), so this keeps nothing.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;

public class SharedPrefsCookiePersistor {

    public SharedPrefsCookiePersistor(Context context) {
    }
}
