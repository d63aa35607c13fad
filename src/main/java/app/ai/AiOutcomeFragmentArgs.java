/*
 * Navigation argument holder for the AI outcome screen, with two required, non-null arguments: a
 * Transcription under "transcription" and an AiOption under "aiOption". fromBundle validates the
 * transcription fully before it looks at aiOption, so a bundle with both problems reports the
 * transcription one. equals compares the two arguments in turn, and hashCode mixes their hashes
 * with a 31 multiplier.
 */
package app.ai;

import android.os.Bundle;
import android.os.Parcelable;

import com.rl.transcribe.data.model.Transcription;
import com.rl.transcribe.domain.ai.AiOption;

import java.io.Serializable;
import java.util.HashMap;

public final class AiOutcomeFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments;
    
    public AiOutcomeFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    public static AiOutcomeFragmentArgs fromBundle(final Bundle bundle) {
        final AiOutcomeFragmentArgs aiOutcomeFragmentArgs = new AiOutcomeFragmentArgs();
        // Set before any read so the bundle can find the app's Transcription and AiOption classes
        // when it unmarshals them.
        bundle.setClassLoader(AiOutcomeFragmentArgs.class.getClassLoader());
        // Failure cases in order: transcription missing, its type not storable, its value null,
        // then the same three for aiOption; a holder is returned only once both values are in the
        // map.
        if (bundle.containsKey("transcription")) {
            if (Parcelable.class.isAssignableFrom(Transcription.class) || Serializable.class.isAssignableFrom(Transcription.class)) {
                final Transcription transcription = (Transcription)bundle.get("transcription");
                if (transcription != null) {
                    // Stored before aiOption is checked, but any later failure throws, so a
                    // half-filled holder never reaches the caller.
                    aiOutcomeFragmentArgs.arguments.put("transcription", transcription);
                    if (bundle.containsKey("aiOption")) {
                        if (Parcelable.class.isAssignableFrom(AiOption.class) || Serializable.class.isAssignableFrom(AiOption.class)) {
                            final AiOption aiOption = (AiOption)bundle.get("aiOption");
                            if (aiOption != null) {
                                aiOutcomeFragmentArgs.arguments.put("aiOption", aiOption);
                                return aiOutcomeFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"aiOption\" is marked as non-null but was passed a null value.");
                        }
                        else {
                            throw new UnsupportedOperationException(AiOption.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                    }
                    else {
                        throw new IllegalArgumentException("Required argument \"aiOption\" is missing and does not have an android:defaultValue");
                    }
                }
                else {
                    throw new IllegalArgumentException("Argument \"transcription\" is marked as non-null but was passed a null value.");
                }
            }
            else {
                throw new UnsupportedOperationException(Transcription.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"transcription\" is missing and does not have an android:defaultValue");
        }
    }
    
    /**
     * Returns null for a holder that fromBundle did not fill.
     */
    public final AiOption getAiOption() {
        return (AiOption)this.arguments.get("aiOption");
    }
    
    public final Transcription getTranscription() {
        return (Transcription)this.arguments.get("transcription");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AiOutcomeFragmentArgs.class == o.getClass()) {
            final AiOutcomeFragmentArgs aiOutcomeFragmentArgs = (AiOutcomeFragmentArgs)o;
            if (this.arguments.containsKey("transcription") != aiOutcomeFragmentArgs.arguments.containsKey("transcription")) {
                return false;
            }
            if (this.getTranscription() != null) {
                if (!this.getTranscription().equals(aiOutcomeFragmentArgs.getTranscription())) {
                    return false;
                }
            }
            else if (aiOutcomeFragmentArgs.getTranscription() != null) {
                return false;
            }
            // Reached only after the transcriptions match; aiOption follows the same
            // presence-then-value rule.
            if (this.arguments.containsKey("aiOption") != aiOutcomeFragmentArgs.arguments.containsKey("aiOption")) {
                return false;
            }
            if (this.getAiOption() != null) {
                if (!this.getAiOption().equals(aiOutcomeFragmentArgs.getAiOption())) {
                    return false;
                }
            }
            else if (aiOutcomeFragmentArgs.getAiOption() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int hashCode = 31;
        int hashCode2;
        if (this.getTranscription() != null) {
            hashCode2 = this.getTranscription().hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // Example: with both arguments absent the result is (31 + 0) * 31 + 0 = 961; with hashes t
        // and a it is (31 + t) * 31 + a, in int arithmetic that wraps on overflow.
        final int n = (hashCode + hashCode2) * 31;
        int hashCode3;
        if (this.getAiOption() != null) {
            hashCode3 = this.getAiOption().hashCode();
        }
        else {
            hashCode3 = 0;
        }
        return n + hashCode3;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each value is appended through its toString, or as null when it is absent.
        sb.append("AiOutcomeFragmentArgs{transcription=");
        sb.append(this.getTranscription());
        sb.append(", aiOption=");
        sb.append(this.getAiOption());
        sb.append("}");
        return sb.toString();
    }
}
