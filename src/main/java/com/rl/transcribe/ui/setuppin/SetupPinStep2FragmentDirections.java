package com.rl.transcribe.ui.setuppin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

/** Navigation actions from SetupPinStep2Fragment (Safe-Args style). */
public final class SetupPinStep2FragmentDirections {
  private SetupPinStep2FragmentDirections() {
  }

  /** The same action DeferredAction kind 15 takes by its number (2131296669). */
  @NonNull
  public static NavDirections actionSetupPinStep2FragmentToSetupPinCompletedFragment() {
    return new ActionOnlyNavDirections(R.id.open_setup_pin_completed);
  }
}
