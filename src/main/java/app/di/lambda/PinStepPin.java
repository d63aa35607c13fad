package app.di.lambda;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rl.transcribe.R;

import java.util.HashMap;

/**
 * Navigation action SetupPinStep1 -> SetupPinStep2 with the required String "pin" (read by
 * SetupPinStep2ViewModel from its SavedStateHandle).
 */
public final class PinStepPin implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public PinStepPin(@NonNull String pin) {
    if (pin == null) {
      throw new IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("pin", pin);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putString("pin", (String) arguments.get("pin"));
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_setupPinStep1Fragment_to_setupPinStep2Fragment;
  }
}
