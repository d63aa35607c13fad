/*
 * Serves as the application-wide dependency graph. Each singleton sits behind a DoubleCheck
 * provider, so it is created on the first get() and the same instance is returned after that.
 * Callers cast the untyped Provider<Any> results to the type they need. Child components for
 * activity-retained and service scopes are built on demand and hold a reference back to this one.
 * The static factories build a new FinaliseTranscriptionUseCase or a fully configured Retrofit
 * TranscribeApi on each call.
 */
package com.rl.transcribe

import analytics.AnalyticsService
import android.app.Application
import android.content.pm.PackageManager
import app.store.dataStore
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.rl.transcribe.data.api.TranscribeApi
import com.rl.transcribe.data.model.adapter.LocalDateAdapter
import com.rl.transcribe.data.model.adapter.LocalDateTimeAdapter
import com.rl.transcribe.data.model.adapter.OffsetDateTimeAdapter
import com.rl.transcribe.data.settings.CanStartRecordingUseCase
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.transcription.FinaliseTranscriptionUseCase
import com.rl.transcribe.data.transcription.RecordUseCase
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.service.ToggleRecordingBroadcastReceiver
import java.time.Duration
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Hilt's managers cast the component to these entry-point interfaces when they need a
 * retained-activity builder, a service builder or the fragment getContext flag.
 */
class AppComponent(
    @JvmField val context: ApplicationContextModule,
) : NavigationMarker, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {

    val component: AppComponent = this

    // Each provider is created lazily and cached; the number is the binding id handed to SingletonProvider
    @JvmField val settingsRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 1))
    /**
     * The ids do not follow declaration order, and that does no harm: DoubleCheck calls the
     * wrapped SingletonProvider only on the first get(), never while this constructor runs.
     */
    @JvmField val subscriptionServiceProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 0))
    @JvmField val boxStoreProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 2))
    @JvmField val transcriptionRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 3))
    @JvmField val recordUseCaseProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 4))
    @JvmField val pinRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 6))
    @JvmField val subscriptionTrialManagerProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 7))
    @JvmField val onboardingUseCaseProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 5))
    @JvmField val insightsRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 8))
    @JvmField val feedbackRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 9))
    // The legacy (v1) TranscriptionRepository the insight view models take
    @JvmField val legacyTranscriptionRepositoryProvider: Provider<Any> = DoubleCheck.provider(SingletonProvider(this, 10))
    /**
     * Built inline rather than through SingletonProvider. The AnalyticsService gets the
     * Application from the context module, and analyticsService() and recordingHelper() share the
     * one instance.
     */
    private val analyticsServiceProvider: Provider<Any> = DoubleCheck.provider(Provider { AnalyticsService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(context)) })

    fun analyticsService(): AnalyticsService = analyticsServiceProvider.get() as AnalyticsService

    /**
     * Returns the same cached AnalyticsService instance as analyticsService().
     */
    fun recordingHelper(): AnalyticsService {
        return analyticsService()
    }

    /**
     * Not cached here: each call reads the dataStore property of the Application again.
     */
    fun provideDataStore(): DataStore<Preferences> {
        val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(context)
        return application.dataStore
    }

    /**
     * Field injection: call this before the receiver uses any of these fields. The repositories
     * come from the shared providers, but a new CanStartRecordingUseCase is built on every call.
     */
    fun injectToggleReceiver(receiver: ToggleRecordingBroadcastReceiver) {
        receiver.recordUseCase = recordUseCaseProvider.get() as RecordUseCase
        // The process-wide lifecycle scope, so coroutines the receiver launches are not bound to
        // any activity or to the receiver's own short life.
        receiver.externalScope = ProcessLifecycleOwner.get().lifecycleScope
        receiver.canStartRecordingUseCase = CanStartRecordingUseCase(
            settingsRepositoryProvider.get() as SettingsRepository,
            transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2,
        )
        receiver.application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(context)
        receiver.analyticsService = recordingHelper()
    }

    /**
     * The SavedStateHandleHolder is ignored, and each build() returns a new
     * ActivityRetainedComponent that holds this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = ActivityRetainedComponent(this@AppComponent)
    }

    // No module disables Hilt's fragment getContext() fix
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Same pattern for services: the Service argument is dropped, and every build() gives a new
     * ProviderComponent over this component.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: android.app.Service) = this
        override fun build() = ProviderComponent(this@AppComponent)
    }

    companion object {
        @JvmStatic
        fun createFinaliseTranscriptionUseCase(component: AppComponent): FinaliseTranscriptionUseCase {
            return FinaliseTranscriptionUseCase(
                component.transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2,
                component.settingsRepositoryProvider.get() as SettingsRepository,
            )
        }

        @JvmStatic
        fun createTranscribeApi(component: AppComponent): TranscribeApi {
            // BASIC logs each request and response line with its status and timing, without
            // headers or bodies.
            val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(interceptor)
            // The read and write timeouts are 90 s each, passed as 90,000 ms; the connect timeout
            // stays at OkHttp's default.
            val duration = Duration.ofSeconds(90L)
            val toMillis = duration.toMillis()
            val unit = TimeUnit.MILLISECONDS
            clientBuilder.readTimeout(toMillis, unit)
            val duration1 = Duration.ofSeconds(90L)
            clientBuilder.writeTimeout(duration1.toMillis(), unit)
            val client = clientBuilder.build()
            val moshiBuilder = Moshi.Builder()
            moshiBuilder.add(LocalDateAdapter())
            moshiBuilder.add(LocalDateTimeAdapter())
            moshiBuilder.add(OffsetDateTimeAdapter())
            val adapterFactory = KotlinJsonAdapterFactory()
            // addLast keeps the reflective Kotlin factory behind the three adapters added above,
            // so any type those adapters handle never reaches reflection.
            moshiBuilder.addLast(adapterFactory)
            val moshi = moshiBuilder.build()
            // The backend's base URL is a setting: the manifest's meta-data API_BASE_URL
            val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.context)
            // GET_META_DATA is needed for metaData to be filled. The key must be present, or the
            // !! below throws NullPointerException before Retrofit is built.
            val metaData = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
            // Retrofit throws IllegalArgumentException for a base URL whose path does not end in
            // '/', so the meta-data value must end with one.
            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(metaData.getString("com.rl.transcribe.API_BASE_URL")!!)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
            // Returns a proxy whose methods are defined by the annotations on TranscribeApi.
            return retrofit.create(TranscribeApi::class.java)
        }
    }
}
