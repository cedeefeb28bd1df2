/*
 * Throws e only after a real suspension: the resumption is dispatched to Dispatchers.Default, and
 * returning COROUTINE_SUSPENDED tells the caller the outcome comes later.
 */
package network

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(e: Exception): Nothing =
    suspendCoroutineUninterceptedOrReturn {
        Dispatchers.Default.dispatch(it.context, Runnable { it.intercepted().resumeWithException(e) })
        COROUTINE_SUSPENDED
    }
