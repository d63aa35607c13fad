/*
 * Builds a StateCell once at class load; its current value is the initial value only when
 * TextSupport reports that it is available, and null otherwise.
 */
package app.text.spans;

import core.StateCell;

import support.TextSupport;

public final class DefaultTextStyles {

    public static final StateCell defaultParagraphStyle;

    static {
        StateCell style = new StateCell(12, false);
        style.current = TextSupport.isAvailable() ? style.initial() : null;
        defaultParagraphStyle = style;
    }
}
