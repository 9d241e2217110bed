/*
 * Wraps each ButtonContentLambda instance once in a composable lambda, so every composition reuses
 * the same objects instead of allocating new ones.
 */
package app.scaffold;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl buttonLambda = new ComposableLambdaImpl(-1239657178, false, ButtonContentLambda.buttonContent);
    public static final ComposableLambdaImpl textButtonLambda = new ComposableLambdaImpl(555017124, false, ButtonContentLambda.textButtonContent);
}
