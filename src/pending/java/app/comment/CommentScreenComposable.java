/*
 * Composable text body with two modes selected by type. Mode 0 (COMMENT_SCREEN) shows a fixed
 * prompt sentence, and any other mode (PROMPT_SCREEN) shows text loaded from a string resource.
 * Both draw with the body text style taken from the typography composition local. Both skip their
 * work when the composer reports nothing has changed. The two shared instances are the ones
 * wrapped by the lambda holder classes.
 */
package app.comment;

import base.UnitValue;

import coroutines.CoroutineUtils;

import functions.TwoArgAction;

import material.AppTypography;
import material.AppTypographyKey;
import material.TextComposable;

import runtime.ComposeLocalKey;
import runtime.Composer;
import runtime.ComposerImpl;

public final class CommentScreenComposable implements TwoArgAction {
    public static final CommentScreenComposable COMMENT_SCREEN = new CommentScreenComposable(0);
    public static final CommentScreenComposable PROMPT_SCREEN = new CommentScreenComposable(1);
    public final int type;

    public CommentScreenComposable(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ComposerImpl composerImpl;
                    // Skip when the composer reports nothing to recompose
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // consume returns the typography provided for this key at the current
                        // point in composition, so a nearer provider overrides the app-wide one.
                        ComposeLocalKey typographyKey = AppTypographyKey.local;
                        TextComposable.text("Please enter your comment", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) ((ComposerImpl) composer).consume(typographyKey)).bodyStyle, composer, 6, 0, 65534);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    ComposerImpl composerImpl2;
                    // Same skip test as mode 0: low two bits equal to 2 plus a skipping composer.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (ComposerImpl) composer2).getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                    } else {
                        // The text comes from a resource id instead of a literal, unlike mode 0.
                        String string2 = CoroutineUtils.stringResource(composer2, 2131951725);
                        ComposeLocalKey typographyKey = AppTypographyKey.local;
                        TextComposable.text(string2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) ((ComposerImpl) composer2).consume(typographyKey)).bodyStyle, composer2, 0, 0, 65534);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
