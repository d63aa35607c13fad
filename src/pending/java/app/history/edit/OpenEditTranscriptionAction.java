/*
 * Describes the navigation action that opens the edit screen for one transcription. The
 * constructor stores the non-null id in a map, and getArguments copies it into a fresh Bundle
 * under "transcriptionId" for EditTranscriptionFragmentArgs.fromBundle to read. getActionId names
 * the destination action resource.
 */
package app.history.edit;

import android.os.Bundle;

import app.navigation.NavDirections;

import com.rl.transcribe.R;

import java.util.HashMap;

public final class OpenEditTranscriptionAction implements NavDirections {
    public final HashMap arguments = new HashMap();


    public OpenEditTranscriptionAction(String transcriptionId) {
        // Null is rejected here, so once construction succeeds the map always holds a non-null id.
        if (transcriptionId == null) {
            throw new IllegalArgumentException("Argument \"transcriptionId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("transcriptionId", transcriptionId);
    }

    public String getTranscriptionId() {
        return (String) arguments.get("transcriptionId");
    }

    @Override
    public int getActionId() {
        return R.id.open_edit_transcription;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that edits the returned Bundle leaves
        // this object's map untouched.
        Bundle __result = new Bundle();
        if (arguments.containsKey("transcriptionId")) {
            String transcriptionId = (String) arguments.get("transcriptionId");
            __result.putString("transcriptionId", transcriptionId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OpenEditTranscriptionAction that = (OpenEditTranscriptionAction) object;
        if (arguments.containsKey("transcriptionId") != that.arguments.containsKey("transcriptionId")) {
            return false;
        }
        // Ids are compared by value, with null matching null; the action id needs no check because
        // the classes already match.
        if (getTranscriptionId() != null ? !getTranscriptionId().equals(that.getTranscriptionId()) : that.getTranscriptionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTranscriptionId() != null ? getTranscriptionId().hashCode() : 0);
        // The action id is folded in after the id hash, giving 31 * (31 + idHash) + actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "OpenEditTranscription(actionId=" + getActionId() + "){"
                + "transcriptionId=" + getTranscriptionId()
                + "}";
    }
}
