/*
 * A Function0 that, when invoked, calls Delegates.invokeDelegate on the DecodeSource it captured.
 */
package app.core;

import app.decode.DecodeSource;

import delegates.Delegates;

import kotlin.jvm.functions.Function0;

public final class DelegateInvoker implements Function0 {
    public final int variant;
    public final DecodeSource source;

    public DelegateInvoker(DecodeSource content, int i) {
        this.variant = i;
        this.source = content;
    }

    @Override
    public final Object invoke() {
        // Both the case 0 branch and the default branch make the same call, so the result does not
        // depend on variant.
        switch (this.variant) {
            case 0:
                return Delegates.invokeDelegate(this.source);
            default:
                return Delegates.invokeDelegate(this.source);
        }
    }
}
