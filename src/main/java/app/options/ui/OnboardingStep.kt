package app.options.ui

/** The six pages of the record screen's tour (OnboardingOverlay shows "n/6"). */
enum class OnboardingStep {
    Step0_intro,
    Step1_recordStart,
    Step2_recordEnd,
    Step3_history,
    Step4_lockscreen,
    Step5_settings,
}
