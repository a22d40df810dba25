/*
 * Holds nine shared composable lambdas, each built once in the static initializer by wrapping a
 * content function object with its own integer key. Other screens read these fields instead of
 * building lambdas during composition; ButtonLambda, for one, passes lambda5 as a text button's
 * content. Because the fields are final statics, every reader sees the same instance once the
 * class is initialized.
 */
package app.activejob.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActiveJobComposables {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // Each instance gets its own key, and false as the tracking argument; keys should stay
        // distinct so the runtime never confuses two of these blocks.
        ComposableLambda composableInstance = ComposableLambdaKt.composableLambdaInstance(-1914459522, false, ComplianceState.instance);
        lambda1 = composableInstance;
        // The remaining blocks come from a singleton's getter or a static field, and each field's
        // content follows only from the object passed here, so reordering these pairs does not
        // change what any field holds.
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1940055932, false, ButtonLabelLambda.INSTANCE.getInstance());
        lambda2 = composableLambdaInstance;
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-2100715205, false, DeliveredButtonContent.INSTANCE.getContent());
        lambda3 = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-258669871, false, OpenMapButtonContent.INSTANCE.getContent());
        lambda4 = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(467211600, false, ComplianceState.instance1);
        lambda5 = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(-1021272193, false, LogoutDialogLambda.instance);
        lambda6 = composableLambdaInstance5;
        ComposableLambda composableLambdaInstance6 = ComposableLambdaKt.composableLambdaInstance(1337234817, false, ComplianceState.instance2);
        lambda7 = composableLambdaInstance6;
        ComposableLambda composableLambdaInstance7 = ComposableLambdaKt.composableLambdaInstance(-1614277629, false, TakePhotoButtonContent.INSTANCE.getContent());
        lambda8 = composableLambdaInstance7;
        ComposableLambda composableLambdaInstance8 = ComposableLambdaKt.composableLambdaInstance(-854072231, false, CallButtonContent.INSTANCE.getContent());
        lambda9 = composableLambdaInstance8;
    }
}
