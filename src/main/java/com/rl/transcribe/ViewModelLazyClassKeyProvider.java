/*
 * Lists 34 view model classes as the declared types of package-private instance fields, plus one
 * constant, in a final class with no methods. The fields are never written or read inside the
 * class, and the implicit constructor leaves each one null. An instance therefore holds no data,
 * and only the field types carry meaning. Its field list matches ActivityLazyClassKeyProvider type
 * for type and in the same order; the two differ only in the class name.
 */
package com.rl.transcribe;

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

/**
 * Holds typed fields for the view model classes used as lazy class keys,
 * so that their types are kept.
 */
final class ViewModelLazyClassKeyProvider {
  /**
   * INDEX is a constant expression with value 0. Java copies such values into the classes that use
   * them when those classes are compiled, so code compiled against an older value keeps it until
   * rebuilt.
   */
  public static final int INDEX = 0;

  /**
   * The fields carry no access modifier, so they are visible only inside com.rl.transcribe. Their
   * types live in other packages and are reached through the imports above.
   */
  AppStyleViewModel appStyleViewModel;

  SetupLanguageViewModel setupLanguageViewModel;

  SetupNotificationViewModel setupNotificationViewModel;

  SetupEmailViewModel setupEmailViewModel;

  SetupIntroViewModel setupIntroViewModel;

  RecordViewModel recordViewModel;

  RecordingOptionsViewModel recordingOptionsViewModel;

  RecordingCompletedViewModel recordingCompletedViewModel;

  DisregardRecordingViewModel disregardRecordingViewModel;

  UploadFileViewModel uploadFileViewModel;

  HistoryViewModel historyViewModel;

  EditTranscriptionViewModel editTranscriptionViewModel;

  SelectTranscriptionsViewModel selectTranscriptionsViewModel;

  ConfirmDeleteRecordingViewModel confirmDeleteRecordingViewModel;

  FeedbackViewModel feedbackViewModel;

  SettingsViewModel settingsViewModel;

  /**
   * This is the one field type with no import, because MainActivityViewModel sits in
   * com.rl.transcribe beside this class.
   */
  MainActivityViewModel mainActivityViewModel;

  PayWallViewModel payWallViewModel;

  AiOptionsViewModel aiOptionsViewModel;

  AiOutcomeViewModel aiOutcomeViewModel;

  ExportOptionsViewModel exportOptionsViewModel;

  SetupPinStep1ViewModel setupPinStep1ViewModel;

  SetupPinStep2ViewModel setupPinStep2ViewModel;

  SetupPinCompletedViewModel setupPinCompletedViewModel;

  ChangePinViewModel changePinViewModel;

  DeletePinEntryViewModel deletePinEntryViewModel;

  DeletePinCompletedViewModel deletePinCompletedViewModel;

  ForgotPinViewModel forgotPinViewModel;

  /**
   * PromptSetupPinViewModel and PromptSetupNameViewModel both come from the profilesetup viewmodel
   * package, separate from the setuppin package of the SetupPin step fields above.
   */
  PromptSetupPinViewModel promptSetupPinViewModel;

  PromptSetupNameViewModel promptSetupNameViewModel;

  EnterPinViewModel enterPinViewModel;

  OnboardingSecurePinViewModel onboardingSecurePinViewModel;

  SetupLanguageViewModelVariantA setupLanguageViewModelVariantA;

  /**
   * Two fields of the same type compile as long as their names differ, so the compiler does not
   * catch a type listed twice.
   */
  LicensesViewModel licensesViewModel;
}
