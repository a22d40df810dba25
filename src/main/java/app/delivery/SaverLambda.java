package app.delivery;

import androidx.compose.runtime.saveable.Saver;

import app.callbacks.DispatchLambda;
import app.lambda.LambdaDispatch;

/**
 * Creates a fresh state, lets block configure it, then returns it. Variant decides which type
 * block is cast to.
 */
public final class SaverLambda implements s8.a_2 {
    public final int variant;
    public final s8.c_2 block;

    public SaverLambda(s8.c_2 block, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        s8.c_2 block = this.block;
        switch (variant) {
            case 0:
                {
                    // Reading the saver makes sure the state class is initialised.
                    Saver saver = o5.h_2.h;
                    o5.h_2 state = o5.a_2.a();
                    ((DispatchLambda) block).invoke(state);
                    return state;
                }
            case 1:
                {
                    Saver saver = o5.h_2.h;
                    o5.h_2 state = o5.a_2.a();
                    ((LambdaDispatch) block).invoke(state);
                    return state;
                }
            case 2:
                {
                    Saver saver = o5.h_2.h;
                    o5.h_2 state = o5.a_2.a();
                    ((MapEffectLambda) block).invoke(state);
                    return state;
                }
            default:
                {
                    Saver saver = o5.h_2.h;
                    o5.h_2 state = o5.a_2.a();
                    ((MapEffectLambda) block).invoke(state);
                    return state;
                }
        }
    }
}
