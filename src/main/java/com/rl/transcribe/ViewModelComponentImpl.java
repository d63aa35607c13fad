/*
 * Per-view-model component that creates one provider object for each known view model and exposes
 * them to Hilt's ViewModel factory, keyed by class. The constructor builds every provider from the
 * shared application component, this component and a distinct index. createViewModelMap then pairs
 * each provider with the fully qualified name of its view model, and getHiltViewModelMap hands
 * that map to Hilt. No assisted factories are offered, so Hilt has to find every view model
 * through the class-keyed map. The provider fields are fixed at construction and shared by every
 * map built later.
 */
package com.rl.transcribe;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implementing ViewModelFactoriesEntryPoint is what lets HiltViewModelFactory ask this component
 * for its two maps.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
   /**
    * The handle Hilt supplies for the view model being created; it is assigned before any provider
    * is made.
    */
   public final SavedStateHandle savedStateHandle;
   /**
    * Each provider field is final and set once in the constructor, and the index it was built
    * with, not the field name, decides what it creates.
    */
   public final ViewModelFactoryProvider aiOptionsProvider;
   public final ViewModelFactoryProvider aiOutcomeProvider;
   public final ViewModelFactoryProvider appStyleProvider;
   public final ViewModelFactoryProvider changePinProvider;
   public final ViewModelFactoryProvider confirmDeleteRecordingProvider;
   public final ViewModelFactoryProvider deletePinCompletedProvider;
   public final ViewModelFactoryProvider deletePinEntryProvider;
   public final ViewModelFactoryProvider disregardRecordingProvider;
   public final ViewModelFactoryProvider editTranscriptionProvider;
   public final ViewModelFactoryProvider enterPinProvider;
   public final ViewModelFactoryProvider exportOptionsProvider;
   public final ViewModelFactoryProvider feedbackProvider;
   public final ViewModelFactoryProvider forgotPinProvider;
   public final ViewModelFactoryProvider historyProvider;
   public final ViewModelFactoryProvider licensesProvider;
   public final ViewModelFactoryProvider mainActivityProvider;
   public final ViewModelFactoryProvider onboardingSecurePinProvider;
   public final ViewModelFactoryProvider payWallProvider;
   public final ViewModelFactoryProvider promptSetupNameProvider;
   public final ViewModelFactoryProvider promptSetupPinProvider;
   public final ViewModelFactoryProvider recordProvider;
   public final ViewModelFactoryProvider recordingCompletedProvider;
   public final ViewModelFactoryProvider recordingOptionsProvider;
   public final ViewModelFactoryProvider selectTranscriptionsProvider;
   public final ViewModelFactoryProvider settingsProvider;
   public final ViewModelFactoryProvider setupEmailProvider;
   public final ViewModelFactoryProvider setupIntroProvider;
   public final ViewModelFactoryProvider setupLanguageProvider;
   public final ViewModelFactoryProvider setupLanguageVariantAProvider;
   public final ViewModelFactoryProvider setupNotificationProvider;
   public final ViewModelFactoryProvider setupPinCompletedProvider;
   public final ViewModelFactoryProvider setupPinStep1Provider;
   public final ViewModelFactoryProvider setupPinStep2Provider;
   public final ViewModelFactoryProvider uploadFileProvider;
   /**
    * The fields from onboardingProvider to filteredTranscriptionsProvider take indices 34 to 42 in
    * the order they are declared here.
    */
   public final ViewModelFactoryProvider onboardingProvider;
   public final ViewModelFactoryProvider selectPurposeProvider;
   public final ViewModelFactoryProvider hiddenInsightsProvider;
   public final ViewModelFactoryProvider insightsOverviewProvider;
   public final ViewModelFactoryProvider nextStepsInsightsProvider;
   public final ViewModelFactoryProvider summaryInsightsProvider;
   public final ViewModelFactoryProvider savedInsightsProvider;
   /**
    * Separate from feedbackProvider: it is registered under the feedback_old package name.
    */
   public final ViewModelFactoryProvider feedbackOldProvider;
   public final ViewModelFactoryProvider filteredTranscriptionsProvider;

   /**
    * Indices 0 to 42 are each used exactly once. The index is the only argument that differs
    * between providers, so reusing a number or pairing it with the wrong field makes two fields
    * behave alike.
    */
   public ViewModelComponentImpl(AppComponent singleton, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
      // Assigned first, so the handle is already set when this partly built component is passed to
      // each provider.
      this.savedStateHandle = savedStateHandle;
      this.aiOptionsProvider = new ViewModelFactoryProvider(singleton, this, 0);
      this.aiOutcomeProvider = new ViewModelFactoryProvider(singleton, this, 1);
      this.appStyleProvider = new ViewModelFactoryProvider(singleton, this, 2);
      this.changePinProvider = new ViewModelFactoryProvider(singleton, this, 3);
      this.confirmDeleteRecordingProvider = new ViewModelFactoryProvider(singleton, this, 4);
      this.deletePinCompletedProvider = new ViewModelFactoryProvider(singleton, this, 5);
      this.deletePinEntryProvider = new ViewModelFactoryProvider(singleton, this, 6);
      this.disregardRecordingProvider = new ViewModelFactoryProvider(singleton, this, 7);
      this.editTranscriptionProvider = new ViewModelFactoryProvider(singleton, this, 8);
      this.enterPinProvider = new ViewModelFactoryProvider(singleton, this, 9);
      this.exportOptionsProvider = new ViewModelFactoryProvider(singleton, this, 10);
      this.feedbackProvider = new ViewModelFactoryProvider(singleton, this, 11);
      this.forgotPinProvider = new ViewModelFactoryProvider(singleton, this, 12);
      this.historyProvider = new ViewModelFactoryProvider(singleton, this, 13);
      this.licensesProvider = new ViewModelFactoryProvider(singleton, this, 14);
      this.mainActivityProvider = new ViewModelFactoryProvider(singleton, this, 15);
      this.onboardingSecurePinProvider = new ViewModelFactoryProvider(singleton, this, 16);
      this.payWallProvider = new ViewModelFactoryProvider(singleton, this, 17);
      this.promptSetupNameProvider = new ViewModelFactoryProvider(singleton, this, 18);
      this.promptSetupPinProvider = new ViewModelFactoryProvider(singleton, this, 19);
      this.recordProvider = new ViewModelFactoryProvider(singleton, this, 20);
      this.recordingCompletedProvider = new ViewModelFactoryProvider(singleton, this, 21);
      this.recordingOptionsProvider = new ViewModelFactoryProvider(singleton, this, 22);
      this.selectTranscriptionsProvider = new ViewModelFactoryProvider(singleton, this, 23);
      this.settingsProvider = new ViewModelFactoryProvider(singleton, this, 24);
      this.setupEmailProvider = new ViewModelFactoryProvider(singleton, this, 25);
      this.setupIntroProvider = new ViewModelFactoryProvider(singleton, this, 26);
      // Index 27 goes to the variant A provider and 28 to the plain one, the reverse of the field
      // declaration order; both must stay in step with their map entries.
      this.setupLanguageVariantAProvider = new ViewModelFactoryProvider(singleton, this, 27);
      this.setupLanguageProvider = new ViewModelFactoryProvider(singleton, this, 28);
      this.setupNotificationProvider = new ViewModelFactoryProvider(singleton, this, 29);
      this.setupPinCompletedProvider = new ViewModelFactoryProvider(singleton, this, 30);
      this.setupPinStep1Provider = new ViewModelFactoryProvider(singleton, this, 31);
      this.setupPinStep2Provider = new ViewModelFactoryProvider(singleton, this, 32);
      this.uploadFileProvider = new ViewModelFactoryProvider(singleton, this, 33);
      this.onboardingProvider = new ViewModelFactoryProvider(singleton, this, 34);
      this.selectPurposeProvider = new ViewModelFactoryProvider(singleton, this, 35);
      this.hiddenInsightsProvider = new ViewModelFactoryProvider(singleton, this, 36);
      this.insightsOverviewProvider = new ViewModelFactoryProvider(singleton, this, 37);
      this.nextStepsInsightsProvider = new ViewModelFactoryProvider(singleton, this, 38);
      this.summaryInsightsProvider = new ViewModelFactoryProvider(singleton, this, 39);
      this.savedInsightsProvider = new ViewModelFactoryProvider(singleton, this, 40);
      this.feedbackOldProvider = new ViewModelFactoryProvider(singleton, this, 41);
      // 42 is the highest index, which gives 43 providers, the same count the map below is sized
      // for.
      this.filteredTranscriptionsProvider = new ViewModelFactoryProvider(singleton, this, 42);
   }

   // Maps each view model class name to the provider that creates it.
   public final Map<Class<?>, ViewModelFactoryProvider> createViewModelMap() {
      // 43 is the number of entries added below. Keep it and the builder's 43 equal to that count
      // when a view model is added or removed.
      MapBuilder<String, ViewModelFactoryProvider> builder = MapBuilder.newMapBuilder(43);
      // Keys are class names as strings, and LazyClassKeyMap matches them to Class keys by name at
      // lookup. A key that differs from the view model's actual name leaves that view model
      // without a provider.
      builder.put("com.rl.transcribe.ui.ai.AiOptionsViewModel", this.aiOptionsProvider);
      builder.put("com.rl.transcribe.ui.ai.AiOutcomeViewModel", this.aiOutcomeProvider);
      builder.put("com.rl.transcribe.ui.appstyle.AppStyleViewModel", this.appStyleProvider);
      builder.put("com.rl.transcribe.ui.changepin.viewmodel.ChangePinViewModel", this.changePinProvider);
      builder.put("com.rl.transcribe.ui.confirmdeleterecording.viewmodel.ConfirmDeleteRecordingViewModel", this.confirmDeleteRecordingProvider);
      // DeletePinCompletedViewModel and DeletePinEntryViewModel share the deletepin package but
      // need separate entries with separate providers.
      builder.put("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinCompletedViewModel", this.deletePinCompletedProvider);
      builder.put("com.rl.transcribe.ui.deletepin.viewmodel.DeletePinEntryViewModel", this.deletePinEntryProvider);
      // This key uses the recordingcompleted package, not a package named after the view model.
      builder.put("com.rl.transcribe.ui.recordingcompleted.viewmodel.DisregardRecordingViewModel", this.disregardRecordingProvider);
      // EditTranscriptionViewModel is registered under the history package.
      builder.put("com.rl.transcribe.ui.history.viewmodel.EditTranscriptionViewModel", this.editTranscriptionProvider);
      builder.put("com.rl.transcribe.ui.enterpin.viewmodel.EnterPinViewModel", this.enterPinProvider);
      builder.put("com.rl.transcribe.ui.export.viewmodel.ExportOptionsViewModel", this.exportOptionsProvider);
      builder.put("com.rl.transcribe.ui.feedback.FeedbackViewModel", this.feedbackProvider);
      builder.put("com.rl.transcribe.ui.forgotpin.viewmodel.ForgotPinViewModel", this.forgotPinProvider);
      builder.put("com.rl.transcribe.ui.history.viewmodel.HistoryViewModel", this.historyProvider);
      builder.put("com.rl.transcribe.ui.licenses.viewmodel.LicensesViewModel", this.licensesProvider);
      // The one entry whose view model sits in the root package rather than under ui.
      builder.put("com.rl.transcribe.MainActivityViewModel", this.mainActivityProvider);
      builder.put("com.rl.transcribe.ui.onboardingsecurepin.viewmodel.OnboardingSecurePinViewModel", this.onboardingSecurePinProvider);
      builder.put("com.rl.transcribe.ui.paywall.viewmodel.PayWallViewModel", this.payWallProvider);
      builder.put("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupNameViewModel", this.promptSetupNameProvider);
      builder.put("com.rl.transcribe.ui.profilesetup.viewmodel.PromptSetupPinViewModel", this.promptSetupPinProvider);
      builder.put("com.rl.transcribe.ui.record.viewmodel.RecordViewModel", this.recordProvider);
      builder.put("com.rl.transcribe.ui.recordingcompleted.viewmodel.RecordingCompletedViewModel", this.recordingCompletedProvider);
      // RecordingOptionsViewModel has its own recordingoptions package, apart from
      // recordingcompleted.
      builder.put("com.rl.transcribe.ui.recordingoptions.viewmodel.RecordingOptionsViewModel", this.recordingOptionsProvider);
      // SelectTranscriptionsViewModel shares the export package with ExportOptionsViewModel.
      builder.put("com.rl.transcribe.ui.export.viewmodel.SelectTranscriptionsViewModel", this.selectTranscriptionsProvider);
      builder.put("com.rl.transcribe.ui.settings.viewmodel.SettingsViewModel", this.settingsProvider);
      builder.put("com.rl.transcribe.ui.setup.SetupEmailViewModel", this.setupEmailProvider);
      builder.put("com.rl.transcribe.ui.setup.SetupIntroViewModel", this.setupIntroProvider);
      builder.put("com.rl.transcribe.ui.setup.SetupLanguageViewModelVariantA", this.setupLanguageVariantAProvider);
      // Listed after its variant A entry, matching the index order 27 then 28 set in the
      // constructor.
      builder.put("com.rl.transcribe.ui.setup.SetupLanguageViewModel", this.setupLanguageProvider);
      builder.put("com.rl.transcribe.ui.setup.SetupNotificationViewModel", this.setupNotificationProvider);
      builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinCompletedViewModel", this.setupPinCompletedProvider);
      builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep1ViewModel", this.setupPinStep1Provider);
      builder.put("com.rl.transcribe.ui.setuppin.viewmodel.SetupPinStep2ViewModel", this.setupPinStep2Provider);
      builder.put("com.rl.transcribe.ui.upload.UploadFileViewModel", this.uploadFileProvider);
      // OnboardingViewModel and SelectPurposeViewModel both live under ui.onboarding.viewmodel.
      builder.put("com.rl.transcribe.ui.onboarding.viewmodel.OnboardingViewModel", this.onboardingProvider);
      builder.put("com.rl.transcribe.ui.onboarding.viewmodel.SelectPurposeViewModel", this.selectPurposeProvider);
      // Four insights view models come from one package; SavedInsightsViewModel below comes from a
      // separate savedinsights package.
      builder.put("com.rl.transcribe.ui.insights.viewmodel.HiddenInsightsViewModel", this.hiddenInsightsProvider);
      builder.put("com.rl.transcribe.ui.insights.viewmodel.InsightsOverviewViewModel", this.insightsOverviewProvider);
      builder.put("com.rl.transcribe.ui.insights.viewmodel.NextStepsInsightsViewModel", this.nextStepsInsightsProvider);
      builder.put("com.rl.transcribe.ui.insights.viewmodel.SummaryInsightsViewModel", this.summaryInsightsProvider);
      builder.put("com.rl.transcribe.ui.savedinsights.viewmodel.SavedInsightsViewModel", this.savedInsightsProvider);
      // The feedback_old package segment keeps this key apart from FeedbackViewModel's key above.
      builder.put("com.rl.transcribe.ui.feedback_old.viewmodel.FeedbackOldViewModel", this.feedbackOldProvider);
      builder.put("com.rl.transcribe.ui.filteredtranscriptions.viewmodel.FilteredTranscriptionsViewModel", this.filteredTranscriptionsProvider);
      // Each call of this method builds a new map, but the providers in it are the same field
      // instances every time.
      Map<String, ViewModelFactoryProvider> map = builder.build();
      // Wrapping exposes the string keys as Class keys, matched by class name when Hilt looks one
      // up.
      return LazyClassKeyMap.of(map);
   }

   @SuppressWarnings({"unchecked", "rawtypes"})
   @Override
   public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw cast is unchecked: the compiler does not verify that each ViewModelFactoryProvider
      // is a Provider<ViewModel>, so a mismatch shows up only as a ClassCastException when Hilt
      // uses an entry.
      return (Map) createViewModelMap();
   }

   @Override
   public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here is registered for assisted creation. Collections.emptyMap is immutable,
      // so no entries can be added to the returned map.
      return Collections.emptyMap();
   }
}
