package analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs app events to Firebase Analytics. No body stood anywhere in the first commit; callers import
 * it as analytics.AnalyticsService, app.analytics.AnalyticsService and na.AnalyticsService and call
 * the members below (the several names for logging one event are theirs).
 */
class AnalyticsService(private val context: Context) {

    fun logEvent(name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    fun logPageView(name: String) = logEvent(name)

    fun trackPageView(name: String) = logEvent(name)

    fun trackScreen(name: String) = logEvent(name)

    fun analyticsLog(eventName: String) = logEvent(eventName)

    /**
     * The experiment flag MainActivity reads at start to open the paywall. No experiment runs
     * here, so it is off.
     */
    fun a(): Boolean = false

    companion object {
        @JvmStatic
        fun logEvent(service: AnalyticsService, name: String) = service.logEvent(name)

        @JvmStatic
        fun log(context: Context, name: String) {
            FirebaseAnalytics.getInstance(context).logEvent(name, null)
        }
    }
}
