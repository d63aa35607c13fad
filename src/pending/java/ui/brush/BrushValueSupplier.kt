/*
 * A zero-argument function that returns the source's alpha when field is 0 and the source itself
 * otherwise.
 */
package ui.brush

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BrushValueSupplier(val source: BrushValue, val field: Int) : Lambda<Any>(0), Function0<Any> {
	override fun invoke(): Any = when(field) {
		0 -> source.alpha
		else -> source
	}
}
