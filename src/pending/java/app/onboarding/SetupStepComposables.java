/*
 * Four static composable lambda holders built once at class load. Each is made from a distinct
 * integer key, a constant of OnboardingLambda or OnboardingLambdas, and false.
 */
package app.onboarding;

public abstract class SetupStepComposables {
    public static final c0.a_2 setupStepLambda;
    public static final c0.a_2 setupStepOverlayLambda;
    public static final c0.a_2 setupActionLambda;
    public static final c0.a_2 setupFooterLambda;

    static {
        OnboardingLambda setupStep = OnboardingLambda.notificationsScreen;
        setupStepLambda = new c0.a_2(-2096813142, setupStep, false);
        OnboardingLambda setupStepOverlay = OnboardingLambda.fallbackBackButton;
        setupStepOverlayLambda = new c0.a_2(1972596617, setupStepOverlay, false);
        // The last two fields take their constants from OnboardingLambdas, the first two from
        // OnboardingLambda.
        OnboardingLambdas setupAction = OnboardingLambdas.skipForNowTextButton;
        setupActionLambda = new c0.a_2(391306621, setupAction, false);
        OnboardingLambdas setupFooter = OnboardingLambdas.fullOnboardingPage;
        setupFooterLambda = new c0.a_2(-118756805, setupFooter, false);
    }
}
