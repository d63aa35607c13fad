/*
 * Coroutine body that picks a starting language for the setup screen from the device locale. It
 * publishes that language as a fresh SetupLanguageViewState on the view model's UI state flow.
 * invoke creates a new instance for the given scope and continuation and runs invokeSuspend
 * directly with Unit. The body has no suspension point, so it finishes in one call.
 */
package app.onboarding;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import language.Language;

import com.rl.transcribe.ui.setup.SetupLanguageViewModel;

import java.util.Locale;

public final class SetupLanguageDetectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupLanguageViewModel viewModel;

    public SetupLanguageDetectCoroutine(SetupLanguageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupLanguageDetectCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetupLanguageDetectCoroutine coroutine = (SetupLanguageDetectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, so an exception passed in stops the
        // body before any state is written.
        ResultKt.throwOnFailure(obj);
        SetupLanguageViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // Pick the language matching the device locale, falling back to English.
        String language = Locale.getDefault().getLanguage();
        Language[] languageArr = Language.values();
        int length = languageArr.length;
        int i = 0;
        Language language2 = null;
        // Linear scan over Language.values() in declaration order. The first entry whose code
        // equals the locale's language string wins, and if none matches, language2 stays null.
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
        if (language2 == null) {
            language2 = Language.English;
        }
        // A whole new state replaces the current one, so whatever the second field held before is
        // overwritten with the empty string.
        SetupLanguageViewState setupLanguageViewState = new SetupLanguageViewState(language2.code, "");
        MutableStateFlow mutableStateFlow = viewModel.getUiState();
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(setupLanguageViewState);
        return Unit.INSTANCE;
    }
}
