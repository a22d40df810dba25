/*
 * Renders one of two text buttons, chosen by the kind given to the constructor, whose click action
 * is a ResetFormAction built from two shared mutable states. Kind 0 draws a button on the
 * active-job body labelled by ActiveJobComposables.lambda5; every other kind draws a
 * profile-screen button labelled by ProfileScreenComposables.lambda1. In both branches the click
 * action is remembered in a replace group, so it is created once per composition slot and reused
 * on later recompositions.
 */
package app.activejob.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.auth2.ResetFormAction;
import app.profile.ProfileScreenComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    /**
     * Shared states captured at construction and handed on to the remembered ResetFormAction;
     * invoke never reads their values itself.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Selects the branch in invoke: 0 picks the active-job button, any other value the profile
     * button.
     */
    public final int kind;

    public ButtonLambda(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $dirty = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // nothing changed and the whole body is skipped through skipToGroupEnd below.
                if (($changed & 3) != 2 || !$dirty.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-22517011, $changed, -1, "com.example.courier.active.ActiveJobBody.<anonymous>.<anonymous> (ActiveJobScreen.kt:370)");
                    }
                    // The action is built only when the slot is empty, with no changed() check, so
                    // states passed to a later instance do not replace the remembered one.
                    $dirty.startReplaceGroup(433605227);
                    Object barResolver$iv = $dirty.rememberedValue();
                    if (barResolver$iv == Composer.Companion.getEmpty()) {
                        barResolver$iv = new ResetFormAction(this.firstState, this.secondState, 2);
                        $dirty.updateRememberedValue(barResolver$iv);
                    }
                    $dirty.endReplaceGroup();
                    // The label content is the shared lambda5 field, so no new label block is
                    // created on each pass.
                    ButtonKt.TextButton((Function0) barResolver$iv, null, false, null, null, null, null, null, null, ActiveJobComposables.lambda5, $dirty, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $dirty.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, with its own trace key and group key, so the two
            // branches never share a remembered slot.
            default:
                Composer $dirty2 = (Composer) obj;
                int $changed2 = ((Number) obj2).intValue();
                if (($changed2 & 3) != 2 || !$dirty2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1012949071, $changed2, -1, "com.example.courier.feature.profile.presentation.ProfileScreen.<anonymous> (ProfileScreen.kt:419)");
                    }
                    $dirty2.startReplaceGroup(185220136);
                    Object barResolver$iv2 = $dirty2.rememberedValue();
                    if (barResolver$iv2 == Composer.Companion.getEmpty()) {
                        barResolver$iv2 = new ResetFormAction(this.firstState, this.secondState, 4);
                        $dirty2.updateRememberedValue(barResolver$iv2);
                    }
                    $dirty2.endReplaceGroup();
                    ButtonKt.TextButton((Function0) barResolver$iv2, null, false, null, null, null, null, null, null, ProfileScreenComposables.lambda1, $dirty2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $dirty2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
