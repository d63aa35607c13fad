/*
 * A service that keeps one coroutine running a RecordStateObserver built on itself, launched in
 * the injected external scope. A start command that carries an intent sets the shared isRecording
 * flag and (re)starts that job. A configuration change restarts the job, and onDestroy cancels it
 * and clears the flag. The companion also maps the selected style name from SettingsRepository to
 * four color resources.
 */
package com.rl.transcribe.service

import android.content.Intent
import android.content.res.Configuration

import appearance.AppearanceHelper

import com.rl.transcribe.R
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.RecordUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.recording.RecordStateObserver
import recording.RecordingServiceBase

class RecordingForegroundService : RecordingServiceBase() {

    @Inject
    lateinit var recordUseCase: RecordUseCase

    @Inject
    lateinit var externalScope: CoroutineScope

    @Inject
    lateinit var appearanceHelper: AppearanceHelper

    companion object {
        /**
         * Process-wide flag, set only in onStartCommand when an intent is present and cleared in
         * onDestroy, so other code can read it without a service reference.
         */
        var isRecording = false

        /** Color resources for the currently selected style; unknown styles get the default set. */
        fun getStyleColors(): Map<String, Int> {
            // Matching is on exact strings, so any other value, such as "ocean" in lower case,
            // gets the Classic colors; every branch returns the same four keys, so callers can
            // look up any key whatever the style.
            return when (SettingsRepository.selectedStyle) {
                "Sand" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorSand,
                        "errorColor" to R.color.errorColorSand,
                        "backgroundColor" to R.color.backgroundColorSand,
                        "textColor" to R.color.textColorSand
                    )
                }
                "Ocean" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorOcean,
                        "errorColor" to R.color.errorColorOcean,
                        "backgroundColor" to R.color.backgroundColorOcean,
                        "textColor" to R.color.textColorOcean
                    )
                }
                "Cyber" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorCyber,
                        "errorColor" to R.color.errorColorCyber,
                        "backgroundColor" to R.color.backgroundColorCyber,
                        "textColor" to R.color.textColorCyber
                    )
                }
                "Minimal" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorMinimal,
                        "errorColor" to R.color.errorColorMinimal,
                        "backgroundColor" to R.color.backgroundColorMinimal,
                        "textColor" to R.color.textColorMinimal
                    )
                }
                "Modern" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorModern,
                        "errorColor" to R.color.errorColorModern,
                        "backgroundColor" to R.color.backgroundColorModern,
                        "textColor" to R.color.textColorModern
                    )
                }
                "Dark Mode" -> {
                    mapOf(
                        "accentColor" to R.color.accentColorDarkMode,
                        "errorColor" to R.color.errorColorDarkMode,
                        "backgroundColor" to R.color.backgroundColorDarkMode,
                        "textColor" to R.color.textColorDarkMode
                    )
                }
                else -> {
                    mapOf(
                        "accentColor" to R.color.accentColorClassic,
                        "errorColor" to R.color.errorColorClassic,
                        "backgroundColor" to R.color.backgroundColorClassic,
                        "textColor" to R.color.textColorClassic
                    )
                }
            }
        }
    }

    /**
     * Holds at most one observer job; restartRecordingJob replaces it and onDestroy clears it.
     */
    private var recordingJob: Job? = null

    fun restartRecordingJob() {
        // Cancel the previous observer first so repeated starts or configuration changes do not
        // leave several observers collecting at once.
        recordingJob?.cancel()
        // The job runs in externalScope rather than a scope tied to this service, so it is not
        // cancelled automatically and must be cancelled explicitly in onDestroy.
        recordingJob = externalScope.launch { RecordStateObserver(this@RecordingForegroundService).observe() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuild the observer after changes such as rotation or night mode so it starts fresh
        // with the new configuration.
        restartRecordingJob()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancel the externally scoped job here, because otherwise it would keep running against a
        // destroyed service.
        recordingJob?.cancel()
        recordingJob = null
        isRecording = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A sticky service restarted by the system can receive a null intent; in that case neither
        // the flag nor the job is touched.
        intent?.let {
            isRecording = true
            restartRecordingJob()
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY
    }



}
