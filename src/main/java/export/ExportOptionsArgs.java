/*
 * Reads ExportOptionsFragment's arguments from a Bundle and exposes its one required value, an
 * IdListV2 under "ids". fromBundle throws IllegalArgumentException when the key is absent and
 * again when it maps to null. That is what lets getIds return the value as non-null.
 */
package export;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.rl.transcribe.data.model.IdListV2;

import java.util.HashMap;

/** Arguments of ExportOptionsFragment: the required IdListV2 "ids" (SelectedTranscriptionsDirections). */
public final class ExportOptionsArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private ExportOptionsArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ExportOptionsArgs fromBundle(@NonNull Bundle bundle) {
    ExportOptionsArgs __result = new ExportOptionsArgs();
    // Sets the class loader before reading, so the parcelable IdListV2 can be unmarshalled with
    // this app's classes.
    bundle.setClassLoader(ExportOptionsArgs.class.getClassLoader());
    if (!bundle.containsKey("ids")) {
      throw new IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue");
    }
    // A value of another type stored under "ids" makes this cast throw ClassCastException.
    IdListV2 ids = (IdListV2) bundle.getParcelable("ids");
    if (ids == null) {
      throw new IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("ids", ids);
    return __result;
  }

  @NonNull
  public IdListV2 getIds() {
    return (IdListV2) arguments.get("ids");
  }
}
