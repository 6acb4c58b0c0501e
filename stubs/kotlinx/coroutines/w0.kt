// Shim for kotlinx.coroutines (obfuscated name called by the app): the Dispatchers. a() serves network calls (IO),
// b() a plain delay (Default).
package kotlinx.coroutines

object w0 {

    fun a(): CoroutineDispatcher = Dispatchers.IO

    fun b(): CoroutineDispatcher = Dispatchers.Default
}
