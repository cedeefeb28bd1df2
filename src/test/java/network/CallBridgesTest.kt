/*
 * Tests the Retrofit callback bridges, the call cancel handlers and suspendAndThrow against a
 * local HTTP server that answers each path with that status code. await enqueues the call with a
 * bridge built on a cancellable continuation, and runBlocking blocks until the bridge resumes with
 * a value or an exception. The server binds port 0, so the system picks a free port, and it is
 * stopped after each test.
 */
package network

import com.sun.net.httpserver.HttpServer
import functions.UnaryFunction
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

class CallBridgesTest {
    interface Api {
        @GET("/{code}")
        fun get(@Path("code") code: Int): Call<ResponseBody>
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val code = ex.requestURI.path.substring(1).toInt()
            // A length of -1 sends no body, which a 204 requires; every other code sends the two
            // bytes "ok".
            ex.sendResponseHeaders(code, if (code == 204) -1 else 2)
            ex.responseBody.use { if (code != 204) it.write("ok".toByteArray()) }
        }
        start()
    }
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").build()
        .create(Api::class.java)

    @After
    fun stop() = server.stop(0)

    // The caller: awaits a call through one of the bridges, cancelling it when the coroutine is.
    @Suppress("UNCHECKED_CAST")
    private fun await(code: Int, bridge: (kotlinx.coroutines.CancellableContinuation<Any?>) -> Callback<Any>) =
        runBlocking {
            val call = api.get(code) as Call<Any>
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { CancelCallHandler(call).invoke(it ?: Exception()) }
                call.enqueue(bridge(cont))
            }
        }

    @Test
    fun bodyIsReturnedAndErrorCodesThrow() {
        // NullBodyCallback gives the body of a 200, ResponseCallback gives null for a bodiless
        // 204, DirectResponseCallback passes a 404 Response through, and ResponseCallback throws
        // HttpException on a 404.
        assertEquals("ok", (await(200, ::NullBodyCallback) as ResponseBody).string())
        assertNull(await(204, ::ResponseCallback))
        assertEquals(404, (await(404, ::DirectResponseCallback) as Response<*>).code())
        assertEquals(404, assertThrows(HttpException::class.java) { await(404, ::ResponseCallback) }.code())
    }

    @Test
    fun nullBodyFailsWithTheMethodName() {
        // A 204 has no body, so NullBodyCallback fails, and its message names the interface and
        // method of the call.
        val e = assertThrows(KotlinNullPointerException::class.java) { await(204, ::NullBodyCallback) }
        assertTrue(e.message!!, e.message!!.startsWith("Response from network.CallBridgesTest\$Api.get was null"))
    }

    @Test
    fun cancelHandlersCancelTheCall() {
        // Each of the three handlers marks the call cancelled when invoked, even though the call
        // was never enqueued.
        listOf<(Call<*>) -> UnaryFunction<Throwable, Unit>>(::CancelCallHandler, ::CancelCallOnError, ::CancelCallOnThrowable)
            .forEach { val call = api.get(200); it(call).invoke(Exception()); assertTrue(call.isCanceled) }
    }

    @Test
    fun suspendAndThrowRethrows() {
        val e = IllegalStateException("x")
        // The thrown exception is matched by its type and its message x.
        assertEquals("x", assertThrows(IllegalStateException::class.java) { runBlocking { suspendAndThrow(e) } }.message)
    }
}
