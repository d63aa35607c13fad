/*
 * Navigation argument holder for the AI options screen, carrying one required, non-null
 * Transcription under the key "transcription". fromBundle is the only shown path that fills the
 * map. equals, hashCode and toString all read through getTranscription, so two holders match
 * exactly when both hold equal transcriptions or both hold none.
 */
package app.ai;

import android.os.Bundle;
import android.os.Parcelable;

import com.rl.transcribe.data.model.Transcription;

import java.io.Serializable;
import java.util.HashMap;

public final class AiOptionsFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name; a holder made with the no-argument constructor stays empty, and
     * getTranscription then returns null.
     */
    public final HashMap arguments;
    
    public AiOptionsFragmentArgs() {
        this.arguments = new HashMap();
    }
    
    public static AiOptionsFragmentArgs fromBundle(final Bundle bundle) {
        final AiOptionsFragmentArgs aiOptionsFragmentArgs = new AiOptionsFragmentArgs();
        // Set before any read so the bundle can find the app's Transcription class when it
        // unmarshals the stored value.
        bundle.setClassLoader(AiOptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transcription")) {
            // Checks run in order: missing key, then a type a bundle can't hold, then a null
            // value; each throws with its own message, and only a present, non-null value returns
            // a holder.
            if (Parcelable.class.isAssignableFrom(Transcription.class) || Serializable.class.isAssignableFrom(Transcription.class)) {
                final Transcription transcription = (Transcription)bundle.get("transcription");
                if (transcription != null) {
                    aiOptionsFragmentArgs.arguments.put("transcription", transcription);
                    return aiOptionsFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"transcription\" is marked as non-null but was passed a null value.");
            }
            else {
                throw new UnsupportedOperationException(Transcription.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        else {
            throw new IllegalArgumentException("Required argument \"transcription\" is missing and does not have an android:defaultValue");
        }
    }
    
    public final Transcription getTranscription() {
        return (Transcription)this.arguments.get("transcription");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && AiOptionsFragmentArgs.class == o.getClass()) {
            final AiOptionsFragmentArgs aiOptionsFragmentArgs = (AiOptionsFragmentArgs)o;
            // Key presence is compared first, so a holder mapping the key to null differs from one
            // without the key.
            if (this.arguments.containsKey("transcription") != aiOptionsFragmentArgs.arguments.containsKey("transcription")) {
                return false;
            }
            if (this.getTranscription() != null) {
                if (!this.getTranscription().equals(aiOptionsFragmentArgs.getTranscription())) {
                    return false;
                }
            }
            else if (aiOptionsFragmentArgs.getTranscription() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if (this.getTranscription() != null) {
            hashCode = this.getTranscription().hashCode();
        }
        else {
            hashCode = 0;
        }
        // 31 plus the transcription's hash, or exactly 31 when none is held.
        return 31 + hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AiOptionsFragmentArgs{transcription=");
        sb.append(this.getTranscription());
        sb.append("}");
        return sb.toString();
    }
}
