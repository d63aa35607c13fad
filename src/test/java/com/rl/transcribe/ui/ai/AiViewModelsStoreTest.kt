package com.rl.transcribe.ui.ai

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.ai.AiOptionsErrorState
import app.ai.AiOptionsState
import app.ai.AiOptionsSuccessState
import app.ai.AiOutcomeState
import app.ai.OutcomeErrorState
import app.ai.OutcomeInitialState
import app.ai.OutcomeSuccessState
import app.ui.actions.ViewModelActionReference
import com.rl.transcribe.data.insights.InsightsRepository
import com.rl.transcribe.data.model.MyObjectBox
import com.rl.transcribe.data.model.Transcription
import com.rl.transcribe.data.settings.SettingsRepository
import com.rl.transcribe.data.testApi
import com.rl.transcribe.data.testDataStore
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2
import com.rl.transcribe.domain.ai.AiOption
import com.rl.transcribe.testing.Backend
import io.objectbox.BoxStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The AI view models against the backend stand-in: the options list from GET v1/ai, each option
// mapped to its endpoint, and a server failure followed by Retry (ViewModelActionReference kinds
// 20/21, what the screens' Retry buttons call).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiViewModelsStoreTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var store: BoxStore
    private lateinit var insights: InsightsRepository
    private lateinit var transcriptions: TranscriptionRepositoryV2
    private val transcription = Transcription(text = "We met on Monday. The budget is approved. Who writes the report?")

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        store = MyObjectBox.builder().directory(File(context.filesDir, "objectbox-ai-test")).build()
        val dataStore = testDataStore(scope)
        val settings = SettingsRepository(dataStore, scope)
        val api = testApi(Backend.start())
        insights = InsightsRepository(api, settings)
        transcriptions = TranscriptionRepositoryV2(scope, store, dataStore, api, settings)
    }

    @After
    fun tearDown() {
        transcriptions.transcriptionSubscription.cancel()
        scope.cancel()
        store.close()
        store.deleteAllFiles()
    }

    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(25)
        }
        throw AssertionError("state stayed ${flow.value}")
    }

    private fun outcome(option: AiOption): AiOutcomeState {
        val handle = SavedStateHandle(mapOf("transcription" to transcription, "aiOption" to option))
        val viewModel = AiOutcomeViewModel(handle, transcriptions, insights)
        return await(viewModel.viewState) { it != OutcomeInitialState }
    }

    @Test
    fun optionsListComesFromTheServer() {
        val viewModel = AiOptionsViewModel(SavedStateHandle(), insights)
        val state = await<AiOptionsState>(viewModel.viewState) { it !is app.ai.AiOptionsLoadingState }
        assertEquals(listOf("Keywords", "Word count", "Questions"), (state as AiOptionsSuccessState).aiList.map { it.name })
    }

    @Test
    fun eachOptionGoesToItsEndpoint() {
        assertEquals(OutcomeSuccessState("We met on Monday. The budget is approved."), outcome(AiOption.Summarize(Unit)))
        assertEquals(OutcomeSuccessState("[german] ${transcription.text}"), outcome(AiOption.Translate("german")))
        assertEquals(OutcomeSuccessState("12 words, 3 sentences"), outcome(AiOption.ServerAi("Word count", "word_count")))
    }

    @Test
    fun serverFailureShowsErrorAndRetryLoads() {
        Backend.get("_test/fail_next")
        val options = AiOptionsViewModel(SavedStateHandle(), insights)
        assertTrue(await<AiOptionsState>(options.viewState) { it !is app.ai.AiOptionsLoadingState } is AiOptionsErrorState)
        ViewModelActionReference(0, options, AiOptionsViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0, 20).invoke()
        assertTrue(await<AiOptionsState>(options.viewState) { it !is AiOptionsErrorState } is AiOptionsSuccessState)

        Backend.get("_test/fail_next")
        val handle = SavedStateHandle(mapOf("transcription" to transcription, "aiOption" to AiOption.Summarize(Unit)))
        val outcome = AiOutcomeViewModel(handle, transcriptions, insights)
        assertTrue(await(outcome.viewState) { it != OutcomeInitialState } is OutcomeErrorState)
        ViewModelActionReference(0, outcome, AiOutcomeViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0, 21).invoke()
        assertTrue(await(outcome.viewState) { it is OutcomeSuccessState } is OutcomeSuccessState)
    }
}
