package com.rl.transcribe

import analytics.AnalyticsService
import app.billing.SubscriptionService
import com.rl.transcribe.data.settings.SettingsRepository
import core.AppDependencies
import io.objectbox.BoxStore
import kotlinx.coroutines.CoroutineScope

/**
 * The application: InjectingApplication builds the component and fills these fields in onCreate.
 */
class TranscribeApplication : InjectingApplication() {
    lateinit var appDependencies: AppDependencies
    lateinit var subscriptionService: SubscriptionService
    lateinit var experimentService: AnalyticsService
    lateinit var settingsRepository: SettingsRepository
    lateinit var externalScope: CoroutineScope
    lateinit var boxStore: BoxStore
}
