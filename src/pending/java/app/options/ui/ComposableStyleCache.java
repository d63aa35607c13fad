/*
 * Builds two shared c0.a_2 values once at class load: one around ButtonContent.DeleteButtonContent
 * and one around ButtonContent.ApplyButtonContent.
 */
package app.options.ui;

public abstract class ComposableStyleCache {
    public static final c0.a_2 primaryButtonStyle = new c0.a_2(1109605245, ButtonContent.DeleteButtonContent, false);
    public static final c0.a_2 secondaryButtonStyle = new c0.a_2(-1215415002, ButtonContent.ApplyButtonContent, false);
}
