/*
 * Static factory for this fragment's one navigation action, which carries no arguments and leads
 * to the recording list through its action id in the navigation graph.
 */
package com.rl.transcribe.ui.confirmdeleterecording;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

/** Navigation actions from ConfirmDeleteRecordingFragment (Safe-Args style). */
public final class ConfirmDeleteRecordingFragmentDirections {
  private ConfirmDeleteRecordingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmDeleteRecordingPageToRecordingListPage() {
    return new ActionOnlyNavDirections(R.id.action_confirmDeleteRecordingPage_to_recordingListPage);
  }
}
