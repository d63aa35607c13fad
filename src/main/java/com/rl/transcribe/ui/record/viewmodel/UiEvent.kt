package com.rl.transcribe.ui.record.viewmodel

/** One-shot events the view models queue in their SavedStateHandle under "eventToPresent". */
enum class UiEvent {
    TOUR_COMPLETION,
    REVIEW_REQUEST,
    AI_ACCESS_REQUEST,
}
