/*
 * Builds the two argument-free navigation actions from the options screen, one to the text-size
 * screen and one to the languages screen, each wrapping an action id from R.
 */
package com.rl.transcribe.ui.recordingoptions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

/** Navigation actions from RecordingOptionsFragment (Safe-Args style). */
public final class RecordingOptionsFragmentDirections {
  /**
   * Holds only static factories and is never instantiated.
   */
  private RecordingOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToTextSizeFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_textSizeFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToDetectableLanguagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_detectableLanguagesFragment);
  }
}
