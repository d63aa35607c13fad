/*
 * Handles two kinds of emitted values, chosen by mode: in mode 0 the value is subscription info
 * and becomes a SubscriptionSuccess in viewModel.uiState, and in any other mode it is read as a
 * purchase token. A non-empty token adds one purchase to a Firestore experiment counter and sets
 * viewModel.isSubscribed to true. The collector keeps no state of its own, so everything it reads
 * and writes lives on the view model.
 */
package app.paywall.state

import android.util.Log
import app.billing.SubscriptionInfo
import logging.ErrorLogger as TaskResultListener
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PayWallStateCollector(
    private val viewModel: PayWallViewModel,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * A null info leaves uiState unchanged. isForcedTrial is true only when onboarding has been
     * shown, the user is in the free-trial group and no purchase token is stored. For example,
     * shown onboarding, the trial group and a stored token of "" give true.
     */
    suspend fun handleSubscriptionInfo(info: SubscriptionInfo?) {
        Log.d("Test", "Subscription info state updated: $info")
        info ?: return // Early return if subscriptionInfo is null

        val showTrialInfo = viewModel.trialManager.value.ensureFreeTrialGroup()
        val isForcedTrial = viewModel.onboardingRepository.hasOnboardingShown()
            && viewModel.trialManager.value.ensureFreeTrialGroup()
            && viewModel.settingsRepository.purchaseToken.value.isNullOrEmpty()
        viewModel.uiState.value = SubscriptionSuccess(
            subscriptionInfo = info,
            showTrialInfo = showTrialInfo,
            isForcedTrial = isForcedTrial,
        )
    }

    override suspend fun emit(value: Any?) {
        when(mode){
            0 -> {
                handleSubscriptionInfo(value as SubscriptionInfo?)
            }

            else -> {
                // Null and empty tokens are ignored, so only a real token updates the counter and
                // the subscribed flag.
                val purchaseToken = value as String?
                if(!purchaseToken.isNullOrEmpty()){
                    viewModel.trialManager.value.also { trial ->
                        val offer =
                            if (trial.ensureFreeTrialGroup()) {
                                "free_trial_group_premium_purchases"
                            } else {
                                "no_free_trial_group_premium_purchases"
                            }

                        // Counts the purchase under the experiment group of this user
                        trial.firestore.collection("experiments")
                            .document("subscription_trial_experiment")
                            .set(mapOf(offer to FieldValue.increment(1L)), SetOptions.merge())
                            .addOnFailureListener(TaskResultListener(1))

                        Log.d("Test", "::::: User subscribed successfully")
                        // Set without waiting for the Firestore write, so a failed increment only
                        // reaches the failure listener.
                        viewModel.isSubscribed.value = true
                    }
                }

            }


        }
    }
}
