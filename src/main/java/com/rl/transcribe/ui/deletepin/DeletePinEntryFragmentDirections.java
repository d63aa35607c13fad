/*
 * Static factory for the single argument-free action from the delete-PIN entry page to its
 * completion page; the private constructor keeps the class from being instantiated.
 */
package com.rl.transcribe.ui.deletepin;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

/** Navigation actions from DeletePinEntryFragment (Safe-Args style). */
public final class DeletePinEntryFragmentDirections {
  private DeletePinEntryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeletePinEntryPageToDeletePinCompletedPage() {
    return new ActionOnlyNavDirections(R.id.action_deletePinEntryPage_to_deletePinCompletedPage);
  }
}
