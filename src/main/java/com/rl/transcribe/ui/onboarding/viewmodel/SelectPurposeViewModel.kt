/*
 * Hilt-injected view model that takes a saved-state handle, an onboarding repository and
 * analytics, but declares no state or methods of its own.
 */
package com.rl.transcribe.ui.onboarding.viewmodel

import analytics.AnalyticsService
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.rl.transcribe.data.onboarding.OnboardingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectPurposeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val purposeRepository: OnboardingRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel()
