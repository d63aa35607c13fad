/*
 * Seven static composable lambda holders created once when the class loads. Each pairs a distinct
 * integer key with a constant from OnboardingLambda or OnboardingLambdas and false.
 */
package app.onboarding;

public abstract class SetupScreenComposables {
    public static final c0.a_2 introTitleLambda;
    public static final c0.a_2 introBodyLambda;
    public static final c0.a_2 languageTitleLambda;
    public static final c0.a_2 languageBodyLambda;
    public static final c0.a_2 emailTitleLambda;
    public static final c0.a_2 emailBodyLambda;
    public static final c0.a_2 notificationLambda;

    static {
        OnboardingLambda introTitle = OnboardingLambda.emailScreen;
        // Each field takes the constant read on the line just above it, for example
        // introTitleLambda from OnboardingLambda.emailScreen and notificationLambda from
        // OnboardingLambda.emailTitle.
        introTitleLambda = new c0.a_2(-1325046468, introTitle, false);
        OnboardingLambda onboardingScreens = OnboardingLambda.backButton;
        introBodyLambda = new c0.a_2(-1579493699, onboardingScreens, false);
        OnboardingLambdas languageStep = OnboardingLambdas.skipForNowButton;
        // The two language fields take their constants from OnboardingLambdas, and the rest take
        // theirs from OnboardingLambda.
        languageTitleLambda = new c0.a_2(1525979465, languageStep, false);
        OnboardingLambdas languageBody = OnboardingLambdas.autoTranscribeHint;
        languageBodyLambda = new c0.a_2(578650429, languageBody, false);
        OnboardingLambda emailTitle = OnboardingLambda.emailAddressField;
        emailTitleLambda = new c0.a_2(1148207237, emailTitle, false);
        OnboardingLambda emailBody = OnboardingLambda.emailPlaceholder;
        emailBodyLambda = new c0.a_2(-1683122042, emailBody, false);
        OnboardingLambda notificationTitle = OnboardingLambda.emailTitle;
        notificationLambda = new c0.a_2(-219484025, notificationTitle, false);
    }
}
