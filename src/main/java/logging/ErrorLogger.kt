/*
 * A Play services task failure listener that logs the exception under a tag and message chosen by
 * kind.
 */
package logging

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

class ErrorLogger(val kind: Int) : OnFailureListener {
	override fun onFailure(e: Exception) {
		// Kind 0 logs at error level with the full throwable, while 1 and every other value log
		// only the message at debug level.
		when (kind) {
			0 -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
			1 -> Log.d("ExperimentService", "Failed to record premium purchase: " + e.message)
			else -> Log.d("ExperimentService", "Failed to record group assignment: " + e.message)
		}
	}
}
