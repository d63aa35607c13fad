/*
 * Checks that UiHelpers.getTypeName gives a primitive array, a two-dimensional object array and a
 * plain class one pair of brackets per array dimension.
 */
package app.ui.util2

import org.junit.Assert.assertEquals
import org.junit.Test

class UiHelpersTest {
    @Test
    fun arrayTypeNamesHaveOnePairOfBracketsPerDimension() {
        assertEquals("int[]", UiHelpers.getTypeName(IntArray::class.java))
        assertEquals("java.lang.String[][]", UiHelpers.getTypeName(Array<Array<String>>::class.java))
        assertEquals("java.lang.String", UiHelpers.getTypeName(String::class.java))
    }
}
