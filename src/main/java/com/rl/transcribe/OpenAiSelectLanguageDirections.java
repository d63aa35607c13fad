/*
 * Packages one optional Transcription as a navigation action. The constructor stores whatever it
 * is given, null included, and getArguments() turns it into a Bundle entry through a
 * Parcelable-or-Serializable choice made on the declared class. equals, hashCode, toString and the
 * getter all read the same map key, "transcription".
 */
package com.rl.transcribe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.rl.transcribe.data.model.Transcription;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenAiSelectLanguageDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public OpenAiSelectLanguageDirections(final Transcription transcription) {
    // Null is stored under the key, so getArguments() still emits a "transcription" entry holding null.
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
      // When transcription is null, the null test lets it through and putParcelable receives null,
      // so the Bundle holds the key with a null value rather than omitting it.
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
    OpenAiSelectLanguageDirections that = (OpenAiSelectLanguageDirections) object;
    // Two actions built with null are equal: both maps contain the key, and the null-safe test
    // below treats two nulls as a match.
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
    // With a null transcription this is 31, and the final value is 31 * 31 + getActionId(), that
    // is 961 plus the id.
    result = 31 * result + (getTranscription() != null ? getTranscription().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public String toString() {
    return "OpenAiSelectLanguage(actionId=" + getActionId() + "){"
        + "transcription=" + getTranscription()
        + "}";
  }

  /** Navigation action id. */
  @Override
  public int getActionId() {
    return R.id.open_ai_select_language;
  }
}
