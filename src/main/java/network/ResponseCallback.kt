/*
 * Turns a Retrofit callback into a coroutine result. Any 2xx status resumes it with the body even
 * when that body is null, so callers must accept a nullable value. Other statuses become
 * HttpException, and transport failures pass through unchanged.
 */
package network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResponseCallback(
    private val continuation: CancellableContinuation<Any?>,
) : Callback<Any> {
    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>,
    ) {
        if (response.code() in 200..299) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(
        call: Call<Any>,
        t: Throwable,
    ) {
        continuation.resumeWithException(t)
    }
}
