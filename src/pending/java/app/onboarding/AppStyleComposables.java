/*
 * Five static composable lambda holders built once at class load. Each is made from a distinct
 * integer key, a constant of OnboardingLambda or OnboardingLambdas, and false.
 */
package app.onboarding;

public abstract class AppStyleComposables {
    public static final c0.a_2 appStyleOptionLambda;
    public static final c0.a_2 appStyleThemeLambda;
    public static final c0.a_2 appStyleFontLambda;
    public static final c0.a_2 appStyleSizeLambda;
    public static final c0.a_2 appStyleExtraLambda;

    static {
        OnboardingLambda onboardingScreens = OnboardingLambda.languageScreen;
        // Wraps OnboardingLambda.languageScreen; the fields below wrap languageBackButton,
        // accuracyHint, searchPlaceholder and searchButton in turn.
        appStyleOptionLambda = new c0.a_2(1924513392, onboardingScreens, false);
        OnboardingLambda onboardingButtons = OnboardingLambda.languageBackButton;
        appStyleThemeLambda = new c0.a_2(-2018226161, onboardingButtons, false);
        OnboardingLambdas style = OnboardingLambdas.accuracyHint;
        appStyleFontLambda = new c0.a_2(-550603377, style, false);
        OnboardingLambda styleDescription = OnboardingLambda.searchPlaceholder;
        appStyleSizeLambda = new c0.a_2(-475155856, styleDescription, false);
        OnboardingLambda styleSelection = OnboardingLambda.searchButton;
        appStyleExtraLambda = new c0.a_2(531525391, styleSelection, false);
    }
}
