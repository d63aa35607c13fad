/*
 * Zero-argument callbacks for the notification setup step, bound to its fragment.
 * SetupNotificationContent builds mode 0 as the back callback and mode 1 as the finishing
 * callback.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.util2.UiHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.rl.transcribe.ui.setup.SetupNotificationFragment;
import com.rl.transcribe.ui.setup.SetupNotificationViewModel;

public final class SetupNotificationCallback implements Function0 {
    public final int mode;
    public final SetupNotificationFragment fragment;

    public SetupNotificationCallback(SetupNotificationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 pops the back stack. Any other mode completes setup, launches
        // MarkOnboardingShown with the view model, and navigates with
        // NavigateAppStyleAction, whose isInSetupFlow is true.
        switch (this.mode) {
            case 0:
                UiHelpers.Companion.getNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                SetupNotificationFragment fragment = this.fragment;
                // The view model is read before completeSetup runs and is captured by
                // MarkOnboardingShown, so the coroutine keeps this reference after the fragment
                // moves on.
                SetupNotificationViewModel viewModel = (SetupNotificationViewModel) fragment.viewModelDelegate.getValue();
                fragment.completeSetup();
                // GlobalScope is not cancelled with the fragment, so the launched work can outlive
                // the navigation below; launch returns without waiting for MarkOnboardingShown to
                // finish.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new MarkOnboardingShown(viewModel));
                // Navigation happens right after the launch, so the next destination may appear
                // before the coroutine has run.
                UiHelpers.Companion.getNavController(fragment).navigate(new NavigateAppStyleAction());
                return Unit.INSTANCE;
        }
    }
}
