/*
 * Builds an error message for a failed file operation, choosing its text by kind; kinds two
 * through five rethrow the error instead of returning text.
 */
package app.files

class FailureMessage(val error: Exception, val kind: Int) : () -> String {
  override fun invoke(): String {
    return when (kind) {
      0 -> "loadBytes(): Failed to load bytes from a file due to ${error.message}!"
      1 -> "saveBytes(): Failed to save bytes due to ${error.message}!"
      2, 3, 4, 5 -> throw error
      else -> "startEncoding failed with $error"
    }
  }
}
