// Stand-in for DataStore's mutable preferences: a map of preferences and its frozen flag.
package app.prefs

import java.util.concurrent.atomic.AtomicBoolean

class MutablePrefs(val preferencesMap: MutableMap<Any?, Any?>, startFrozen: Boolean) {
    val frozen: Lazy<Any> = lazyOf(AtomicBoolean(startFrozen))

    fun asMap(): Map<Any?, Any?> = preferencesMap
}
