package app.onboarding;

import app.ui.util2.UiHelpers;

import com.rl.transcribe.ui.setup.SetupNotificationFragment;
import com.rl.transcribe.ui.setup.SetupNotificationViewModel;

public final class SetupNotificationCallback implements h9.a_2 {
    public final int mode;
    public final SetupNotificationFragment fragment;

    public SetupNotificationCallback(SetupNotificationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls m() on the nav controller. Any other mode completes setup, launches
        // SetupNotificationCoroutine with the view model, and navigates with
        // NavigateAppStyleAction, whose isInSetupFlow is true.
        switch (this.mode) {
            case 0:
                UiHelpers.findNavController(this.fragment).m();
                return U8.B_2.a;
            default:
                SetupNotificationFragment fragment = this.fragment;
                SetupNotificationViewModel viewModel = (SetupNotificationViewModel) fragment.viewModelDelegate.getValue();
                fragment.completeSetup();
                za.w_2.v(za.S_2.a, null, null, new SetupNotificationCoroutine(viewModel, null), 3);
                UiHelpers.findNavController(fragment).k(new NavigateAppStyleAction());
                return U8.B_2.a;
        }
    }
}
