/*
 * Restarts one of three composables that take a label, a flag, a modifier and two more values. The
 * variant is fixed by whichever constructor built the object rather than being passed in. Because
 * the fields are shared across variants, content and text hold different types depending on the
 * constructor, and invoke casts them back. The first mask gets its low bit set and goes through
 * updateChangedFlags, while changedBits2 is forwarded untouched as the final argument.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.DocumentSourcePickerKt;
import app.ui.components.DocumentSourceState;

/**
 * Restart lambda for the labelled option composables; the variant picks the target.
 */
public final class ComposableOptionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors: the document-source constructor gives 2, the chip constructor
     * 1 and the switch-row constructor 0.
     */
    private final int variant;

    /**
     * Holds the DocumentSourceState, the chip's Function2 content or the switch row's Function1
     * callback, depending on which constructor ran.
     */
    public final Object content;
    /**
 * Holds the modifier value used by the lambda body.
 */
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    /**
     * Holds a String for variants 0 and 2, and the chip's Function0 click action for variant 1.
     */
    public final Object text;

    /**
 * Holds value for changedbits.
 */
    public final int changedBits;
    /**
     * Second changed mask, handed to the target exactly as given, without the low bit and without
     * updateChangedFlags.
     */
    public final int changedBits2;

    /**
 * Initializes this object with its collaborators.
 */
    public ComposableOptionLambda(DocumentSourceState documentSourceState, Modifier modifier, String label, boolean enabled, String text, int changedBits, int changedBits2) {
        this.variant = 2;
        this.content = documentSourceState;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.text = text;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
 * Initializes this object with its collaborators.
 */
    public ComposableOptionLambda(String label, kotlin.jvm.functions.Function0 onClick, Modifier modifier, kotlin.jvm.functions.Function2 content, boolean enabled, int changedBits, int changedBits2) {
        this.variant = 1;
        this.label = label;
        this.text = onClick;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    /**
 * Initializes this object with its collaborators.
 */
    public ComposableOptionLambda(final String name, final boolean optional, final kotlin.jvm.functions.Function1 callback, final Modifier modifier, final String format, final int changedBits, final int changedBits2) {
        this.variant = 0;

        this.label = name;
        // The optional parameter is stored as enabled and reaches customerSwitchRow as its second
        // argument.
        this.enabled = optional;
        this.content = callback;
        this.modifier = modifier;
        this.text = format;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    final public Object invoke(final Object composerArg, final Object changedArg) {
        switch (variant) {
            case 0: {
                final int number = ((Number) changedArg).intValue();
                final String str = this.label;
                final boolean enabled = this.enabled;
                final Object callback = this.content;
                final String str2 = (String) this.text;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CustomerComponents.customerSwitchRow(str, enabled, (kotlin.jvm.functions.Function1) callback, this.modifier, str2, (Composer) composerArg, changedFlags, this.changedBits2);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                ((Number) changedArg).intValue();
                final String str = this.label;
                final boolean enabled = this.enabled;
                final Object onClick = this.text;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // The chip takes its flag after the content lambda, whereas the switch row takes
                // it second.
                CustomerComponents.customerChip(str, (kotlin.jvm.functions.Function0) onClick, this.modifier, (kotlin.jvm.functions.Function2) this.content, enabled, (Composer) composerArg, changedFlags, this.changedBits2);
                return kotlin.Unit.INSTANCE;
            }

            // Any variant other than 0 or 1 renders the document source sheet; only the first
            // constructor sets such a value.
            default: {
                final int number = ((Number) changedArg).intValue();
                final DocumentSourceState state = (DocumentSourceState) this.content;
                final String str = (String) this.text;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DocumentSourcePickerKt.DocumentSourceSheet(state, this.modifier, this.label, this.enabled, str, (Composer) composerArg, changedFlags, this.changedBits2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
