/*
 * A zero-argument callback that shows or hides a DocumentSourceState sheet. Variant 1 hides it,
 * and every other variant, including values that no case lists, shows it.
 */
package app.delivery;

import app.ui.components.DocumentSourceState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final int variant;
    public final DocumentSourceState setter;

    public FlagSetterAction(DocumentSourceState setter, int variant) {
        this.variant = variant;
        this.setter = setter;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Cases 0 and 2 and the default all set the same true value, so only variant 1
                // behaves differently.
                this.setter.setSheetVisible(true);
                break;
            case 1:
                this.setter.setSheetVisible(false);
                break;
            case 2:
                this.setter.setSheetVisible(true);
                break;
            default:
                this.setter.setSheetVisible(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
