package com.rl.transcribe.ui.finaliserecording

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import base.BaseFragment

class FinaliseRecordingFragment : BaseFragment() {
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // analyticsService is never injected into this fragment, so creating the view always fails
        throw UninitializedPropertyAccessException("lateinit property analyticsService has not been initialized")
    }
}
