package coroutines

import ej.y_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import zi.a2_2
import zi.x_2

object UndispatchedRunner {
    // Runs the block right away in the caller's thread. Returns COROUTINE_SUSPENDED if it suspended
    // or still waits for children, otherwise its unboxed result.
    @JvmStatic
    fun <T> runUndispatched(coroutine: y_2<T>, receiver: y_2<*>?, block: suspend y_2<*>?.() -> T): Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (t: Throwable) {
        x_2(false, t)
    }.let { result ->
        if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else {
            val state = coroutine.Y(result)
            // When Y returns a2_2.b, the coroutine still has work pending, so the caller gets
            // COROUTINE_SUSPENDED.
            if (state === a2_2.b) COROUTINE_SUSPENDED else {
                // A failed final state is rethrown to the caller instead of returned.
                if (state is x_2) throw state.a
                a2_2.a(state)
            }
        }
    }
}
