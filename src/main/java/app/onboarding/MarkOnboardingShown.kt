/*
 * Writes the onboarding-shown flag through the view model's onboarding repository when run as a
 * suspending block; the scope argument is not read.
 */
package app.onboarding

import com.rl.transcribe.data.onboarding.OnboardingRepository
import com.rl.transcribe.ui.setup.SetupNotificationViewModel
import kotlinx.coroutines.CoroutineScope

class MarkOnboardingShown : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: SetupNotificationViewModel) {
        this.viewModel = viewModel
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: OnboardingRepository = viewModel.onboardingRepository
        repository.setOnboardingShown()
    }

    /**
     * Held only so invoke can reach the repository when it runs.
     */
    @JvmField
    val viewModel: SetupNotificationViewModel
}
