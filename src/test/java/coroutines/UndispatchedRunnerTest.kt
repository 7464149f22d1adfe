/*
 * Checks that runUndispatched runs its block and returns the block's value, and that an exception
 * thrown by the block reaches the caller as the same instance. The file-level suppression is what
 * lets the test build the internal ScopeCoroutine used as the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlinx.coroutines.internal.ScopeCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class UndispatchedRunnerTest {

    private fun scope() = ScopeCoroutine(EmptyCoroutineContext, Continuation<Int>(EmptyCoroutineContext) {})

    @Test
    fun theBlockRunsAtOnceAndItsValueOrFailureComesBack() {
        assertEquals(42, UndispatchedRunner.runUndispatched(scope(), null) { 42 })
        val boom = IllegalStateException("boom")
        val thrown = assertThrows(IllegalStateException::class.java) {
            UndispatchedRunner.runUndispatched<Int>(scope(), null) { throw boom }
        }
        assertSame(boom, thrown)
    }
}
