package app.theme;

import composer.ComposeState;
import composer.Composer;

import functions.TwoArgAction;

import lambdas.ComposableContent;

import unit.UnitValue;

/**
 * Restart block for ThemedSurface that stores its arguments and calls it again on recomposition.
 */
public final class ThemedContentLambda implements TwoArgAction {
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final ComposableContent content;
    public final int flags;

    /**
     * changed is not stored. invoke derives flags from a constant, while defaults is kept as
     * passed.
     */
    public ThemedContentLambda(boolean enabled, String label, boolean selected, ComposableContent content, int changed, int defaults) {
        this.enabled = enabled;
        this.label = label;
        this.selected = selected;
        this.content = content;
        this.flags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer. Its value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeState.updateChangedFlags(3073);
        ComposableContent body = this.content;
        ThemeSelector.ThemedSurface(enabled, label, selected, body, composer, changedFlags, this.flags);
        return UnitValue.INSTANCE;
    }
}
