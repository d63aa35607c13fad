/*
 * A single ThemedSurface call's arguments are captured here so that Compose can rerun exactly that
 * call when its restart scope is invalidated.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final Function2<Composer, Integer, Unit> content;
    /**
     * This holds the caller's defaults mask, so parameters omitted on the first call stay omitted
     * on every restart.
     */
    public final int flags;

    public ThemedContentLambda(boolean enabled, String label, boolean selected, Function2<Composer, Integer, Unit> content, int changed, int defaults) {
        this.enabled = enabled;
        this.label = label;
        this.selected = selected;
        this.content = content;
        this.flags = defaults;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = obj;
        // getClass throws NullPointerException if the boxed Integer is null, which acts as a
        // non-null check on the argument.
        obj2.getClass();
        // 3073 is 0xC01, bit 1 plus the 0xC00 pair for the content parameter. updateChangedFlags
        // adapts these fixed bits for the restarted call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        Function2<Composer, Integer, Unit> body = this.content;
        ThemeSelector.ThemedSurface(enabled, label, selected, body, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
