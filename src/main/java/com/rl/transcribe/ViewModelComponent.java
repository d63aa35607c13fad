/*
 * Lists the view models the app can create and builds a per-view-model component around a
 * SavedStateHandle. buildViewModelMap returns a Class-keyed map of 43 view model names, each
 * mapped to true. viewModelComponentBuilder returns a builder that collects the saved state and
 * then creates a ViewModelComponentImpl over the app component and the retained component.
 * ActivityComponent passes both results on to Hilt's view-model factory.
 */
package com.rl.transcribe;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ViewModelComponent implements ComponentProvider,
        GeneratedComponent {

    public final ViewModelComponent viewModelCImpl = this;

    /**
     * Passed unchanged to each ViewModelComponentImpl built by viewModelComponentBuilder().
     */
    public final ActivityRetainedComponent activityRetainedCImpl;

    public final AppComponent singletonCImpl;

    public ViewModelComponent(AppComponent singletonCImplParam, ActivityRetainedComponent activityRetainedCImplParam) {
        this.singletonCImpl = singletonCImplParam;
        this.activityRetainedCImpl = activityRetainedCImplParam;
    }

    // Class names of all view models that can be created through this component.
    public final Map<Class<?>, Boolean> buildViewModelMap() {
        // 43 is the number of entries added below. Keep this, the size on the next line and the
        // entry count in step when adding or removing a view model.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(43);
        // Every entry maps to true, so a class counts as known simply by being a key; a lookup of
        // any other class returns null.
        Boolean trueValue = true;
        // Entry n in this list names the view model built by case n of
        // ViewModelFactoryProvider.get: AiOptionsViewModel here is case 0, and RecordViewModel,
        // the 21st entry, is case 20, so the two lists can be compared entry by entry.
        builder.put("com.rl.transcribe.ui.ai.AiOptionsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.ai.AiOutcomeViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.appstyle.AppStyleViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.changepin.viewmodel.ChangePinViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.confirmdeleterecording.viewmodel.ConfirmDeleteRecordingViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinCompletedViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinEntryViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.recordingcompleted.viewmodel.DisregardRecordingViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.enterpin.viewmodel.EnterPinViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.export.viewmodel.ExportOptionsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.feedback.FeedbackViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.forgotpin.viewmodel.ForgotPinViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.history.viewmodel.HistoryViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.licenses.viewmodel.LicensesViewModel", trueValue);
        builder.put("com.rl.transcribe.MainActivityViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupNameViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupPinViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.record.viewmodel.RecordViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.recordingcompleted.viewmodel.RecordingCompletedViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setup.SetupEmailViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setup.SetupIntroViewModel", trueValue);
        // The variant and the plain language view model are separate keys, built by cases 27 and
        // 28 respectively.
        builder.put("com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA", trueValue);
        builder.put("com.rl.transcribe.ui.setup.SetupLanguageViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setup.SetupNotificationViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinCompletedViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.upload.UploadFileViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.onboarding.viewmodel.OnboardingViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.onboarding.viewmodel.SelectPurposeViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.insights.viewmodel.HiddenInsightsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.insights.viewmodel.InsightsOverviewViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.insights.viewmodel.NextStepsInsightsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.savedinsights.viewmodel.SavedInsightsViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.feedback_old.viewmodel.FeedbackOldViewModel", trueValue);
        builder.put("com.rl.transcribe.ui.filteredtranscriptions.viewmodel.FilteredTranscriptionsViewModel", trueValue);
        // Keys are class names as strings, so no view model class is loaded to fill the map;
        // LazyClassKeyMap matches a Class lookup against these names.
        Map<String, Boolean> map = builder.build();
        // A new map is built on every call, so callers that query it repeatedly pay for 43
        // insertions each time.
        return LazyClassKeyMap.of(map);
    }

    // Builds the component of one view model around its saved state.
    public final ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            // Starts null and stays null unless savedStateHandle() is called before build().
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // A second call replaces the earlier handle, so the last one set wins.
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is not stored, so the built component receives none from this
                // builder.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build() creates a new ViewModelComponentImpl with the handle as it stands,
                // and the view models in ViewModelFactoryProvider read their saved state from that
                // component, so savedStateHandle() must come first.
                return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
            }
        };
    }
}
