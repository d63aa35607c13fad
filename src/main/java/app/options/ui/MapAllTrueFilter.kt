/*
 * Wraps a callback as a one-argument function: kinds 0 and 1 send true when every map value is
 * true, other kinds forward a String of at most four characters, and a failed check sends nothing.
 */
package app.options.ui

class MapAllTrueFilter(private val callback: (Any?) -> Unit, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value that all reaches makes the cast throw.
                val map = p1 as Map<*, *>
                // Reports true only when every entry is true (or the map is empty).
                if (map.entries.all { it.value as Boolean }) {
                    callback(true)
                }
            }
            1 -> {
                val map = p1 as Map<*, *>
                if (map.entries.all { it.value as Boolean }) {
                    callback(true)
                }
            }
            else -> {
                val text = p1 as String
                // "abcd" (length 4) is forwarded, "abcde" (length 5) is not.
                if (text.length <= 4) {
                    callback(text)
                }
            }
        }
    }
}
