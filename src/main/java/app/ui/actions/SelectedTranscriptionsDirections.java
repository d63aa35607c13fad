/*
 * Carries the ids of the chosen transcriptions from the selection screen to the export options.
 * The constructor stores them in the arguments map, getArguments packs them into a Bundle as a
 * Parcelable under "ids", and getActionId names the graph action the NavController follows.
 */
package app.ui.actions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;
import com.rl.transcribe.data.model.IdListV2;

import java.util.HashMap;

/**
 * Navigation action SelectTranscriptions -> ExportOptions with the required IdListV2 "ids"
 * (read back by export.ExportOptionsArgs).
 */
public final class SelectedTranscriptionsDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SelectedTranscriptionsDirections(@NonNull IdListV2 ids) {
    // @NonNull is not enforced at run time, so a null passed from Java is rejected here instead of
    // producing a Bundle without ids.
    if (ids == null) {
      throw new IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("ids", ids);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putParcelable("ids", (IdListV2) arguments.get("ids"));
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_selectTranscriptionsFragment_to_exportOptionsFragment;
  }
}
