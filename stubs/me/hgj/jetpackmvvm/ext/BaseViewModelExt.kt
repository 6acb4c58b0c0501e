// Stand-in for JetpackMvvm (not served): request/launch run work in viewModelScope and route the result to success or
// error.
package me.hgj.jetpackmvvm.ext

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/** Runs [block]; a successful response gives its data to [success], anything else an [AppException] to [error]. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = ""
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.setValue(loadingMessage)
    val outcome = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        if (isShowDialog) loadingChange.dismissDialog.setValue(false)
    }
    outcome.fold({ response ->
        if (response.isSuccess) {
            success(response.responseData)
        } else {
            error(response.toAppException())
        }
    }, { error(it.toAppException()) })
}

/** Runs [block] off the main thread and gives its result to [success], or what it threw to [error]. */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModelScope.launch {
    val outcome = try {
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    outcome.fold(success, error)
}

private fun BaseResponse<*>.toAppException(): AppException = AppException(
    errCode = responseCode ?: "",
    errorMsg = responseMsg ?: "",
    appendInfo = appendInfos,
    time = timeStamps,
    responseData = responseData?.let { Gson().toJson(it) }
)

private fun Throwable.toAppException(): AppException =
    this as? AppException ?: AppException(errCode = "-1", errorMsg = message ?: javaClass.name, cause = this)
