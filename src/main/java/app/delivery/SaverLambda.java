/*
 * Supplies the initial map camera state for a remembered, saveable value. invoke builds a
 * CameraPositionState at latitude 0 and longitude 0, with zoom, tilt and bearing all 0. It hands
 * that state to the captured block to configure and returns the same instance. The variant only
 * decides which type the block is cast to; the work is otherwise the same in every branch.
 */
package app.delivery;

import androidx.compose.runtime.saveable.Saver;

import app.callbacks.DispatchLambda;
import app.lambda.LambdaDispatch;

public final class SaverLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Configuration step run once for each created state. Its runtime type must match the
     * variant's cast, or invoke throws ClassCastException.
     */
    public final kotlin.jvm.functions.Function1 block;

    public SaverLambda(kotlin.jvm.functions.Function1 block, int variant) {
        this.variant = variant;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        kotlin.jvm.functions.Function1 block = this.block;
        // 0 expects a DispatchLambda, 1 a LambdaDispatch, and 2 or any other value a
        // MapEffectLambda.
        switch (variant) {
            case 0:
                {
                    // Reading the saver makes sure the state class is initialised.
                    Saver saver = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
                    // CameraPosition takes target, zoom, tilt and bearing in that order, so all
                    // three floats here are zero.
                    com.google.maps.android.compose.CameraPositionState state = com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0D, 0.0D), 0.0F, 0.0F, 0.0F));
                    ((DispatchLambda) block).invoke(state);
                    // Returns the configured instance rather than the block's result, so any
                    // changes the block made to the state are kept.
                    return state;
                }
            case 1:
                {
                    Saver saver = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
                    com.google.maps.android.compose.CameraPositionState state = com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0D, 0.0D), 0.0F, 0.0F, 0.0F));
                    ((LambdaDispatch) block).invoke(state);
                    return state;
                }
            case 2:
                {
                    Saver saver = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
                    com.google.maps.android.compose.CameraPositionState state = com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0D, 0.0D), 0.0F, 0.0F, 0.0F));
                    ((MapEffectLambda) block).invoke(state);
                    return state;
                }
            default:
                {
                    Saver saver = com.google.maps.android.compose.CameraPositionState.Companion.getSaver();
                    com.google.maps.android.compose.CameraPositionState state = com.google.maps.android.compose.CameraPositionState.Companion.invoke(new com.google.android.gms.maps.model.CameraPosition(new com.google.android.gms.maps.model.LatLng(0.0D, 0.0D), 0.0F, 0.0F, 0.0F));
                    ((MapEffectLambda) block).invoke(state);
                    return state;
                }
        }
    }
}
