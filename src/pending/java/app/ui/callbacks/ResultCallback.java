/*
 * Single callback that receives an ActionResult; it can be the target of a lambda.
 */
package app.ui.callbacks;

import results.ActionResult;

public interface ResultCallback {
  void onResult(ActionResult result);
}
