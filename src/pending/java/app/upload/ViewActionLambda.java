package app.upload;

import base.UnitValue;

import androidx.compose.ui.platform.ComposeView;

import functions.Function0;

import util.ReflectionUtil;

/**
 * Navigation callback for a compose view; the type picks the action.
 */
public final class ViewActionLambda implements Function0 {
    public final int type;
    public final ComposeView view;

    public ViewActionLambda(ComposeView composeView, int i) {
        this.type = i;
        this.view = composeView;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        ComposeView composeView = this.view;
        switch (i) {
            case 0:
                // Type 0 goes back one screen.
                ReflectionUtil.findNavController(composeView).popBackStack();
                return UnitValue.INSTANCE;
            default:
                // Any other type hands a fixed destination id to the nav controller.
                ai.onnxruntime.b_2.t(2131296660, ReflectionUtil.findNavController(composeView));
                return UnitValue.INSTANCE;
        }
    }
}
