/*
 * Packages a required Transcription as a navigation action. The constructor rejects null and
 * stores the value in the raw arguments map. getArguments() copies it into a fresh Bundle,
 * choosing putParcelable or putSerializable by testing the Transcription class itself. The getter,
 * equals, hashCode and toString all read back through the same map, and hashCode and toString also
 * mix in getActionId().
 */
package com.rl.transcribe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.rl.transcribe.data.model.Transcription;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action with one required Transcription. The action id comes from getActionId() and the argument
 * bundle from getArguments().
 */
public final class OpenAiOptionsDirections implements NavDirections {
  /**
   * These key strings must match the literals in getArguments(), the getter and equals exactly. A misspelled
   * key leaves the argument out of the bundle without any error.
   */
  public final HashMap arguments = new HashMap();

  public OpenAiOptionsDirections(@NonNull final Transcription transcription) {
    // @NonNull is only an annotation and stops nothing at runtime, so this explicit check is what
    // keeps a null out of the map at construction.
    if (transcription == null) {
      throw new IllegalArgumentException("Argument \"transcription\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("transcription", transcription);
  }

  /** Builds the argument bundle for this navigation action. */
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("transcription")) {
      final Transcription transcription = (Transcription) arguments.get("transcription");
      // The test looks at the declared class, not the object, so for a given Transcription type
      // the branch never varies. A null value always takes the putParcelable path. The throw below
      // is reached only for a non-null value whose type is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(Transcription.class) || transcription == null) {
        __result.putParcelable("transcription", Parcelable.class.cast(transcription));
        } else if (Serializable.class.isAssignableFrom(Transcription.class)) {
          __result.putSerializable("transcription", Serializable.class.cast(transcription));
        } else {
          throw new UnsupportedOperationException(Transcription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final Transcription getTranscription() {
    final Transcription result = (Transcription) arguments.get("transcription");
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
    OpenAiOptionsDirections that = (OpenAiOptionsDirections) object;
    // Comparing key presence first separates an absent key from a key mapped to null, which get()
    // alone cannot tell apart.
    if (arguments.containsKey("transcription") != that.arguments.containsKey("transcription")) {
      return false;
    }
    if (getTranscription() != null ? !getTranscription().equals(that.getTranscription()) : that.getTranscription() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int hashCode() {
    int result = 1;
    // Example: with a null transcription this gives 31 * 1 + 0 = 31, and the next line makes it 31
    // * 31 + getActionId(), that is 961 plus the action id.
    result = 31 * result + (getTranscription() != null ? getTranscription().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public String toString() {
    return "OpenAiOptions(actionId=" + getActionId() + "){"
        + "transcription=" + getTranscription()
        + "}";
  }

  /** Navigation action id. */
  @Override
  public int getActionId() {
    return R.id.open_ai_options;
  }
}
