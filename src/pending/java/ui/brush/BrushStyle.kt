/*
 * Wraps a ValueBrush with an alpha as a BrushValue, using ColorValue.DEFAULT as its default
 * duration.
 */
package ui.brush

import graphics.BrushBase
import graphics.ColorValue
import graphics.ValueBrush

data class BrushStyle(val value: ValueBrush, override val alpha: Float) : BrushValue {
	override fun getDefaultDuration(): Long {
		return ColorValue.DEFAULT
	}

	override fun getBrush(): BrushBase = value
}
