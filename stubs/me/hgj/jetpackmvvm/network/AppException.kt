// Stand-in for JetpackMvvm (not served): the error a request hands to its error callback (server code and message, or a
// thrown exception).
package me.hgj.jetpackmvvm.network

class AppException(
    var errCode: String,
    var errorMsg: String,
    var appendInfo: String? = null,
    var time: Long = 0L,
    var responseData: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause)
