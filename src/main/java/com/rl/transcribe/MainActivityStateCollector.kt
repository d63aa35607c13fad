package com.rl.transcribe

class MainActivityStateCollector(private val activity: MainActivity) {
    suspend fun collectState() {
        val mainActivity = activity
        val pinStateFlow = (mainActivity.mainViewModel.value as MainActivityViewModel).pinStateFlow
        // The PIN timed out: lock the app behind the PIN screen
        pinStateFlow.collect { mainActivity.navController.navigate(R.id.pinLockFragment) }
    }
}
