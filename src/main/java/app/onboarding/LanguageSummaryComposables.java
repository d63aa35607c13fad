/*
 * Builds one composable lambda at class load, with key -842579274 and tracking off, around the
 * microphone-card value taken from OnboardingLambdas.INSTANCE.
 */
package app.onboarding;

public abstract class LanguageSummaryComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl languageSummaryLambda;

    static {
        Object summaryTitle = OnboardingLambdas.INSTANCE.getMicrophoneCard();
        languageSummaryLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-842579274, false, summaryTitle);
    }
}
