/*
 * Coroutine body for the variant-A language view model. It sets the UI state's language code from
 * the language the settings repository reports as selected for detection. Unlike
 * SetupLanguageDetectCoroutine, it derives the new state by copying the current one rather than
 * building a fresh state.
 */
package app.onboarding;

import Ca.f0_2;

import app.language.Language;

import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA;

public final class SetupLanguageVariantACoroutine extends a9.j implements h9.n_2 {
    public final SetupLanguageViewModelVariantA viewModel;

    public SetupLanguageVariantACoroutine(SetupLanguageViewModelVariantA viewModel, Y8.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Y8.d_2 create(Object obj, Y8.d_2 continuation) {
        return new SetupLanguageVariantACoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance for the given scope and continuation and runs the body
        // at once, returning the same unit value.
        SetupLanguageVariantACoroutine coroutine = (SetupLanguageVariantACoroutine) create((za.u_2) obj, (Y8.d_2) obj2);
        U8.B_2 unit = U8.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z8.a_2 coroutineSingletons = Z8.a_2.COROUTINE_SUSPENDED;
        Y8.g_2.g0(obj);
        SetupLanguageViewModelVariantA viewModelVariantA = this.viewModel;
        f0_2 mutableStateFlow = viewModelVariantA.uiState;
        // Reads the flow's current value first, so the copy starts from whatever state is present
        // at this moment.
        SetupLanguageViewState setupLanguageViewState = SetupLanguageViewState.copy((SetupLanguageViewState) mutableStateFlow.getValue(), ((Language) ((f0_2) viewModelVariantA.settingsRepository.getSelectedDetectLanguage()).getValue()).code, null, 2);
        mutableStateFlow.getClass();
        mutableStateFlow.i(null, setupLanguageViewState);
        return U8.B_2.a;
    }
}
