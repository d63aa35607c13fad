/*
 * Turns a one-argument callback from the record screen into one of three actions chosen by kind.
 * Kind 0 stores a detected-language choice and kind 1 stores a text size; both run suspend setters
 * in the fragment's view model scope, so they finish asynchronously. Any other kind toggles the
 * foreground recorder service: it logs an analytics event, may ask for notification permission,
 * shows a toast and updates the view model.
 */
package app.ui.record

import analytics.AnalyticsService
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.options.ui.TextSize
import com.rl.transcribe.ui.record.RecordFragment
import kotlinx.coroutines.launch
import language.Language
import recording.setDetectLanguage
import recording.setSelectedTextSize

/**
 * Each branch casts the value unchecked, so a null value or one of the wrong type for the kind
 * makes the cast throw.
 */
class RecordCallbacks(fragment: RecordFragment, kind: Int) : (Any?) -> Unit {
    @JvmField
    val kind: Int = kind

    @JvmField
    val fragment: RecordFragment = fragment

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val language = value as Language
                val model = fragment.viewModel
                model.viewModelScope.launch { setDetectLanguage(model, language) }
            }
            1 -> {
                val textSizeOption = value as TextSize
                val model = fragment.viewModel
                model.viewModelScope.launch { setSelectedTextSize(model, textSizeOption) }
            }
            else -> {
                val enabled = value as Boolean
                Log.d("Test", "Service checked changed: $enabled")
                if (enabled) {
                    AnalyticsService.logEvent(fragment.analyticsService, "start_foreground_service_event")
                } else {
                    AnalyticsService.logEvent(fragment.analyticsService, "stop_foreground_service_event")
                }
                val permissionRequested: Boolean
                // The permission is checked only on API 33 and later and only when enabling; a
                // result other than 0 (granted) leads to either the rationale toast or a
                // permission request.
                if (Build.VERSION.SDK_INT >= 33 && enabled &&
                    ActivityCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0
                ) {
                    // When a rationale is due, the user is only pointed to settings and the method
                    // returns here, so setForegroundServiceEnabled is not called.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
                        Toast.makeText(fragment.requireContext(), "Please grant permission to post notifications in the settings menu", 1).show()
                        return
                    }
                    fragment.requestNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    // Marks that the request dialog is up, so the notification-tray toast below is
                    // skipped.
                    permissionRequested = true
                } else {
                    permissionRequested = false
                }
                if (enabled) {
                    if (!permissionRequested) {
                        Toast.makeText(fragment.requireContext(), "The recorder will appear in your notification tray in a moment", 1).show()
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "Recorder disabled", 0).show()
                }
                // Reached on every path except the rationale return, so enabling while the
                // permission request is still pending is stored as enabled.
                fragment.viewModel.setForegroundServiceEnabled(enabled)
            }
        }
    }
}
