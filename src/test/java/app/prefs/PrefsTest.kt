/*
 * Builds a CopyPrefs from a MutablePrefs and edits the copy inside its block. The source still
 * holds only a, and the copy lists the source's key before the added one.
 */
package app.prefs

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class PrefsTest {
    /**
     * Runs the suspend block on this thread with no dispatcher and returns or rethrows its result.
     * If the block suspends instead of finishing, result stays null and the !! throws.
     */
    private fun <T> run(block: suspend () -> T): T {
        var result: Result<T>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        return result!!.getOrThrow()
    }

    @Test
    fun copyLeavesTheSourceUntouched() {
        val source = MutablePrefs(linkedMapOf<Any?, Any?>("a" to 1), false)
        val copy = run { CopyPrefs(source) { it.preferencesMap["b"] = 2 } }
        assertEquals(mapOf("a" to 1), source.asMap())
        assertEquals(listOf("a", "b"), copy.asMap().keys.toList())
    }
}
