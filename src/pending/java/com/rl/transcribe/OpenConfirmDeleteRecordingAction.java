/*
 * Navigation action that carries a transcriptionId and is tied to
 * R.id.open_confirm_delete_recording. The constructor stores the id in a map, b() copies it into a
 * Bundle, and c() returns the resource id. Equality, hashing and text all read the id through
 * getTranscriptionId.
 */
package com.rl.transcribe;

import android.os.Bundle;

import java.util.HashMap;

import e2.y_2;

public final class OpenConfirmDeleteRecordingAction implements y_2 {

    public final HashMap arguments = new HashMap();

    public OpenConfirmDeleteRecordingAction(String transcriptionId) {


        // Stored under the same key that b() and getTranscriptionId read, so the names must stay
        // identical.
        this.arguments.put("transcriptionId", transcriptionId);
    }

    @SuppressWarnings("unchecked")
    public final String getTranscriptionId() {
        return (String) this.arguments.get("transcriptionId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle b() {
        Bundle __result = new Bundle();
        // Always true after construction; a null id is written to the Bundle as a null string.
        if (this.arguments.containsKey("transcriptionId")) {
            String transcriptionId = (String) this.arguments.get("transcriptionId");
            __result.putString("transcriptionId", transcriptionId);
        }
        return __result;
    }

    @Override
    public final int c() {
        return R.id.open_confirm_delete_recording;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OpenConfirmDeleteRecordingAction that = (OpenConfirmDeleteRecordingAction) o;

        // Every instance built by the constructor holds the key, so only the id comparison below
        // decides between two of them.
        if (arguments.containsKey("transcriptionId") != that.arguments.containsKey("transcriptionId")) {
            return false;
        }
        if (getTranscriptionId() != null ? !getTranscriptionId().equals(that.getTranscriptionId()) : that.getTranscriptionId() != null) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getTranscriptionId() != null ? getTranscriptionId().hashCode() : 0);

        // Example: an id whose hash is 97 gives 31 * (31 + 97) = 3968, plus c().
        result = 31 * result + c();
        return result;
    }

    @Override
    public final String toString() {
        return "OpenConfirmDeleteRecording(actionId=" + c() + "){"
                + "transcriptionId=" + getTranscriptionId()
                + "}";
    }
}
