/*
 * Zero-argument navigation callback over a NavController, with its action fixed by the mode given
 * at construction. Modes 0 and 2 move forward by route name, and the rest go back one entry.
 */
package app.onboarding;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupNavCallback implements Function0<Unit> {
    public final int mode;
    /**
     * Held directly, so the callback always acts on this controller, even if the caller later
     * obtains a different one.
     */
    public final NavController navController;

    public SetupNavCallback(int mode, NavController navController) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        // Modes 0 and 2 navigate to the "language" and "email" routes. Every other mode, including
        // 1 and 3, pops the back stack.
        switch (this.mode) {
            case 0:
                this.navController.navigate("language");
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("email");
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
