/*
 * Holds one c0.a_2 built once at class load from CloseActionLambda.padded, for shared reuse.
 */
package app.options.ui;

public abstract class CloseIconStyleCache {
    public static final c0.a_2 closeIconStyle = new c0.a_2(1418040753, CloseActionLambda.padded, false);
}
