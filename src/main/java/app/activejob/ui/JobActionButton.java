/*
 * Draws one action button for the active job, labelled with the given text, whose click is a
 * JobActionClick carrying the label, the click callback and three shared states. The button is
 * enabled unless the label is exactly "Delivered" and selectedState's text is not four characters
 * long: a three-character entry keeps it disabled, four enables it. The click object is remembered
 * and rebuilt only when the label or the callback changes, so a new callback reaches the button on
 * the next recomposition.
 */
package app.activejob.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.ui.components.ButtonLabel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class JobActionButton implements Function2 {
    public final MutableState flagState;
    public final String label;
    public final Function3 onClick;
    public final MutableState selectedState;
    public final MutableState textState;

    public JobActionButton(String str, Function3 composableFunction3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.label = str;
        this.onClick = composableFunction3;
        this.selectedState = mutableState;
        this.textState = mutableState2;
        this.flagState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2051716143, $changed, -1, "com.example.courier.active.ActiveJobBody.<anonymous>.<anonymous> (ActiveJobScreen.kt:357)");
            }
            String str = this.label;
            // a delivery can only be confirmed once a 4-character code has been entered
            boolean enabled = !str.equals("Delivered") || ((String) this.selectedState.getValue()).length() == 4;
            $composer.startReplaceGroup(433587388);
            // The bitwise or evaluates both changed() calls, so both keys are recorded on every
            // pass; a short-circuit or would skip the second whenever the first reported a change.
            boolean changed = $composer.changed(str) | $composer.changed(this.onClick);
            Object it$iv = $composer.rememberedValue();
            if (changed || it$iv == Composer.Companion.getEmpty()) {
                // The three states are passed through as given; a different state object on a
                // later call is not picked up unless the label or onClick also change.
                it$iv = new JobActionClick(str, this.onClick, this.selectedState, this.textState, this.flagState);
                $composer.updateRememberedValue(it$iv);
            }
            $composer.endReplaceGroup();
            // The label block is remembered by key and built from ButtonLabel with the same string
            // that drives the enabled check.
            ButtonKt.TextButton((Function0) it$iv, null, enabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1753522542, true, new ButtonLabel(str, 2), $composer, 54), $composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
