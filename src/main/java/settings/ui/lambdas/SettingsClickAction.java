/*
 * Maps a settings-screen click to one navigation step chosen by the integer id fixed at
 * construction. SettingsScreenComposable creates one instance for each id from 0 to 12 and hands
 * them to SettingsScreen as Function0 callbacks. On invoke, most ids look up the hosting
 * MainActivity and navigate through its binding or its state holder's navController, while id 8
 * pops the fragment's own back stack. Both fields are final, so an instance has the same effect
 * each time it is invoked.
 */
package settings.ui.lambdas;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.rl.transcribe.MainActivity;
import com.rl.transcribe.NavigationHolder;
import com.rl.transcribe.ui.settings.SettingsFragment;

import app.ui.util.ConfirmDialog;

/**
 * Click handler whose behaviour is fixed by actionId at construction; every branch returns Unit.
 */
public final class SettingsClickAction implements Function0 {
    /**
     * Values 0 to 11 each have their own branch; 12 and any other value reach the default branch.
     */
    public final int actionId;
    /**
     * Used for requireActivity() in most branches and, for id 8, directly as the starting point of
     * NavHostFragment.findNavController.
     */
    public final SettingsFragment fragment;

    public SettingsClickAction(SettingsFragment settingsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        // Ids 2, 3, 5 and 9 navigate through the state holder's navController. Id 1 passes
        // ConfirmDialog.createDirections() to the binding. Id 8 pops the fragment's nav controller.
        // The rest navigate the binding to the id.
        switch (this.actionId) {
            // From SettingsScreenComposable only id 12 lands here, because every id from 0 to 11
            // has its own case.
            default: {
                // The cast throws ClassCastException if requireActivity() returns anything other than a
                // MainActivity.
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296641);
                return Unit.INSTANCE;
            }
            case 11: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296639);
                return Unit.INSTANCE;
            }
            case 10: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296668);
                return Unit.INSTANCE;
            }
            case 9: {
                // ActionOnlyNavDirections carries just the action id with an empty argument
                // Bundle, so the destination gets no arguments from here.
                NavigationHolder holder = ((MainActivity)this.fragment.requireActivity()).getLazyState();
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131296643);
                holder.getNavController().navigate(directions);
                return Unit.INSTANCE;
            }
            case 8: {
                // This branch needs no MainActivity cast; popBackStack returns false when nothing
                // could be popped, and the method still returns Unit.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 7: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296638);
                return Unit.INSTANCE;
            }
            case 6: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296648);
                return Unit.INSTANCE;
            }
            case 5: {
                NavigationHolder holder = ((MainActivity)this.fragment.requireActivity()).getLazyState();
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131296666);
                holder.getNavController().navigate(directions);
                return Unit.INSTANCE;
            }
            case 4: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296657);
                return Unit.INSTANCE;
            }
            case 3: {
                NavigationHolder holder = ((MainActivity)this.fragment.requireActivity()).getLazyState();
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131296655);
                holder.getNavController().navigate(directions);
                return Unit.INSTANCE;
            }
            case 2: {
                NavigationHolder holder = ((MainActivity)this.fragment.requireActivity()).getLazyState();
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(2131296634);
                holder.getNavController().navigate(directions);
                return Unit.INSTANCE;
            }
            case 1: {
                ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(ConfirmDialog.createDirections());
                return Unit.INSTANCE;
            }
            // Case 0 has no body and the switch ends, so control falls out to the navigation after
            // the switch; every other branch returns before reaching it.
            case 0: 
        }
        ((MainActivity)this.fragment.requireActivity()).getLazyBinding().navigate(2131296646);
        return Unit.INSTANCE;
    }
}
