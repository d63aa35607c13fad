package com.rl.transcribe

import C8.T_2
import android.os.Bundle
import android.util.Log
import c.c_2
import c0.a_2
import com.google.android.gms.internal.measurement.r0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.rl.transcribe.data.onboarding.OnboardingState
import app.ui.util.c0_2
import kotlinx.coroutines.delay

class OnboardingRouteCoroutine(
    private val activity: MainActivity,
    private val savedInstanceState: Bundle?,
) {
    suspend fun route() {
        val mainActivity = activity
        delay(1L)
        val state = mainActivity.onboardingUseCase.getNextState()
        val nextStateMeasurement = R5.a_2.a().a
        nextStateMeasurement.b(r0_2(nextStateMeasurement, null, "next_state", null, false))
        val analytics: FirebaseAnalytics = R5.a_2.a()
        val eventName = "savedinstancestatenull_" + (savedInstanceState == null)
        val measurement = analytics.a
        measurement.b(r0_2(measurement, null, eventName, null, false))
        when (state) {
            OnboardingState.Onboarding -> {
                val onboardingMeasurement = R5.a_2.a().a
                onboardingMeasurement.b(r0_2(onboardingMeasurement, null, "next_state_onboarding", null, false))
                val content = MainActivityContentLambda(mainActivity, 1)
                c_2.a(mainActivity, a_2(1135506587, content, true))
                return
            }

            OnboardingState.PinUnlock -> {
                val layoutId = R.layout.activity_main
                mainActivity.setContentView(layoutId)
                val actionBar = mainActivity.h()
                actionBar?.b0()
                mainActivity.navController.u(R.navigation.mobile_navigation)
                ai.onnxruntime.b_2.t(R.id.pinLockFragment, mainActivity.navController)
                return
            }

            OnboardingState.ForcedPaywall -> {
                Log.d("Test", "Forced paywall")
                val layoutId = R.layout.activity_main
                mainActivity.setContentView(layoutId)
                val actionBar = mainActivity.h()
                actionBar?.b0()
                mainActivity.navController.u(R.navigation.mobile_navigation)
                mainActivity.navController.k(c0_2.p())
                return
            }

            OnboardingState.Tabbar -> Log.d("Test", "Tabbar")
            else -> throw T_2()
        }
        val layoutId = R.layout.activity_main
        mainActivity.setContentView(layoutId)
        val actionBar = mainActivity.h()
        actionBar?.b0()
        mainActivity.navController.u(R.navigation.mobile_navigation)
    }
}
