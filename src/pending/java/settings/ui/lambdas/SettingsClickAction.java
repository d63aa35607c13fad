package settings.ui.lambdas;

import U8.B_2;

import com.rl.transcribe.MainActivity;
import com.rl.transcribe.NavigationHolder;
import com.rl.transcribe.ui.settings.SettingsFragment;

import app.ui.util.ConfirmDialog;

/**
 * Click handler whose behaviour is fixed by actionId at construction; every branch returns B_2.a.
 */
public final class SettingsClickAction implements h9.a_2 {
    public final int actionId;
    public final SettingsFragment fragment;

    public SettingsClickAction(SettingsFragment settingsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 2, 3, 5 and 9 navigate through the state holder's navController. Id 1 passes
        // ConfirmDialog.createDirections() to the binding. Id 8 uses only J_2.u on the fragment.
        // The rest call b_2.t with the binding.
        switch (this.actionId) {
            // Any id without its own case lands here, including 12 as created by
            // SettingsScreenComposable.
            default: {
                // The cast throws ClassCastException if F() returns anything other than a
                // MainActivity.
                ai.onnxruntime.b_2.t(2131296641, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 11: {
                ai.onnxruntime.b_2.t(2131296639, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 10: {
                ai.onnxruntime.b_2.t(2131296668, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 9: {
                NavigationHolder holder = ((MainActivity)this.fragment.F()).getLazyState();
                e2.a_2 directions = new e2.a_2(2131296643);
                holder.navController.k(directions);
                return B_2.a;
            }
            case 8: {
                app.ui.util2.J_2.u(this.fragment).m();
                return B_2.a;
            }
            case 7: {
                ai.onnxruntime.b_2.t(2131296638, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 6: {
                ai.onnxruntime.b_2.t(2131296648, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 5: {
                NavigationHolder holder = ((MainActivity)this.fragment.F()).getLazyState();
                e2.a_2 directions = new e2.a_2(2131296666);
                holder.navController.k(directions);
                return B_2.a;
            }
            case 4: {
                ai.onnxruntime.b_2.t(2131296657, ((MainActivity)this.fragment.F()).getLazyBinding());
                return B_2.a;
            }
            case 3: {
                NavigationHolder holder = ((MainActivity)this.fragment.F()).getLazyState();
                e2.a_2 directions = new e2.a_2(2131296655);
                holder.navController.k(directions);
                return B_2.a;
            }
            case 2: {
                NavigationHolder holder = ((MainActivity)this.fragment.F()).getLazyState();
                e2.a_2 directions = new e2.a_2(2131296634);
                holder.navController.k(directions);
                return B_2.a;
            }
            case 1: {
                ((MainActivity)this.fragment.F()).getLazyBinding().k(ConfirmDialog.createDirections());
                return B_2.a;
            }
            // Case 0 has no body and falls out of the switch to the call below.
            case 0: 
        }
        ai.onnxruntime.b_2.t(2131296646, ((MainActivity)this.fragment.F()).getLazyBinding());
        return B_2.a;
    }
}
