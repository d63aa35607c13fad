/*
 * Checks that a style chosen through AppStyleViewModel reaches the Compose theme and stays stored.
 * primaryOfAppTheme sets up a bare ComponentActivity, composes AppTheme once and returns the
 * primary colour captured during composition. The test compares that colour before and after
 * "Ocean" is selected. The repository runs on an IO scope over a test DataStore, so each step
 * polls under a 5-second timeout and idles the main looper so main-thread work can proceed.
 */
package com.rl.transcribe.ui.appstyle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testDataStore
import com.rl.transcribe.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppStyleColoursTest {
    private fun primaryOfAppTheme(): Int {
        // Stays 0 if the composition has not run by the time idleMainLooper returns.
        var primary = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { AppTheme { primary = MaterialTheme.colorScheme.primary.toArgb() } }
        ShadowLooper.idleMainLooper()
        return primary
    }

    @Test
    fun choosingAStyleChangesTheThemeColours() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val repository = SettingsRepository(testDataStore(scope), scope)
        // Blocks until hasTrackedInstall emits a non-null value, which shows the DataStore has
        // been read; the wait times out after 5 seconds.
        runBlocking { withTimeout(5000) { repository.hasTrackedInstall.first { it != null } } }
        val viewModel = AppStyleViewModel(repository)
        assertEquals(0xFF0D47A1.toInt(), primaryOfAppTheme()) // Classic

        viewModel.selectAppStyle("Ocean")
        runBlocking {
            withTimeout(5000) {
                // The selection is written asynchronously, so this polls every 10 ms and idles the
                // main looper between checks.
                while (repository.getSelectedAppStyle() != "Ocean") { ShadowLooper.idleMainLooper(); delay(10) }
            }
        }
        assertEquals(0xFF0077BE.toInt(), primaryOfAppTheme())

        // The screen opened again starts from the stored style, not the default
        val reopened = AppStyleViewModel(repository)
        runBlocking {
            withTimeout(5000) {
                while (reopened.appStyleFlow.value != "Ocean") { ShadowLooper.idleMainLooper(); delay(10) }
            }
        }
    }
}
