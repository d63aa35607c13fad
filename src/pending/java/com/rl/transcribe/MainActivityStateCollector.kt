package com.rl.transcribe

import Ca.B_2

class MainActivityStateCollector(private val activity: MainActivity) {
    suspend fun collectState() {
        val mainActivity = activity
        val pinStateFlow = (mainActivity.mainViewModel.value as MainActivityViewModel).pinStateFlow
        pinStateFlow.collect(B_2(11, mainActivity))
    }
}
