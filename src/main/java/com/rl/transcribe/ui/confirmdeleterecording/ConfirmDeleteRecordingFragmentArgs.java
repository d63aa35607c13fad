/*
 * Rebuilds navigation arguments from a Bundle. fromBundle checks that the transcription id key
 * exists and is non-null, then stores it in the arguments map, and getTranscriptionId reads it
 * back with a cast.
 */
package com.rl.transcribe.ui.confirmdeleterecording;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of ConfirmDeleteRecordingFragment: the required String "transcriptionId" that
 * OpenConfirmDeleteRecordingDirections puts in the bundle.
 */
public final class ConfirmDeleteRecordingFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ConfirmDeleteRecordingFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmDeleteRecordingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmDeleteRecordingFragmentArgs __result = new ConfirmDeleteRecordingFragmentArgs();
    // Sets the class loader before any value is read, so parcelled values in the bundle are
    // unmarshalled with the app's class loader.
    bundle.setClassLoader(ConfirmDeleteRecordingFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("transcriptionId")) {
      throw new IllegalArgumentException("Required argument \"transcriptionId\" is missing and does not have an android:defaultValue");
    }
    String transcriptionId = bundle.getString("transcriptionId");
    // A key present with a null value passes the containsKey check above, so it is rejected here
    // separately.
    if (transcriptionId == null) {
      throw new IllegalArgumentException("Argument \"transcriptionId\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("transcriptionId", transcriptionId);
    return __result;
  }

  @NonNull
  public String getTranscriptionId() {
    return (String) arguments.get("transcriptionId");
  }
}
