/*
 * Holds one c0.a_2 built once at class load from CloseActionLambda.plain, for shared reuse.
 */
package app.options.ui;

public abstract class CloseButtonStyleCache {
    public static final c0.a_2 closeButtonStyle = new c0.a_2(1219248968, CloseActionLambda.plain, false);
}
