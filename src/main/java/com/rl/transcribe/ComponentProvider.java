/*
 * Empty interface; MainActivityCallback casts the activity's generated component through it before
 * casting to ActivityComponent.
 */
package com.rl.transcribe;

public interface ComponentProvider {
}
