package app.prefs

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PrefsTest {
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

    @Test
    fun editedPrefsAreFrozen() {
        val prefs = MutablePrefs(linkedMapOf(), false)
        val edited = run { EditFlagSetter(prefs) { it } }
        assertTrue((edited.frozen.value as AtomicBoolean).get())
    }
}
