/*
 * Navigation directions that carry one non-null transcriptionId under a fixed action id. The id is
 * kept in a map, copied into a new Bundle on each getArguments() call, and used by equals,
 * hashCode and toString.
 */
package com.rl.transcribe;

import android.os.Bundle;

import java.util.HashMap;

public final class OpenEditTranscriptionArgs implements androidx.navigation.NavDirections {
    public final HashMap arguments;

    public OpenEditTranscriptionArgs(String transcriptionId) {
        HashMap map = new HashMap();
        this.arguments = map;
        // A null id fails at construction, so every instance starts with a non-null
        // transcriptionId in the map.
        if (transcriptionId == null) {
            throw new IllegalArgumentException("Argument \"transcriptionId\" is marked as non-null but was passed a null value.");
        } else {
            map.put("transcriptionId", transcriptionId);
        }
    }

    public final String getTranscriptionId() {
        return (String) this.arguments.get("transcriptionId");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        // The constructor always adds the key, so this branch is taken unless the public map has
        // been changed afterwards.
        if (arguments.containsKey("transcriptionId")) {
            bundle.putString("transcriptionId", (String) arguments.get("transcriptionId"));
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return 2131296644;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (OpenEditTranscriptionArgs.class == otherClass) {
                OpenEditTranscriptionArgs other = (OpenEditTranscriptionArgs) o;
                // Two instances are equal only when both have or both lack the key and their ids
                // match; the action id is the same for all instances, so it plays no part.
                if (this.arguments.containsKey("transcriptionId") != other.arguments.containsKey("transcriptionId")) {
                    return false;
                }
                if (this.getTranscriptionId() != null ? !this.getTranscriptionId().equals(other.getTranscriptionId()) : other.getTranscriptionId() != null) {
                    return false;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // For id "a", hashCode 97 gives (97+31)*31 + 2131296644 = 2131300612; a missing id counts
        // as 0, and large sums wrap around in int arithmetic.
        return ((this.getTranscriptionId() != null ? this.getTranscriptionId().hashCode() : 0) + 31) * 31 + 2131296644;
    }

    @Override
    public final String toString() {
        // For id "abc" this yields
        // OpenEditTranscription(actionId=2131296644){transcriptionId=abc}.
        return "OpenEditTranscription(actionId=" +
                2131296644 +
                "){transcriptionId=" +
                this.getTranscriptionId() +
                "}";
    }
}
