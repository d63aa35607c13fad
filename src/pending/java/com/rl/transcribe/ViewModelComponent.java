package com.rl.transcribe;

import D.U_2;

/**
 * View-model-level component. It keeps references to the app-wide and activity-retained components
 * it was created from.
 */
public final class ViewModelComponent implements ComponentProvider,
        x8.a_2,
        x8.g_2,
        y8.g_2,
        A8.a_2 {

    /**
     * Self reference, kept so this component can be handed on as itself.
     */
    public final ViewModelComponent viewModelCImpl = this;

    public final ActivityRetainedComponent activityRetainedCImpl;

    public final AppComponent singletonCImpl;

    public ViewModelComponent(AppComponent singletonCImplParam, ActivityRetainedComponent activityRetainedCImplParam) {
        this.singletonCImpl = singletonCImplParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
    }

    // Class names of all view models that can be created through this component.
    public final B8.b_2 buildViewModelMap() {
        // 34 is the number of entries added below. Keep this, the size on the next line and the
        // entry count in step when adding or removing a view model.
        A6.b_2.y(34, "expectedSize");
        U_2 builder = new U_2(34, 3);
        // Every entry maps to the same true value. Only the set of keys carries information.
        Boolean trueValue = true;
        // Keys must match the view models' fully qualified class names exactly. A moved or renamed
        // class needs its entry updated. The order here is the same as the index order in
        // ViewModelFactoryProvider.
        builder.s("com.rl.transcribe.ui.ai.AiOptionsViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.ai.AiOutcomeViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.appstyle.AppStyleViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.changepin.viewmodel.ChangePinViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.confirmdeleterecording.viewmodel.ConfirmDeleteRecordingViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinCompletedViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinEntryViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.recordingcompleted.viewmodel.DisregardRecordingViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.enterpin.viewmodel.EnterPinViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.export.viewmodel.ExportOptionsViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.feedback.FeedbackViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.forgotpin.viewmodel.ForgotPinViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.history.viewmodel.HistoryViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.licenses.viewmodel.LicensesViewModel", trueValue);
        builder.s("com.rl.transcribe.MainActivityViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupNameViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupPinViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.record.viewmodel.RecordViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.recordingcompleted.viewmodel.RecordingCompletedViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setup.SetupEmailViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setup.SetupIntroViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA", trueValue);
        builder.s("com.rl.transcribe.ui.setup.SetupLanguageViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setup.SetupNotificationViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinCompletedViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel", trueValue);
        builder.s("com.rl.transcribe.ui.upload.UploadFileViewModel", trueValue);
        G5.m_2 map = builder.e();
        return new B8.b_2(map);
    }
}
