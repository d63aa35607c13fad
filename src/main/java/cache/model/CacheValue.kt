/*
 * Pairs a bitmap with an untyped extras map, printed in a short Value(...) form.
 */
package cache.model

import android.graphics.Bitmap

data class CacheValue(
	val bitmap: Bitmap,
	val extras: Map<*, *>,
) {
	override fun toString(): String {
		return "Value(bitmap=$bitmap, extras=$extras)"
	}
}
