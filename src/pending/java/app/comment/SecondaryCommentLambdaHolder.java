/*
 * Shares one composable lambda that wraps PROMPT_SCREEN, which shows text from a string resource.
 */
package app.comment;

import composable.ComposableLambdaImpl;

public abstract class SecondaryCommentLambdaHolder {
    public static final ComposableLambdaImpl SECONDARY_COMMENT_COMPOSABLE = new ComposableLambdaImpl(544491289, CommentScreenComposable.PROMPT_SCREEN, false);
}
