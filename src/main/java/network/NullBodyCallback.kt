/*
 * Turns a Retrofit callback into the result of a coroutine that expects a non-null body. A 2xx
 * response with a body resumes it with that body. A 2xx response without a body, a status outside
 * 200 to 299, and a transport failure each resume it with an exception instead.
 */
package network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class NullBodyCallback(
    private val continuation: CancellableContinuation<Any?>,
) : Callback<Any> {
    override fun onResponse(
        call: Call<Any>,
        response: Response<Any>,
    ) {
        if (response.code() in 200..299) {
            val body = response.body()

            if (body == null) {
                // The Invocation tag records which interface method made the request, so the error
                // can name its declaring class and method; the !! throws if the request carries no
                // such tag.
                val invocation = call.request().tag(Invocation::class.java)!!

                val method = invocation.method()

                continuation.resumeWithException(
                    KotlinNullPointerException(
                        "Response from ${method.declaringClass.name}.${method.name}" +
                            " was null but response body type was declared as non-null",
                    ),
                )
            } else {
                continuation.resume(body)
            }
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
