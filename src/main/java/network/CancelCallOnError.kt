/*
 * Cancels the wrapped Retrofit call whenever invoked; the Throwable cause is not inspected.
 */
package network

import functions.UnaryFunction
import retrofit2.Call
import util.LambdaBase

class CancelCallOnError(val call: Call<*>) : LambdaBase<Unit>(1), UnaryFunction<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        call.cancel()
    }
}
