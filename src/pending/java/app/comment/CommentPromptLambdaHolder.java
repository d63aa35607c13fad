/*
 * Shares one composable lambda that wraps COMMENT_SCREEN, created once when the class loads.
 */
package app.comment;

import composable.ComposableLambdaImpl;

public abstract class CommentPromptLambdaHolder {
    public static final ComposableLambdaImpl COMMENT_PROMPT_COMPOSABLE = new ComposableLambdaImpl(657038429, CommentScreenComposable.COMMENT_SCREEN, false);
}
