/*
 * Zero-argument navigation action bound to a ComposeView. Type 0 pops the back stack and any other
 * type navigates to a fixed destination id. The NavController is looked up from the view on every
 * call rather than held.
 */
package app.upload;

import kotlin.Unit;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

import androidx.navigation.ViewKt;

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
                ViewKt.findNavController(composeView).popBackStack();
                return Unit.INSTANCE;
            default:
                ViewKt.findNavController(composeView).navigate(2131296660);
                return Unit.INSTANCE;
        }
    }
}
