/*
 * Runs the transform, then flags the MutablePrefs it returns as frozen.
 */
package app.prefs

import java.util.concurrent.atomic.AtomicBoolean

suspend fun freezeTransformed(mutablePrefs: MutablePrefs, transform: suspend (MutablePrefs) -> Any?): MutablePrefs {
    // Any other result type makes this cast throw.
    val result = transform(mutablePrefs) as MutablePrefs
    // Mark the transformed preferences as frozen.
    (result.frozen.value as AtomicBoolean).set(true)
    return result
}
