/*
 * Builds the step-one-to-step-two action, carrying the entered PIN in a PinStepPin.
 */
package com.rl.transcribe.ui.setuppin;

import androidx.annotation.NonNull;

import app.di.lambda.PinStepPin;

/** Navigation actions from SetupPinStep1Fragment (Safe-Args style). */
public final class SetupPinStep1FragmentDirections {
  private SetupPinStep1FragmentDirections() {
  }

  @NonNull
  public static PinStepPin actionSetupPinStep1FragmentToSetupPinStep2Fragment(@NonNull String pin) {
    return new PinStepPin(pin);
  }
}
