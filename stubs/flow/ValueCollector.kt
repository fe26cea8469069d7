// Stand-in for kotlinx.coroutines' flow collector.
package flow

interface ValueCollector {
    suspend fun emit(value: Any?)
}
