/*
 * Creates one view model per get() call, chosen by a fixed index from 0 to 42. Each case takes the
 * saved state from the ViewModelComponentImpl this provider was built with, shared objects from
 * the app component's providers and, in some cases, new objects made on the spot. The index order
 * follows the class-name list in ViewModelComponent.buildViewModelMap, so the two can be checked
 * side by side.
 */
package com.rl.transcribe;

import com.rl.transcribe.data.feedback.FeedbackRepository;
import com.rl.transcribe.data.insights.InsightsRepository;
import com.rl.transcribe.data.onboarding.OnboardingRepository;
import com.rl.transcribe.data.pin.PinRepository;
import com.rl.transcribe.data.settings.SettingsRepository;
import com.rl.transcribe.data.transcription.RecordUseCase;
import com.rl.transcribe.data.transcription.TranscriptionRepositoryV2;
import com.rl.transcribe.ui.ai.AiOptionsViewModel;
import com.rl.transcribe.ui.ai.AiOutcomeViewModel;
import com.rl.transcribe.ui.appstyle.AppStyleViewModel;
import com.rl.transcribe.ui.changepin.viewmodel.ChangePinViewModel;
import com.rl.transcribe.ui.confirmdeleterecording.viewmodel.ConfirmDeleteRecordingViewModel;
import com.rl.transcribe.ui.deletepin.viewmodel.DeletePinCompletedViewModel;
import com.rl.transcribe.ui.deletepin.viewmodel.DeletePinEntryViewModel;
import com.rl.transcribe.ui.enterpin.viewmodel.EnterPinViewModel;
import com.rl.transcribe.ui.export.viewmodel.ExportOptionsViewModel;
import com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel;
import com.rl.transcribe.ui.feedback.FeedbackViewModel;
import com.rl.transcribe.ui.forgotpin.viewmodel.ForgotPinViewModel;
import com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel;
import com.rl.transcribe.ui.history.viewmodel.HistoryViewModel;
import com.rl.transcribe.ui.licenses.viewmodel.LicensesViewModel;
import com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinViewModel;
import com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel;
import com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupNameViewModel;
import com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupPinViewModel;
import com.rl.transcribe.ui.record.viewmodel.RecordViewModel;
import com.rl.transcribe.ui.recordingcompleted.viewmodel.DisregardRecordingViewModel;
import com.rl.transcribe.ui.recordingcompleted.viewmodel.RecordingCompletedViewModel;
import com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel;
import com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel;
import com.rl.transcribe.ui.setup.SetupEmailViewModel;
import com.rl.transcribe.ui.setup.SetupIntroViewModel;
import com.rl.transcribe.ui.setup.SetupLanguageViewModel;
import com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA;
import com.rl.transcribe.ui.setup.SetupNotificationViewModel;
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinCompletedViewModel;
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel;
import com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel;
import com.rl.transcribe.ui.upload.UploadFileViewModel;
import com.rl.transcribe.data.transcription.TranscriptionRepository;
import com.rl.transcribe.ui.insights.viewmodel.HiddenInsightsViewModel;
import com.rl.transcribe.ui.insights.viewmodel.InsightsOverviewViewModel;
import com.rl.transcribe.ui.insights.viewmodel.NextStepsInsightsViewModel;
import com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsViewModel;
import com.rl.transcribe.ui.savedinsights.viewmodel.SavedInsightsViewModel;
import com.rl.transcribe.ui.feedback_old.viewmodel.FeedbackOldViewModel;
import com.rl.transcribe.ui.filteredtranscriptions.viewmodel.FilteredTranscriptionsViewModel;

import app.billing.SubscriptionService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Provider;

public final class ViewModelFactoryProvider implements Provider<Object> {
    public final AppComponent singleton;

    /**
     * Supplies savedStateHandle to the cases that take one; if that handle was never set on the
     * builder, those view models receive null.
     */
    public final ViewModelComponentImpl handle;

    /**
     * Fixed at construction, so each provider instance always builds the same view model class.
     */
    public final int index;

    public ViewModelFactoryProvider(AppComponent singletonParam, ViewModelComponentImpl viewModelComponentImplParam, int indexParam) {
        this.singleton = singletonParam;
        this.handle = viewModelComponentImplParam;
        this.index = indexParam;
    }

    @Override
    public final Object get() {
        // Fields are copied to locals once; the cases still read providers through this.singleton,
        // which is the same object as the local.
        ViewModelComponentImpl handle = this.handle;
        AppComponent singleton = this.singleton;
        int index = this.index;
        switch (index) {
            // Each cast below, like this one to InsightsRepository, throws ClassCastException if
            // the provider yields another type, so a provider and the cases that read it must be
            // edited together.
            case 0:
                return
                        new AiOptionsViewModel(
                                handle.savedStateHandle,
                                (InsightsRepository) this.singleton.insightsRepositoryProvider.get());

            // Takes both the V2 transcription repository and the insights repository, each read
            // through its own provider.
            case 1:
                return
                        new AiOutcomeViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(),
                                (InsightsRepository) this.singleton.insightsRepositoryProvider.get());
            // No saved state: the style screen works only through SettingsRepository.
            case 2:
                return
                        new AppStyleViewModel(
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            // Cases 3, 6, 9, 15, 16, 24 and 32 all read pinRepositoryProvider, so every
            // PIN-related view model reaches PIN data through the one provider.
            case 3:
                return
                        new ChangePinViewModel(
                                handle.savedStateHandle,
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            // Deleting a recording goes through the V2 repository, not the legacy
            // TranscriptionRepository used by cases 38 and 39.
            case 4:
                return
                        new ConfirmDeleteRecordingViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());

            // Saved state only; the same holds for cases 7, 12, 14, 18, 19, 30, 31 and 36.
            case 5:
                return
                        new DeletePinCompletedViewModel(handle.savedStateHandle);

            case 6:
                return
                        new DeletePinEntryViewModel(
                                handle.savedStateHandle,
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            case 7:
                return
                        new DisregardRecordingViewModel(handle.savedStateHandle);

            // createFinaliseTranscriptionUseCase is called for each new
            // EditTranscriptionViewModel, as SingletonProvider does when building RecordUseCase.
            case 8:
                return
                        new EditTranscriptionViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(),
                                AppComponent.createFinaliseTranscriptionUseCase(singleton));

            case 9:
                return
                        new EnterPinViewModel(
                                handle.savedStateHandle,
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            // Export reads transcriptions through the V2 repository alongside its saved state.
            case 10:
                return
                        new ExportOptionsViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());
            // Takes no saved state, only the FeedbackRepository from its provider.
            case 11:
                return
                        new FeedbackViewModel(
                                (FeedbackRepository) this.singleton.feedbackRepositoryProvider.get());
            case 12:
                return
                        new ForgotPinViewModel(handle.savedStateHandle);

            // History reads from the V2 repository; its saved state comes from the same
            // ViewModelComponentImpl as in every other case.
            case 13:
                return
                        new HistoryViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());
            case 14:
                return
                        new LicensesViewModel(handle.savedStateHandle);
            // Takes no saved state, only the PinRepository.
            case 15:
                return
                        new MainActivityViewModel(
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            // Onboarding PIN setup reads the PIN provider shared with the other PIN cases.
            case 16:
                return
                        new OnboardingSecurePinViewModel(
                                handle.savedStateHandle,
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            // The OnboardingRepository is created fresh for every PayWallViewModel.
            case 17:
                // Reads subscriptionServiceProvider, whose service itself needs settings and
                // analytics, so opening this view model may build the SubscriptionService and its
                // SettingsRepository first.
                return
                        new PayWallViewModel(
                                handle.savedStateHandle,
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context),
                                (SubscriptionService) this.singleton.subscriptionServiceProvider.get(),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                new OnboardingRepository(singleton.provideDataStore()),
                                singleton.analyticsService());
            case 18:
                return
                        new PromptSetupNameViewModel(handle.savedStateHandle);

            case 19:
                return
                        new PromptSetupPinViewModel(handle.savedStateHandle);

            // Reads the RecordUseCase through recordUseCaseProvider, the same provider
            // ProviderComponent uses for the recording foreground service.
            case 20:
                return
                        new RecordViewModel(
                                handle.savedStateHandle,
                                (RecordUseCase) this.singleton.recordUseCaseProvider.get(),
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context),
                                singleton.analyticsService());
            // Also takes the application, as cases 17 and 20 do.
            case 21:
                return
                        new RecordingCompletedViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(),
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singleton.context));
            // Saved state plus the V2 repository, the same pair as case 23.
            case 22:
                return
                        new RecordingOptionsViewModel(
                                handle.savedStateHandle, (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());

            case 23:
                return
                        new SelectTranscriptionsViewModel(
                                handle.savedStateHandle, (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());

            // The settings screen combines PIN, settings and analytics with its saved state.
            case 24:
                return
                        new SettingsViewModel(
                                handle.savedStateHandle, (PinRepository) this.singleton.pinRepositoryProvider.get(), (SettingsRepository) this.singleton.settingsRepositoryProvider.get(), singleton.analyticsService());

            case 25:
                return
                        new SetupEmailViewModel(
                                (SettingsRepository) this.singleton.settingsRepositoryProvider.get());

            // Built with no arguments, so it uses neither the saved state nor any provider.
            case 26:
                return
                        new SetupIntroViewModel();
            // Both language view models take only SettingsRepository; the variant A class has its
            // own key and its own index.
            case 27:
                return
                        new SetupLanguageViewModelVariantA((SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            case 28:
                return
                        new SetupLanguageViewModel((SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            // Builds a new OnboardingRepository over provideDataStore(), as cases 17, 34 and 35
            // do, so each of these view models holds its own repository object.
            case 29:
                return
                        new SetupNotificationViewModel((SettingsRepository) this.singleton.settingsRepositoryProvider.get(), new OnboardingRepository(singleton.provideDataStore()));

            case 30:
                return
                        new SetupPinCompletedViewModel(handle.savedStateHandle);
            case 31:
                return
                        new SetupPinStep1ViewModel(handle.savedStateHandle);
            // Only the second PIN step takes the PinRepository; step 1 and the completed screen
            // hold saved state alone.
            case 32:
                return
                        new SetupPinStep2ViewModel(
                                handle.savedStateHandle,
                                (PinRepository) this.singleton.pinRepositoryProvider.get());
            // Uploading needs no saved state, only the V2 repository and settings.
            case 33:
                return
                        new UploadFileViewModel(
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get(), (SettingsRepository) this.singleton.settingsRepositoryProvider.get());
            // The onboarding pair each get a new OnboardingRepository and the analytics service
            // besides saved state.
            case 34:
                return new com.rl.transcribe.ui.onboarding.viewmodel.OnboardingViewModel(
                        handle.savedStateHandle, new OnboardingRepository(singleton.provideDataStore()), singleton.analyticsService());
            case 35:
                return new com.rl.transcribe.ui.onboarding.viewmodel.SelectPurposeViewModel(
                        handle.savedStateHandle, new OnboardingRepository(singleton.provideDataStore()), singleton.analyticsService());
            // The insight screens' view models.
            case 36:
                return
                        new HiddenInsightsViewModel(handle.savedStateHandle);
            // The overview reads the V2 repository, while cases 38 and 39 read the legacy one.
            case 37:
                return
                        new InsightsOverviewViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepositoryV2) this.singleton.transcriptionRepositoryProvider.get());
            // The legacy repository comes from legacyTranscriptionRepositoryProvider and must be a
            // TranscriptionRepository, not the V2 type, or the cast fails.
            case 38:
                return
                        new NextStepsInsightsViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepository) this.singleton.legacyTranscriptionRepositoryProvider.get(),
                                (InsightsRepository) this.singleton.insightsRepositoryProvider.get());
            case 39:
                return
                        new SummaryInsightsViewModel(
                                handle.savedStateHandle,
                                (TranscriptionRepository) this.singleton.legacyTranscriptionRepositoryProvider.get(),
                                (InsightsRepository) this.singleton.insightsRepositoryProvider.get());
            // Saved insights need only the insights repository besides saved state.
            case 40:
                return
                        new SavedInsightsViewModel(
                                handle.savedStateHandle,
                                (InsightsRepository) this.singleton.insightsRepositoryProvider.get());
            // The view models of the old feedback dialog and the filtered list (saved state only).
            case 41:
                return
                        new FeedbackOldViewModel(handle.savedStateHandle);
            case 42:
                // Case 42 is the last one, so a new view model needs case 43 here and a matching
                // name in ViewModelComponent.buildViewModelMap.
                return
                        new FilteredTranscriptionsViewModel(handle.savedStateHandle);
        }
        // Any index outside 0 to 42 ends here.
        throw new AssertionError(index);
    }
}
