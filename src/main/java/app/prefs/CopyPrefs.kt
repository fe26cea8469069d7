/*
 * Copies the entries into a new MutablePrefs, runs the transform on it, and returns it.
 */
package app.prefs

suspend fun CopyPrefs(mutablePrefs: MutablePrefs, transform: suspend (MutablePrefs) -> Unit): MutablePrefs{
    val mutablePrefs2 = MutablePrefs(LinkedHashMap(mutablePrefs.asMap()), false)
    transform(mutablePrefs2)
    return mutablePrefs2
}
