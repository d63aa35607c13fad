package app.onboarding;

import app.ui.util2.UiHelpers;

import com.rl.transcribe.ui.setup.SetupLanguageFragment;

public final class SetupLanguageCallback2 implements h9.a_2 {
    public final int mode;
    public final SetupLanguageFragment fragment;

    public SetupLanguageCallback2(SetupLanguageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls m() on the nav controller. Any other mode passes action id 2131296607 and
        // the controller to ai.onnxruntime.b_2.t.
        switch (this.mode) {
            case 0:
                UiHelpers.findNavController(this.fragment).m();
                return U8.B_2.a;
            default:
                ai.onnxruntime.b_2.t(2131296607, UiHelpers.findNavController(this.fragment));
                return U8.B_2.a;
        }
    }
}
