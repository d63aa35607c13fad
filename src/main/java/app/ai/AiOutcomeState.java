/*
 * Empty abstract Parcelable root for outcome view states; concrete subclasses supply the
 * parceling.
 */
package app.ai;

import android.os.Parcelable;

public abstract class AiOutcomeState implements Parcelable {
}
