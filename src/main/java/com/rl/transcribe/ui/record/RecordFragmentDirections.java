/*
 * Static factories for the two argument-free actions that leave the record screen, one to the
 * recording-completed screen and one into the profile setup graph; each wraps its action id in
 * ActionOnlyNavDirections.
 */
package com.rl.transcribe.ui.record;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

/** Navigation actions from RecordFragment (Safe-Args style). */
public final class RecordFragmentDirections {
  private RecordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRecordFragmentToRecordingCompletedFragment() {
    return new ActionOnlyNavDirections(R.id.action_recordFragment_to_recordingCompletedFragment);
  }

  @NonNull
  public static NavDirections actionRecordFragmentToProfileSetupGraph() {
    return new ActionOnlyNavDirections(R.id.action_recordFragment_to_profileSetupGraph);
  }
}
