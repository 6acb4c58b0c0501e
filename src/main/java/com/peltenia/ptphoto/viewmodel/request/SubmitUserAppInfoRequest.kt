/*
 * Suspend wrapper that passes the app-info string straight to the repository's submitUserAppInfo.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.submitUserAppInfo

suspend fun submitUserAppInfoRequest(appInfo: String) = submitUserAppInfo(appInfo)
