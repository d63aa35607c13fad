/*
 * Extras that copy another instance's map once at construction and then read only their own map.
 */
package viewmodel.extras

public class MutableExtras(
	initialExtras: Extras = EmptyExtras.EMPTY
) : Extras() {
	init {
		map.putAll(initialExtras.map)
	}

	override fun get(key: Key): Any? {
		return map[key]
	}
}
