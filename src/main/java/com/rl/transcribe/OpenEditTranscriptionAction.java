/*
 * Navigation directions that carry one transcriptionId string to the open_edit_transcription
 * action. The constructor puts the id into a map and getArguments copies it into a Bundle. equals,
 * hashCode and toString all read it back through getTranscriptionId.
 */
package com.rl.transcribe;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class OpenEditTranscriptionAction implements NavDirections {

    public final HashMap arguments = new HashMap();

    public OpenEditTranscriptionAction(String transcriptionId) {


        // The key is stored even when the id is null, so the map always holds it.
        this.arguments.put("transcriptionId", transcriptionId);
    }

    @SuppressWarnings("unchecked")
    public final String getTranscriptionId() {
        return (String) this.arguments.get("transcriptionId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // This check is always true for instances built by the constructor; a null id goes into
        // the Bundle as null.
        if (this.arguments.containsKey("transcriptionId")) {
            String transcriptionId = (String) this.arguments.get("transcriptionId");
            __result.putString("transcriptionId", transcriptionId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.open_edit_transcription;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OpenEditTranscriptionAction that = (OpenEditTranscriptionAction) o;

        if (arguments.containsKey("transcriptionId") != that.arguments.containsKey("transcriptionId")) {
            return false;
        }
        // Two null ids compare equal; otherwise String.equals decides.
        if (getTranscriptionId() != null ? !getTranscriptionId().equals(that.getTranscriptionId()) : that.getTranscriptionId() != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With id hash h, the result is 31 * (31 + h) + getActionId(); a null id yields 961 + c().
        result = 31 * result + (getTranscriptionId() != null ? getTranscriptionId().hashCode() : 0);

        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // The output shows the resolved action id number, not its resource name.
        return "OpenEditTranscription(actionId=" + getActionId() + "){"
                + "transcriptionId=" + getTranscriptionId()
                + "}";
    }
}
