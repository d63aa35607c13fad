/*
 * Writes several settings through one SettingsRepository. It then builds a second repository on
 * the same DataStore and checks that every value comes back. This shows that the values live in
 * the store, not in a repository's memory.
 */
package com.rl.transcribe.data.settings

import app.options.ui.TextSize
import com.rl.transcribe.data.testDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import language.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// A plain Application: this test needs neither the app's DI nor ObjectBox (whose JVM library is x86-only)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {
    /**
     * A SupervisorJob keeps one failing child from cancelling the repositories' other coroutines.
     * The scope is cancelled at the end to stop their collectors.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A repository loads its stored values asynchronously, and hasTrackedInstall becomes non-null
     * once that load is done. Waiting for it keeps a read from seeing defaults, and the
     * five-second timeout fails the test instead of hanging.
     */
    private suspend fun loaded(repository: SettingsRepository) =
        repository.also { withTimeout(5000) { it.hasTrackedInstall.first { loaded -> loaded != null } } }

    @Test
    fun settingsSurviveANewRepository() = runBlocking {
        val dataStore = testDataStore(scope)
        val first = loaded(SettingsRepository(dataStore, scope))
        first.setSelectedDetectLanguage(Language.German)
        first.setSelectedTextSize(TextSize.Large)
        first.setMailEnabled(true)
        first.setMailAddress("me@example.org")
        first.incrementTranscriptionCount()

        // This second repository shares only the DataStore with the first, so whatever it reports
        // must have been written to the store.
        val second = loaded(SettingsRepository(dataStore, scope))
        assertEquals(Language.German, second.selectedDetectLanguage.value)
        assertEquals(TextSize.Large, second.selectedTextSize.value)
        assertEquals(true, second.mailEnabledState.value)
        assertEquals("me@example.org", second.mailAddressState.value)
        // A single increment from zero, stored and read back, gives 1.
        assertEquals(1, second.transcriptionCount.value)
        scope.cancel()
    }
}
