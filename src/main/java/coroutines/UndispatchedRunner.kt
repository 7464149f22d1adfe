@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object UndispatchedRunner {
    // Runs the block right away in the caller's thread. Returns COROUTINE_SUSPENDED if it suspended
    // or still waits for children, otherwise its unboxed result.
    @JvmStatic
    fun <T> runUndispatched(coroutine: ScopeCoroutine<T>, receiver: ScopeCoroutine<*>?, block: suspend ScopeCoroutine<*>?.() -> T): Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (t: Throwable) {
        CompletedExceptionally(t, false)
    }.let { result ->
        if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
            val state = coroutine.makeCompletingOnce(result)
            // When makeCompletingOnce returns COMPLETING_WAITING_CHILDREN, the coroutine still has
            // work pending, so the caller gets COROUTINE_SUSPENDED.
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED else {
                // A failed final state is rethrown to the caller instead of returned.
                if (state is CompletedExceptionally) throw state.cause
                state.unboxState()
            }
        }
    }
}
