/*
 * Six lifecycle stages in declared order, from CREATED to DESTROYED; that order sets their
 * ordinals.
 */
package app.ui.lifecycle;

public enum LifecycleStage {
  CREATED,
  STARTED,
  RESUMED,
  PAUSED,
  STOPPED,
  DESTROYED
}
