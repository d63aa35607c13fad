/*
 * Declares an empty interface; implementing it adds no methods or state to a class.
 */
package com.rl.transcribe;

public interface NavigationMarker { }
