package com.rl.transcribe.ui.appstyle

/** Loads the stored app style (Classic when unset) into the view model's state. */
internal suspend fun AppStyleCollector(viewModel: AppStyleViewModel) {
    viewModel.appStyleState.value = viewModel.settingsRepository.getSelectedAppStyle()
}
