package settings.ui.lambdas;

import U.S_2;
import U.d_2;
import U.l_2;
import U.m_2;
import U.q_2;

import U8.B_2;

import app.feedback.ui.DispatchingFunction;
import app.settings.SettingsScreenKt;
import app.settings.model.SettingsUiState;
import app.state.StateInitializer;
import app.theme.ThemeSelector;

import com.rl.transcribe.ui.settings.SettingsFragment;
import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel;

import h9.a_2;
import h9.k_2;
import h9.n_2;

import app.ui.util2.g_2;

/**
 * Index 0 draws the settings screen. Any other index wraps a fresh index-0 instance in
 * ThemeSelector.ThemedSurface.
 */
public final class SettingsScreenComposable implements n_2 {
    public final int index;
    public final SettingsFragment fragment;

    public SettingsScreenComposable(SettingsFragment settingsFragment, int index) {
        this.index = index;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // Only 0 has its own case; every other index takes the default branch.
        switch (this.index) {
            case 0: {
                m_2 composer = (m_2)composerObject;
                q_2 skippingComposer;
                // Skip recomposition when nothing changed and the composer allows skipping.
                if ((((Number)changedFlags).intValue() & 3) == 2 && (skippingComposer = (q_2)composer).B()) {
                    skippingComposer.P();
                } else {
                    // An empty input array is passed to x0.c_2.x together with the remembered
                    // StateInitializer.
                    Object[] inputs = new Object[0];
                    q_2 composerImpl = (q_2)composer;
                    // Every remembered value below has the same shape. V(key) opens the block and
                    // K() yields the stored value. A new object is built and handed to f0 only
                    // when needed, and p(false) closes the block. Each block has its own key, and
                    // every V call must stay matched by its p(false).
                    composerImpl.V(174865422);
                    Object initializer = composerImpl.K();
                    S_2 empty = l_2.a;
                    // Only when K() returns l_2.a is a StateInitializer(10) built, so later passes
                    // reuse the stored one.
                    if (initializer == empty) {
                        initializer = new StateInitializer(10);
                        composerImpl.f0(initializer);
                    }
                    a_2 initializerFunction = (a_2)initializer;
                    composerImpl.p(false);
                    x0.c_2.x(inputs, null, initializerFunction, composerImpl, 3072, 6);
                    SettingsFragment fragment = this.fragment;
                    // State is taken from uiState through d_2.w on every pass, outside any
                    // remembered block.
                    SettingsUiState state = (SettingsUiState)d_2.w(fragment.getViewModel().uiState, composerImpl, 0).getValue();
                    SettingsViewModel alertModel = fragment.getViewModel();
                    composerImpl.V(174875701);
                    boolean alertModelChanged = composerImpl.h(alertModel);
                    Object rememberedAlertHandler = composerImpl.K();
                    // The handler is rebuilt when h(alertModel) is true or nothing was stored yet.
                    // Otherwise the stored handler is reused.
                    if (alertModelChanged || rememberedAlertHandler == empty) {
                        // Binds SettingsViewModel.onAlertCheckedChanged by name and JVM
                        // descriptor. (Z)V means one boolean argument and no return value.
                        rememberedAlertHandler = new DispatchingFunction(1, alertModel, SettingsViewModel.class, "onAlertCheckedChanged", "onAlertCheckedChanged(Z)V", 0, 11);
                        composerImpl.f0(rememberedAlertHandler);
                    }
                    g_2 alertCheckedFunction = (g_2)rememberedAlertHandler;
                    composerImpl.p(false);
                    SettingsViewModel emailCheckedModel = fragment.getViewModel();
                    composerImpl.V(174878325);
                    boolean emailCheckedModelChanged = composerImpl.h(emailCheckedModel);
                    Object rememberedEmailCheckedHandler = composerImpl.K();
                    if (emailCheckedModelChanged || rememberedEmailCheckedHandler == empty) {
                        rememberedEmailCheckedHandler = new DispatchingFunction(1, emailCheckedModel, SettingsViewModel.class, "onEmailCheckedChanged", "onEmailCheckedChanged(Z)V", 0, 12);
                        composerImpl.f0(rememberedEmailCheckedHandler);
                    }
                    g_2 emailCheckedFunction = (g_2)rememberedEmailCheckedHandler;
                    composerImpl.p(false);
                    SettingsViewModel emailAddressModel = fragment.getViewModel();
                    composerImpl.V(174880949);
                    boolean emailAddressModelChanged = composerImpl.h(emailAddressModel);
                    Object rememberedEmailAddressHandler = composerImpl.K();
                    if (emailAddressModelChanged || rememberedEmailAddressHandler == empty) {
                        // (Ljava/lang/String;)V means this handler takes a String, unlike the two
                        // boolean handlers above.
                        rememberedEmailAddressHandler = new DispatchingFunction(1, emailAddressModel, SettingsViewModel.class, "onEmailAddressChanged", "onEmailAddressChanged(Ljava/lang/String;)V", 0, 13);
                        composerImpl.f0(rememberedEmailAddressHandler);
                    }
                    g_2 emailAddressFunction = (g_2)rememberedEmailAddressHandler;
                    composerImpl.p(false);
                    composerImpl.V(174871279);
                    boolean fragmentChanged8 = composerImpl.h(fragment);
                    Object rememberedAction8 = composerImpl.K();
                    // Keyed on the fragment, so a click action is rebuilt only when h(fragment) is
                    // true. Each block's id is fixed; this block always creates action 8.
                    if (fragmentChanged8 || rememberedAction8 == empty) {
                        rememberedAction8 = new SettingsClickAction(fragment, 8);
                        composerImpl.f0(rememberedAction8);
                    }
                    a_2 onAction8 = (a_2)rememberedAction8;
                    composerImpl.p(false);
                    // These casts require the DispatchingFunction objects to implement k_2 as well
                    // as g_2; otherwise they throw ClassCastException.
                    k_2 onAlertCheckedChanged = (k_2)alertCheckedFunction;
                    k_2 onEmailCheckedChanged = (k_2)emailCheckedFunction;
                    k_2 onEmailAddressChanged = (k_2)emailAddressFunction;
                    composerImpl.V(174883518);
                    boolean fragmentChanged9 = composerImpl.h(fragment);
                    Object rememberedAction9 = composerImpl.K();
                    if (fragmentChanged9 || rememberedAction9 == empty) {
                        rememberedAction9 = new SettingsClickAction(fragment, 9);
                        composerImpl.f0(rememberedAction9);
                    }
                    a_2 onAction9 = (a_2)rememberedAction9;
                    composerImpl.p(false);
                    composerImpl.V(174887508);
                    boolean fragmentChanged10 = composerImpl.h(fragment);
                    Object rememberedAction10 = composerImpl.K();
                    if (fragmentChanged10 || rememberedAction10 == empty) {
                        rememberedAction10 = new SettingsClickAction(fragment, 10);
                        composerImpl.f0(rememberedAction10);
                    }
                    a_2 onAction10 = (a_2)rememberedAction10;
                    composerImpl.p(false);
                    composerImpl.V(174896181);
                    boolean fragmentChanged11 = composerImpl.h(fragment);
                    Object rememberedAction11 = composerImpl.K();
                    if (fragmentChanged11 || rememberedAction11 == empty) {
                        rememberedAction11 = new SettingsClickAction(fragment, 11);
                        composerImpl.f0(rememberedAction11);
                    }
                    a_2 onAction11 = (a_2)rememberedAction11;
                    composerImpl.p(false);
                    composerImpl.V(174904885);
                    boolean fragmentChanged12 = composerImpl.h(fragment);
                    Object rememberedAction12 = composerImpl.K();
                    if (fragmentChanged12 || rememberedAction12 == empty) {
                        // Id 12 has no case of its own in SettingsClickAction and runs its default
                        // branch.
                        rememberedAction12 = new SettingsClickAction(fragment, 12);
                        composerImpl.f0(rememberedAction12);
                    }
                    a_2 onAction12 = (a_2)rememberedAction12;
                    composerImpl.p(false);
                    // The keys are not ascending. Block order follows the argument order of
                    // SettingsScreen, not the key values.
                    composerImpl.V(174942639);
                    boolean fragmentChanged0 = composerImpl.h(fragment);
                    Object rememberedAction0 = composerImpl.K();
                    if (fragmentChanged0 || rememberedAction0 == empty) {
                        rememberedAction0 = new SettingsClickAction(fragment, 0);
                        composerImpl.f0(rememberedAction0);
                    }
                    a_2 onAction0 = (a_2)rememberedAction0;
                    composerImpl.p(false);
                    composerImpl.V(174951330);
                    boolean fragmentChanged1 = composerImpl.h(fragment);
                    Object rememberedAction1 = composerImpl.K();
                    if (fragmentChanged1 || rememberedAction1 == empty) {
                        rememberedAction1 = new SettingsClickAction(fragment, 1);
                        composerImpl.f0(rememberedAction1);
                    }
                    a_2 onAction1 = (a_2)rememberedAction1;
                    composerImpl.p(false);
                    composerImpl.V(174913307);
                    boolean fragmentChanged2 = composerImpl.h(fragment);
                    Object rememberedAction2 = composerImpl.K();
                    if (fragmentChanged2 || rememberedAction2 == empty) {
                        rememberedAction2 = new SettingsClickAction(fragment, 2);
                        composerImpl.f0(rememberedAction2);
                    }
                    a_2 onAction2 = (a_2)rememberedAction2;
                    composerImpl.p(false);
                    composerImpl.V(174917054);
                    boolean fragmentChanged3 = composerImpl.h(fragment);
                    Object rememberedAction3 = composerImpl.K();
                    if (fragmentChanged3 || rememberedAction3 == empty) {
                        rememberedAction3 = new SettingsClickAction(fragment, 3);
                        composerImpl.f0(rememberedAction3);
                    }
                    a_2 onAction3 = (a_2)rememberedAction3;
                    composerImpl.p(false);
                    composerImpl.V(174921115);
                    boolean fragmentChanged4 = composerImpl.h(fragment);
                    Object rememberedAction4 = composerImpl.K();
                    if (fragmentChanged4 || rememberedAction4 == empty) {
                        rememberedAction4 = new SettingsClickAction(fragment, 4);
                        composerImpl.f0(rememberedAction4);
                    }
                    a_2 onAction4 = (a_2)rememberedAction4;
                    composerImpl.p(false);
                    composerImpl.V(174929923);
                    boolean fragmentChanged5 = composerImpl.h(fragment);
                    Object rememberedAction5 = composerImpl.K();
                    if (fragmentChanged5 || rememberedAction5 == empty) {
                        rememberedAction5 = new SettingsClickAction(fragment, 5);
                        composerImpl.f0(rememberedAction5);
                    }
                    a_2 onAction5 = (a_2)rememberedAction5;
                    composerImpl.p(false);
                    composerImpl.V(174934068);
                    boolean fragmentChanged6 = composerImpl.h(fragment);
                    Object rememberedAction6 = composerImpl.K();
                    if (fragmentChanged6 || rememberedAction6 == empty) {
                        rememberedAction6 = new SettingsClickAction(fragment, 6);
                        composerImpl.f0(rememberedAction6);
                    }
                    a_2 onAction6 = (a_2)rememberedAction6;
                    composerImpl.p(false);
                    composerImpl.V(174961393);
                    boolean fragmentChanged7 = composerImpl.h(fragment);
                    Object rememberedAction7 = composerImpl.K();
                    if (fragmentChanged7 || rememberedAction7 == empty) {
                        rememberedAction7 = new SettingsClickAction(fragment, 7);
                        composerImpl.f0(rememberedAction7);
                    }
                    a_2 onAction7 = (a_2)rememberedAction7;
                    composerImpl.p(false);
                    // Argument order matters: state, action 8, the three view model handlers,
                    // actions 9 to 12, then 0 to 7. Swapping two a_2 handlers still compiles but
                    // rewires the clicks.
                    SettingsScreenKt.SettingsScreen(state, onAction8, onAlertCheckedChanged, onEmailCheckedChanged, onEmailAddressChanged, onAction9, onAction10, onAction11, onAction12, onAction0, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6, onAction7, composerImpl, 0, 0);
                }
                return B_2.a;
            }
            default: {
                m_2 composer = (m_2)composerObject;
                q_2 skippingComposer;
                // Same skip test as case 0.
                if ((((Number)changedFlags).intValue() & 3) == 2 && (skippingComposer = (q_2)composer).B()) {
                    skippingComposer.P();
                } else {
                    // A new index-0 instance is created each time this branch runs and passed to
                    // c0.b_2.c with the composer.
                    ThemeSelector.ThemedSurface(false, null, false, c0.b_2.c(-997281237, new SettingsScreenComposable(this.fragment, 0), composer), composer, 3072, 7);
                }
                return B_2.a;
            }
        }
    }
}
