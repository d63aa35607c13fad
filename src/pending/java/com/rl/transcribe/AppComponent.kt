package com.rl.transcribe

import android.app.Application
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
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import sb.J_2
import sb.O_2

class AppComponent(
    val apiModule: X4.B_2,
    val applicationContextModule: O1.m_2,
    val dataModule: X4.y_2,
    val appModule: X4.z_2,
) : ApplicationInjector, l7.f_2, l7.h_2, v8.a_2, y8.c_2, y8.h_2, A8.a_2 {

    val component: AppComponent = this

    // Each provider is created lazily and cached; the number is the binding id handed to SwitchingProvider
    val settingsRepositoryProvider: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 1))
    val bindingProvider0: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 0))
    val bindingProvider2: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 2))
    val transcriptionRepositoryProvider: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 3))
    val recordUseCaseProvider: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 4))
    val bindingProvider6: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 6))
    val bindingProvider7: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 7))
    val bindingProvider5: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 5))
    val bindingProvider8: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 8))
    val bindingProvider9: B8.c_2 = B8.a_2.a(SwitchingProvider(this, 9))

    fun recordingHelper(): f7.a_2 {
        z8.a_2.a(applicationContextModule)
        return f7.a_2()
    }

    fun dataStore(): I1.i_2 {
        val application: Application = z8.a_2.a(applicationContextModule)
        return h7.a_2.b.a(application, h7.a_2.a[0]) as I1.i_2
    }

    override fun e(receiver: ToggleRecordingBroadcastReceiver) {
        receiver.recordUseCase = recordUseCaseProvider.get() as RecordUseCase
        receiver.coroutineScope = ProcessLifecycleOwner.get().lifecycleScope
        receiver.canStartRecordingUseCase = CanStartRecordingUseCase(
            settingsRepositoryProvider.get() as SettingsRepository,
            transcriptionRepositoryProvider.get() as TranscriptionRepositoryV2,
        )
        receiver.application = z8.a_2.a(applicationContextModule)
        receiver.recordingHelper = recordingHelper()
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
            val interceptor = Wa.b_2(1)
            val clientBuilder = Ra.v_2()
            clientBuilder.c.add(interceptor)
            val duration = Duration.ofSeconds(90L)
            val toMillis = duration.toMillis()
            val unit = TimeUnit.MILLISECONDS
            clientBuilder.r = Sa.b_2.b(toMillis, unit)
            val duration1 = Duration.ofSeconds(90L)
            clientBuilder.t = Sa.b_2.b(duration1.toMillis(), unit)
            val client = Ra.w_2(clientBuilder)
            val platform = J_2.b
            val converterFactories = ArrayList<Any>()
            val callAdapterFactories = ArrayList<sb.d_2>()
            val moshiBuilder = Va.n_2(2)
            moshiBuilder.a(LocalDateAdapter())
            moshiBuilder.a(LocalDateTimeAdapter())
            moshiBuilder.a(OffsetDateTimeAdapter())
            val adapterFactory = r8.f_2(6)
            moshiBuilder.a.add(adapterFactory)
            val moshi = r8.D_2(moshiBuilder)
            converterFactories.add(tb.a_2(moshi))
            val urlBuilder = Ra.p_2()
            urlBuilder.c(null, "http://192.168.178.205:8000")
            val baseUrl = urlBuilder.a()
            val pathSegments = baseUrl.f
            // The base URL's last path segment has to be empty, i.e. the URL ends with a slash
            if ("" != pathSegments[pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            val callbackExecutor: Executor = platform.a()
            val allCallAdapterFactories = ArrayList<sb.d_2>(callAdapterFactories)
            val defaultCallAdapterFactory = sb.n_2(callbackExecutor)
            allCallAdapterFactories.addAll(Arrays.asList(*arrayOf<sb.d_2>(sb.j.a, defaultCallAdapterFactory)))
            val allConverterFactories = ArrayList<Any>(converterFactories.size + 2)
            val builtInConverters = sb.b_2()
            builtInConverters.a = true
            allConverterFactories.add(builtInConverters)
            allConverterFactories.addAll(converterFactories)
            allConverterFactories.addAll(Collections.singletonList(sb.v_2.a))
            val retrofit = F6.s_2(
                client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor
            )
            if (!TranscribeApi::class.java.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Generic API interfaces, including inherited ones, are rejected
            val deque = ArrayDeque<Class<*>>(1)
            deque.add(TranscribeApi::class.java)
            while (!deque.isEmpty()) {
                val type = deque.removeFirst()
                if (type.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(type.name)
                    if (type != TranscribeApi::class.java) {
                        builder.append(" which is an interface of ")
                        builder.append(TranscribeApi::class.java.name)
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                Collections.addAll(deque, *type.interfaces)
            }
            val api = Proxy.newProxyInstance(
                TranscribeApi::class.java.classLoader, arrayOf<Class<*>>(TranscribeApi::class.java),
                O_2(retrofit)
            )
            return api as TranscribeApi
        }
    }
}
