/*
 * Finds Throwable.addSuppressed(Throwable) once by reflection, when the object is first
 * initialised, and keeps it in addSuppressedMethod, or null if absent.
 */
package throwable.support

import java.lang.reflect.Method

object SuppressedMethodLookup {
    /** Reflective access to {@code Throwable.addSuppressed(Throwable)} if present on the running JVM. */
     val addSuppressedMethod: Method?

    init {
        var add: Method? = null
        for (m in Throwable::class.java.methods) {
            // Requires the name plus exactly one Throwable parameter, so an overload with other
            // parameters is not picked.
            if (m.name == "addSuppressed" && m.parameterTypes.size == 1 && m.parameterTypes[0] == Throwable::class.java) {
                add = m
                break
            }
        }
        addSuppressedMethod = add

        var hasGet = false
        for (m in Throwable::class.java.methods) {
            if (m.name == "getSuppressed") {

                hasGet = true
                break
            }
        }
    }
}
