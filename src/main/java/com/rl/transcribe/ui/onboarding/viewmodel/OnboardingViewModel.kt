/*
 * Keeps the selected onboarding page index in the SavedStateHandle, starting at 0, so it survives
 * process recreation, and reports a screen view to analytics per page. At init a coroutine
 * forwards every value of the selected-page state flow into pageFlow, and the current page is
 * tracked once. Each forwarded page becomes another trackScreen call only while the UI is running
 * collectPageFlow. goBack writes a smaller index into the handle, which then travels the same
 * path.
 */
package com.rl.transcribe.ui.onboarding.viewmodel

import analytics.AnalyticsService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rl.transcribe.data.onboarding.OnboardingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val onboardingRepository: OnboardingRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    private val selectedPage = savedStateHandle.getStateFlow(SELECTED_PAGE, 0)

    /**
     * With no replay and no buffer, a page emitted while nobody collects is dropped, and emit
     * suspends until active collectors have taken it.
     */
    private val pageFlow = MutableSharedFlow<Int>(0)

    private val stepFlow = MutableSharedFlow<Int>(0)
    private var initialized = false

    init {
        viewModelScope.launch {
            observeOnboardingPages()
        }
        trackPageView()
    }

    /** Passes each selected page on to pageFlow. */
    private suspend fun observeOnboardingPages() {
        selectedPage.collect { pageFlow.emit(it) }
    }

    /** Back goes to the previous page; the first page stays. */
    fun goBack() {
        // On page 0 nothing is written. From page 2 the handle becomes 1, selectedPage emits 1,
        // and a view of page 1 is tracked if collectPageFlow is running.
        if (selectedPage.value > 0) savedStateHandle[SELECTED_PAGE] = selectedPage.value - 1
    }

    suspend fun collectPageFlow() {
        pageFlow.collect { trackPageView() }
    }

    suspend fun collectStepFlow() {
        stepFlow.collect { }
    }

    fun trackPageView() {
        // Reads the handle directly rather than the flow, so page 1 gives
        // "onboarding_page_1_view".
        analyticsService.trackScreen("onboarding_page_" + savedStateHandle[SELECTED_PAGE] + "_view")
    }

    companion object {
        private const val SELECTED_PAGE = "selectedPage"
    }
}
