/*
 * Supplies System.currentTimeMillis through the plain () -> Long function type.
 */
package app.util

class CurrentTimeFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
