/*
 * Packages two navigation arguments under the keys "transcription" and "aiOption": a Transcription
 * that may be null and an AiOption that must not be. Construction writes both into the raw
 * arguments map. getArguments() then builds a Bundle from it, transcription first and aiOption
 * second, each through the same Parcelable-or-Serializable choice made on the declared class. The
 * getters, equals, hashCode and toString all read back through that map.
 */
package com.rl.transcribe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.domain.ai.AiOption;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenAiOutcomeDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public OpenAiOutcomeDirections(final Transcription transcription,
      @NonNull final AiOption aiOption) {
    // The transcription is stored even when null, so its key is always present and getArguments() always
    // writes it.
    this.arguments.put("transcription", transcription);
    // The transcription is already in the map when this throws. Because the exception means the
    // constructor never returns an object, that partial state is never visible.
    if (aiOption == null) {
      throw new IllegalArgumentException("Argument \"aiOption\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("aiOption", aiOption);
  }

  /** Builds the argument bundle for this navigation action. */
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    final Bundle __result = new Bundle();
    if (arguments.containsKey("transcription")) {
      final Transcription transcription = (Transcription) arguments.get("transcription");
      if (Parcelable.class.isAssignableFrom(Transcription.class) || transcription == null) {
        __result.putParcelable("transcription", Parcelable.class.cast(transcription));
        } else if (Serializable.class.isAssignableFrom(Transcription.class)) {
          __result.putSerializable("transcription", Serializable.class.cast(transcription));
        } else {
          throw new UnsupportedOperationException(Transcription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("aiOption")) {
      final AiOption aiOption = (AiOption) arguments.get("aiOption");
      // As with the transcription, the check is on AiOption.class. If AiOption is an enum, it is
      // Serializable by the language rules, so it would take the putSerializable branch unless it
      // also implements Parcelable.
      if (Parcelable.class.isAssignableFrom(AiOption.class) || aiOption == null) {
        __result.putParcelable("aiOption", Parcelable.class.cast(aiOption));
        } else if (Serializable.class.isAssignableFrom(AiOption.class)) {
          __result.putSerializable("aiOption", Serializable.class.cast(aiOption));
        } else {
          throw new UnsupportedOperationException(AiOption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final Transcription getTranscription() {
    final Transcription result = (Transcription) arguments.get("transcription");
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final AiOption getAiOption() {
    // Returns the stored option unchanged. It is non-null only because the constructor refused
    // null, since this getter does no check of its own.
    final AiOption result = (AiOption) arguments.get("aiOption");
    return result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Since getClass() must match, two equal actions also share the same getActionId(). That is why equals
    // need not compare the action id that hashCode mixes in.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OpenAiOutcomeDirections that = (OpenAiOutcomeDirections) object;
    if (arguments.containsKey("transcription") != that.arguments.containsKey("transcription")) {
      return false;
    }
    if (getTranscription() != null ? !getTranscription().equals(that.getTranscription()) : that.getTranscription() != null) {
      return false;
    }
    // The aiOption comparison runs only after the transcription fields match, so two actions that
    // differ in both fail on the transcription test.
    if (arguments.containsKey("aiOption") != that.arguments.containsKey("aiOption")) {
      return false;
    }
    if (getAiOption() != null ? !getAiOption().equals(that.getAiOption()) : that.getAiOption() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTranscription() != null ? getTranscription().hashCode() : 0);
    // Worked value with both arguments null: 1 becomes 31 after the transcription line, then 31 *
    // 31 + 0 = 961 after this line, then 31 * 961 + getActionId() = 29791 plus the id after the
    // next. int arithmetic wraps silently on overflow.
    result = 31 * result + (getAiOption() != null ? getAiOption().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @NonNull
  @Override
  @SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
  public String toString() {
    return "OpenAiOutcome(actionId=" + getActionId() + "){"
        + "transcription=" + getTranscription()
        + ", aiOption=" + getAiOption()
        + "}";
  }

  /** Navigation action id. */
  @Override
  public int getActionId() {
    return R.id.open_ai_outcome;
  }
}
