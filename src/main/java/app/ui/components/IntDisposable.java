/*
 * Implements DisposableEffectResult around a stored integer code; dispose only reads that code
 * into a local, so disposing runs no further action.
 */
package app.ui.components;

import androidx.compose.runtime.DisposableEffectResult;

public final class IntDisposable implements DisposableEffectResult {
    public final int code;

    private final void recycle() {
    }

    private final void reset() {
    }

    public IntDisposable(int code) {
        this.code = code;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        int code = this.code;
    }
}
