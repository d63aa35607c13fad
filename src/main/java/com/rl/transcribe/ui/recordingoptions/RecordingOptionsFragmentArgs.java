/*
 * Reads RecordingOptionsFragment's navigation arguments from a Bundle into a map holding one
 * entry, showDeleteOption, which falls back to true when the bundle lacks it.
 */
package com.rl.transcribe.ui.recordingoptions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of RecordingOptionsFragment read by the fragment: "showDeleteOption" (boolean, default
 * true as in the graph).
 */
public final class RecordingOptionsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  private RecordingOptionsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordingOptionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecordingOptionsFragmentArgs __result = new RecordingOptionsFragmentArgs();
    // Sets the class loader before any read, the usual step so parcelable values unmarshal with
    // this app's classes.
    bundle.setClassLoader(RecordingOptionsFragmentArgs.class.getClassLoader());
    __result.arguments.put("showDeleteOption", bundle.getBoolean("showDeleteOption", true));
    return __result;
  }

  public boolean getShowDeleteOption() {
    // Unboxes the stored Boolean; fromBundle always puts one, so instances made there never yield
    // null.
    return (boolean) arguments.get("showDeleteOption");
  }
}
