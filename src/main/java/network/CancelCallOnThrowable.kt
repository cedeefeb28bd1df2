/*
 * Cancels the wrapped Retrofit call on invocation, whatever Throwable is passed.
 */
package network

import functions.UnaryFunction
import retrofit2.Call
import util.LambdaBase

class CancelCallOnThrowable(val call: Call<*>) : LambdaBase<Unit>(1), UnaryFunction<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        call.cancel()
    }
}
