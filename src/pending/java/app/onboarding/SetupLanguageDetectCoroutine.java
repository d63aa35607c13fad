package app.onboarding;

import Ca.f0_2;

import app.language.Language;

import com.rl.transcribe.ui.setup.SetupLanguageViewModel;

import java.util.Locale;

public final class SetupLanguageDetectCoroutine extends a9.j implements h9.n_2 {
    public final SetupLanguageViewModel viewModel;

    public SetupLanguageDetectCoroutine(SetupLanguageViewModel viewModel, Y8.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Y8.d_2 create(Object obj, Y8.d_2 continuation) {
        return new SetupLanguageDetectCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never returns the suspended marker, so the whole body finishes within this
        // call.
        SetupLanguageDetectCoroutine coroutine = (SetupLanguageDetectCoroutine) create((za.u_2) obj, (Y8.d_2) obj2);
        U8.B_2 unit = U8.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z8.a_2 coroutineSingletons = Z8.a_2.COROUTINE_SUSPENDED;
        Y8.g_2.g0(obj);
        SetupLanguageViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // Pick the language matching the device locale, falling back to English.
        String language = Locale.getDefault().getLanguage();
        // Linear scan in enum order. The first constant whose code equals the locale's language
        // wins, so duplicate codes resolve to the earlier constant.
        Language[] languageArr = Language.values();
        int length = languageArr.length;
        int i = 0;
        Language language2 = null;
        while (true) {
            if (i >= length) {
                break;
            }
            Language language3 = languageArr[i];
            if (language3.code.equals(language)) {
                language2 = language3;
                break;
            }
            i++;
        }
        // When no constant matches, English is used. A device language missing from Language
        // therefore yields English's code.
        if (language2 == null) {
            language2 = Language.English;
        }
        // Builds a fresh state instead of copying the current one, unlike the variant A coroutine.
        SetupLanguageViewState setupLanguageViewState = new SetupLanguageViewState(language2.code, 2);
        f0_2 mutableStateFlow = viewModel.uiState;
        mutableStateFlow.getClass();
        mutableStateFlow.i(null, setupLanguageViewState);
        return U8.B_2.a;
    }
}
