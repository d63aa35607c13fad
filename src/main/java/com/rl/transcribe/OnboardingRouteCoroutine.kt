/*
 * Chooses the first screen from the onboarding state and logs analytics along the way. Onboarding
 * sets Compose content and returns. PinUnlock and ForcedPaywall inflate activity_main, attach the
 * mobile_navigation graph and navigate to the PIN lock or premium screen. Tabbar only logs and
 * reaches the shared setup at the end, which attaches the graph without navigating.
 */
package com.rl.transcribe

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.firebase.analytics.FirebaseAnalytics
import com.rl.transcribe.data.onboarding.OnboardingState
import kotlinx.coroutines.delay

class OnboardingRouteCoroutine(
    private val activity: MainActivity,
    private val savedInstanceState: Bundle?,
) {
    suspend fun route() {
        val mainActivity = activity
        // Suspends for at least 1 ms before getNextState is called, so the rest runs in a later
        // dispatch than the code that launched the coroutine.
        delay(1L)
        val state = mainActivity.onboardingUseCase.getNextState()
        FirebaseAnalytics.getInstance(mainActivity).logEvent("next_state", null)
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity)
        // Gives savedinstancestatenull_true on a fresh start and savedinstancestatenull_false when
        // the activity is restored.
        val eventName = "savedinstancestatenull_" + (savedInstanceState == null)
        analytics.logEvent(eventName, null)
        when (state) {
            OnboardingState.Onboarding -> {
                FirebaseAnalytics.getInstance(mainActivity).logEvent("next_state_onboarding", null)
                val content = MainActivityContentLambda(mainActivity, 1)
                mainActivity.setContent(null, composableLambdaInstance(1135506587, true, content) as @Composable () -> Unit)
                return
            }

            OnboardingState.PinUnlock -> {
                val layoutId = R.layout.activity_main
                // The layout goes in before navController is used, because the nav host fragment
                // lives in activity_main.
                mainActivity.setContentView(layoutId)
                val actionBar = mainActivity.supportActionBar
                actionBar?.hide()
                mainActivity.navController.setGraph(R.navigation.mobile_navigation)
                mainActivity.navController.navigate(R.id.pinLockFragment)
                return
            }

            OnboardingState.ForcedPaywall -> {
                Log.d("Test", "Forced paywall")
                val layoutId = R.layout.activity_main
                mainActivity.setContentView(layoutId)
                val actionBar = mainActivity.supportActionBar
                actionBar?.hide()
                mainActivity.navController.setGraph(R.navigation.mobile_navigation)
                mainActivity.navController.navigate(R.id.premiumFragment)
                return
            }

            // There is no return here: control continues below, where setGraph alone shows the
            // graph's start destination.
            OnboardingState.Tabbar -> Log.d("Test", "Tabbar")
        }
        val layoutId = R.layout.activity_main
        mainActivity.setContentView(layoutId)
        val actionBar = mainActivity.supportActionBar
        actionBar?.hide()
        mainActivity.navController.setGraph(R.navigation.mobile_navigation)
    }
}
