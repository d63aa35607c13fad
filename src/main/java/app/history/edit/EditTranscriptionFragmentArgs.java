/*
 * Reads and holds the single required transcriptionId navigation argument for the edit screen.
 * fromBundle copies the String stored under the key "transcriptionId" into the arguments map;
 * OpenEditTranscriptionAction writes that same key. The getter, equality, hash and text form all
 * read back from that map.
 */
package app.history.edit;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditTranscriptionFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static EditTranscriptionFragmentArgs fromBundle(Bundle bundle) {
        EditTranscriptionFragmentArgs __result = new EditTranscriptionFragmentArgs();
        // Setting the class loader before reading lets the Bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(EditTranscriptionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transcriptionId")) {
            String transcriptionId;
            transcriptionId = bundle.getString("transcriptionId");
            // A key that is present with a null value is rejected just like a missing key, so a
            // successful fromBundle always yields a non-null id.
            if (transcriptionId == null) {
                throw new IllegalArgumentException("Argument \"transcriptionId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transcriptionId", transcriptionId);
        } else {
            throw new IllegalArgumentException("Required argument \"transcriptionId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getTranscriptionId() {
        return (String) arguments.get("transcriptionId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditTranscriptionFragmentArgs that = (EditTranscriptionFragmentArgs) object;
        // Two instances are equal only when both have the key or both lack it, and their ids
        // match, with null matching null.
        if (arguments.containsKey("transcriptionId") != that.arguments.containsKey("transcriptionId")) {
            return false;
        }
        if (getTranscriptionId() != null ? !getTranscriptionId().equals(that.getTranscriptionId()) : that.getTranscriptionId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the id's hash code.
        result = 31 * result + (getTranscriptionId() != null ? getTranscriptionId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditTranscriptionFragmentArgs{"
                + "transcriptionId=" + getTranscriptionId()
                + "}";
    }
}
