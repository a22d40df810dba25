/*
 * Holds ten ComposableLambda singletons for the registration screen, created in the static
 * initializer with fixed keys and the false flag. Nine of the bodies come from ScreenLambdas and
 * one from BackArrowIconLambda.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RegisterComposables {
    public static final ComposableLambda registerLambda1;
    /**
     * The field declaration order (with 10 listed second) has no effect. The static block below
     * assigns the fields in numeric order.
     */
    public static final ComposableLambda registerLambda10;
    public static final ComposableLambda registerLambda2;
    public static final ComposableLambda registerLambda3;
    public static final ComposableLambda registerLambda4;
    public static final ComposableLambda registerLambda5;
    public static final ComposableLambda registerLambda6;
    public static final ComposableLambda registerLambda7;
    public static final ComposableLambda registerLambda8;
    public static final ComposableLambda registerLambda9;

    static {
        // Every field is assigned exactly once here, so all ten exist from the first access to the
        // class onward.
        registerLambda1 = ComposableLambdaKt.composableLambdaInstance(-559562874, false, ScreenLambdas.registerLambda1Body);
        // This key is also the trace key inside BackArrowIconLambda.invoke. If it is edited in one
        // place, it must be edited in the other so the two stay matched.
        registerLambda2 = ComposableLambdaKt.composableLambdaInstance(-270215993, false, BackArrowIconLambda.INSTANCE);
        registerLambda3 = ComposableLambdaKt.composableLambdaInstance(-1610677947, false, ScreenLambdas.registerLambda3Body);
        registerLambda4 = ComposableLambdaKt.composableLambdaInstance(-131391890, false, ScreenLambdas.registerLambda4Body);
        registerLambda5 = ComposableLambdaKt.composableLambdaInstance(1666058573, false, ScreenLambdas.registerLambda5Body);
        registerLambda6 = ComposableLambdaKt.composableLambdaInstance(-831458260, false, ScreenLambdas.registerLambda6Body);
        registerLambda7 = ComposableLambdaKt.composableLambdaInstance(965992203, false, ScreenLambdas.registerLambda7Body);
        registerLambda8 = ComposableLambdaKt.composableLambdaInstance(-1531524630, false, ScreenLambdas.registerLambda8Body);
        registerLambda9 = ComposableLambdaKt.composableLambdaInstance(265925833, false, ScreenLambdas.registerLambda9Body);
        registerLambda10 = ComposableLambdaKt.composableLambdaInstance(2063376296, false, ScreenLambdas.registerLambda10Body);
    }
}
