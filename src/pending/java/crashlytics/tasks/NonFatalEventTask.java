/*
 * Runnable that writes event by calling d() on the object in controller.b with metadata.a and
 * includeAllData, logging a debug line first when the FirebaseCrashlytics tag allows it.
 */
package crashlytics.tasks;

import android.util.Log;

import h6.K0_2;

public final class NonFatalEventTask implements Runnable {
   public final k6.c_2 controller;
   public final K0_2 event;

   public final g6.c_2 metadata;
   public final boolean includeAllData;

   public NonFatalEventTask(k6.c_2 controller, K0_2 event, g6.c_2 metadata, boolean includeAllData) {
      this.controller = controller;
      this.event = event;
      this.metadata = metadata;
      this.includeAllData = includeAllData;
   }

   @Override
   public final void run() {
      k6.c_2 controller = this.controller;
      K0_2 event = this.event;
      boolean loggable;
      // Priority 3 is Log.DEBUG, so the message appears only when debug logging is enabled for
      // this tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         loggable = true;
      } else {
         loggable = false;
      }

      if (loggable) {
         Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", (Throwable)null);
      }

      String sessionId = this.metadata.a;
      // The cast throws ClassCastException when controller.b is not a k6.a_2.
      k6.a_2 persistence = (k6.a_2) controller.b;
      persistence.d(event, sessionId, this.includeAllData);
   }
}
