/*
 * Empty abstract Parcelable root for option view states; concrete subclasses supply the parceling.
 */
package app.ai;

import android.os.Parcelable;

public abstract class AiOptionsState implements Parcelable {
}
