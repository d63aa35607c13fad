/*
 * Holds three static values created once when the class initializes, each from an integer key, a
 * lambda taken from AiOutcomeComposables and the flag false; every read returns that same
 * instance.
 */
package app.ai;

public abstract class ComposableCache {
    public static final c0.a_2 composable_lambdaParamb$fragment_googleDebug;
    public static final c0.a_2 lambda_imp1_googleDebug;
    public static final c0.a_2 lambda_impl1_googleDebug;
    
    static {
        lambda_impl1_googleDebug = new c0.a_2(229637705, AiOutcomeComposables.lambda_impl3_googleDebug, false);
        lambda_imp1_googleDebug = new c0.a_2(-2127096693, AiOutcomeComposables.lambda_impl4_googleDebug, false);
        composable_lambdaParamb$fragment_googleDebug = new c0.a_2(-573127763, AiOutcomeComposables.lambda_impl8_googleDebug, false);
    }
}
