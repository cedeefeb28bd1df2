/*
 * Cancels the wrapped Retrofit call when invoked with any cause, which is ignored; arity 1 matches
 * that single parameter.
 */
package network

import functions.UnaryFunction
import retrofit2.Call
import util.LambdaBase

class CancelCallHandler(val call: Call<*>) : LambdaBase<Unit>(1), UnaryFunction<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        call.cancel()
    }
}
