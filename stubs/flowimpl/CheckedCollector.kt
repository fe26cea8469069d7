// Stand-in for kotlinx.coroutines' safe collector (emits only from the collecting coroutine).
package flowimpl

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class CheckedCollector(val collector: ValueCollector, val collectContext: CoroutineContext) : ValueCollector {
    var released = false

    override suspend fun emit(value: Any?) {
        // A value sent from another coroutine, or after the flow finished, breaks the flow's rules.
        check(!released && coroutineContext == collectContext) { "Flow invariant is violated" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
