// Stand-in for kotlinx.coroutines' flow (collects its values into a collector).
package flow

interface ValueFlow {
    suspend fun collect(current: ValueCollector)
}
