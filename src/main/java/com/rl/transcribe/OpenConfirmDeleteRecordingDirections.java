/*
 * Carries one required String, transcriptionId, as a navigation action. The constructor rejects
 * null, and getArguments() writes the value with putString, so no Parcelable or Serializable test
 * is needed for this type.
 */
package com.rl.transcribe;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenConfirmDeleteRecordingDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public OpenConfirmDeleteRecordingDirections(@NonNull final String transcriptionId) {
    // Only null is rejected; an empty or blank id passes and is stored as given.
    if (transcriptionId == null) {
      throw new IllegalArgumentException("Argument \"transcriptionId\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("transcriptionId", transcriptionId);
  }

  /** Builds the argument bundle for this navigation action. */
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("transcriptionId")) {
      final String transcriptionId = (String) arguments.get("transcriptionId");
      // The constructor always sets this key, so this branch runs for every instance built through
      // it, as long as the public map has not been changed.
      __result.putString("transcriptionId", transcriptionId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTranscriptionId() {
    final String result = (String) arguments.get("transcriptionId");
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenConfirmDeleteRecordingDirections that = (OpenConfirmDeleteRecordingDirections) object;
    if (arguments.containsKey("transcriptionId") != that.arguments.containsKey("transcriptionId")) {
      return false;
    }
    if (getTranscriptionId() != null ? !getTranscriptionId().equals(that.getTranscriptionId()) : that.getTranscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int hashCode() {
    int result = 1;
    // Example: for transcriptionId "a", whose String hash is 97, this gives 31 * 1 + 97 = 128, and
    // the next line gives 31 * 128 + getActionId(), that is 3968 plus the id.
    result = 31 * result + (getTranscriptionId() != null ? getTranscriptionId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public String toString() {
    // The output has the form OpenConfirmDeleteRecording(actionId=N){transcriptionId=value}, with
    // N the numeric id.
    return "OpenConfirmDeleteRecording(actionId=" + getActionId() + "){"
        + "transcriptionId=" + getTranscriptionId()
        + "}";
  }

  /** Navigation action id. */
  @Override
  public int getActionId() {
    return R.id.open_confirm_delete_recording;
  }
}
