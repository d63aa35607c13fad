package app.onboarding;

/**
 * Single lambda built once at class load, wrapping OnboardingLambdas.microphoneCard.
 */
public abstract class LanguageSummaryComposables {
    public static final c0.a_2 languageSummaryLambda;

    static {
        OnboardingLambdas summaryTitle = OnboardingLambdas.microphoneCard;
        languageSummaryLambda = new c0.a_2(-842579274, summaryTitle, false);
    }
}
