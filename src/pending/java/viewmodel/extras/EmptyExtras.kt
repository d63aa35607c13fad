/*
 * Extras where every lookup returns null, with EMPTY as a shared instance.
 */
package viewmodel.extras

class EmptyExtras : Extras() {
	override fun get(key: Key): Any? {
		return null
	}

	companion object {
		@JvmField
		val EMPTY = EmptyExtras()
	}
}
