/*
 * Builds the graph's global action to one transcription's detail. The static factory creates the
 * direction object, whose arguments map holds the id; getArguments copies it into a Bundle and
 * getActionId names the action the NavController follows.
 */
package com.rl.transcribe;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/** Global navigation actions of the graph (Safe-Args style). */
public final class FragmentNavigationDirections {
  /**
   * Only the static factory is used; the holder itself is never instantiated.
   */
  private FragmentNavigationDirections() {
  }

  @NonNull
  public static ActionGlobalTranscriptionDetailFragment actionGlobalTranscriptionDetailFragment(String transcriptionId) {
    return new ActionGlobalTranscriptionDetailFragment(transcriptionId);
  }

  /** Opens one transcription (EditTranscriptionFragment) with the String "transcriptionId". */
  public static final class ActionGlobalTranscriptionDetailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalTranscriptionDetailFragment(String transcriptionId) {
      // No null check is made here, so a null id is stored and reaches the Bundle as a null
      // String.
      this.arguments.put("transcriptionId", transcriptionId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putString("transcriptionId", (String) arguments.get("transcriptionId"));
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_transcriptionDetailFragment;
    }
  }
}
