/*
 * Exposes the app's shared dependencies as fields and supplies WorkManager's configuration. The
 * configuration getter casts the generated component to AppComponent and gives a
 * TranscribeWorkerFactory two providers, so a worker's use case is built when WorkManager creates
 * that worker.
 */
package com.rl.transcribe

import analytics.AnalyticsService
import androidx.work.Configuration
import app.billing.SubscriptionService
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.CollectInsightsUseCase_Factory
import com.rl.transcribe.data.transcription.TranscriptionRepository_Factory
import com.rl.transcribe.service.TranscribeWorkerFactory
import core.AppDependencies
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope
import notification.NotificationService

/**
 * The application: InjectingApplication builds the component and fills these fields in onCreate.
 * WorkManager (initialised on first use; no manifest initializer) builds the app's workers with
 * TranscribeWorkerFactory.
 */
class TranscribeApplication : InjectingApplication(), Configuration.Provider {
    lateinit var appDependencies: AppDependencies
    lateinit var subscriptionService: SubscriptionService
    lateinit var experimentService: AnalyticsService
    lateinit var settingsRepository: SettingsRepository
    lateinit var externalScope: CoroutineScope
    lateinit var boxStore: BoxStore

    override val workManagerConfiguration: Configuration
        get() {
            // The lambdas below read externalScope and settingsRepository only when a worker is
            // built, so those fields must be set by then or the lateinit access throws.
            val component = generatedComponent() as AppComponent
            return Configuration.Builder().setWorkerFactory(
                TranscribeWorkerFactory(
                    { AppComponent.createFinaliseTranscriptionUseCase(component) },
                    {
                        // Each call builds a fresh use case, with a repository made by its
                        // generated factory from the component's API and data store plus
                        // externalScope, and a new NotificationService.
                        CollectInsightsUseCase_Factory.newInstance(
                            TranscriptionRepository_Factory.newInstance(
                                AppComponent.createTranscribeApi(component), component.provideDataStore(), externalScope
                            ),
                            settingsRepository,
                            NotificationService(),
                        )
                    },
                )
            ).build()
        }
}
