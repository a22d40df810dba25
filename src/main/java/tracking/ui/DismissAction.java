/*
 * Callback that hides by writing false into the MutableState passed at construction. Every kind
 * takes the same path, so the kind value does not change the result.
 */
package tracking.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0
{
    public final int kind;
    public final MutableState visible$delegate;
    
    public DismissAction(final MutableState visible$delegate, final int kind) {
        this.kind = kind;
        this.visible$delegate = visible$delegate;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.visible$delegate.setValue(false);
                return Unit.INSTANCE;
            }
            case 0: {
                this.visible$delegate.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
