/*
 * Supplies seven composable content bodies that share one captured MutableState, with kind picking
 * the body on each invoke. Kinds 0 to 2 build visibility-toggle icon buttons, each pairing a click
 * handler remembered once per call site with an icon lambda over the same state. Kind 3 shows a
 * role title, kind 4 a navigation bar, and the remaining kinds text buttons for the profile and
 * tracking screens. Every body has the same shape: skip check, optional trace start, emit, trace
 * end.
 */
package app.auth2;

import androidx.compose.material3.ButtonKt;
import app.compose.material3.IconButtonKt;
import app.compose.material3.NavigationBarKt;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas of several screens; the kind selects which one runs.
 */
public final class ScreenContentLambda implements Function2 {
    // selects which lambda body runs
    public final int kind;
    // captured state
    public final MutableState state;

    /**
     * Each body hands this same state instance both to the handler it remembers and to the content
     * it builds.
     */
    public ScreenContentLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 through 5 have their own branches. Any other value, negative ones included, runs
        // the tracking-screen body in default.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two change bits equal to 2 while skipping means no input changed, so the
                // body is skipped. The same test opens every branch.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1457808170, intValue, -1, "com.fentazo.sadecekurye.feature.auth.presentation.LoginScreen.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:85)");
                    }
                    // The replace group scopes the remembered slot to this call site. Its start
                    // and end must stay paired around the remember block.
                    composer.startReplaceGroup(-1206803623);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // On first composition the slot holds Composer's empty marker, so a
                    // ClickHandler with variant 5 is created and stored. Later recompositions find
                    // it and reuse the same instance, keeping the IconButton's onClick argument
                    // stable.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new auth.nfc.ClickHandler(this.state, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The button content is a remembered composable lambda over
                    // VisibilityToggleLambda, so the icon it draws follows the shared state's
                    // Boolean.
                    IconButtonKt.IconButton(clickAction, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1464996525, true, new VisibilityToggleLambda(this.state), composer, 54), composer, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Same shape as kind 0, but with handler variant 8 and its own group and lambda keys.
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-737087796, intValue2, -1, "com.fentazo.sadecekurye.feature.auth.presentation.RegisterScreen.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:172)");
                    }
                    composer2.startReplaceGroup(-1223170959);
                    Object rememberedValue2 = composer2.rememberedValue();
                    Composer.Companion companion2 = Composer.Companion;
                    if (rememberedValue2 == companion2.getEmpty()) {
                        rememberedValue2 = new auth.nfc.ClickHandler(this.state, 8);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clickAction2 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    // Key 2034090729 is the value VisibilityToggleLambda traces with. Kind 0 wraps
                    // the same class under 1464996525.
                    IconButtonKt.IconButton(clickAction2, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(2034090729, true, new VisibilityToggleLambda(this.state), composer2, 54), composer2, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Same shape again with handler variant 9, but the icon comes from
            // VisibilityToggleLambda2 under key -463426104, that class's trace key.
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1060362667, intValue3, -1, "com.fentazo.sadecekurye.feature.auth.presentation.RegisterScreen.<anonymous>.<anonymous>.<anonymous> (RegisterScreen.kt:197)");
                    }
                    composer3.startReplaceGroup(-1223130593);
                    Object rememberedValue3 = composer3.rememberedValue();
                    Composer.Companion companion3 = Composer.Companion;
                    if (rememberedValue3 == companion3.getEmpty()) {
                        rememberedValue3 = new auth.nfc.ClickHandler(this.state, 9);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function0 clickAction3 = (Function0) rememberedValue3;
                    composer3.endReplaceGroup();
                    IconButtonKt.IconButton(clickAction3, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-463426104, true, new VisibilityToggleLambda2(this.state), composer3, 54), composer3, 196614, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 3 remembers nothing and emits a single Text.
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-964410806, intValue4, -1, "com.fentazo.sadecekurye.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:111)");
                    }
                    // The state is read during composition, so a change to the stored RoleState
                    // recomposes this text. The value must be a non-null RoleState, or the cast or
                    // the field read fails.
                    TextKt.Text__4IGK_g(((app.di2.RoleState) this.state.getValue()).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 4 hands the state to NavBarMenuContent variant 0, wrapped as a remembered
            // lambda and passed as the navigation bar's content. The leading bar arguments are
            // given as null or zero.
            case 4: {
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1623973408, intValue5, -1, "com.fentazo.sadecekurye.MainScreen.<anonymous> (MainScreen.kt:129)");
                    }
                    NavigationBarKt.NavigationBar_HsRjFd4(null, 0L, 0L, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(279605273, true, new app.di2.NavBarMenuContent(this.state, 0), composer5, 54), composer5, 196608, 31);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 5 remembers a ClickHandler with variant 22. Its label is the prebuilt
            // ProfileScreenComposables.textButtonContent lambda rather than one built here.
            case 5: {
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-198465144, intValue6, -1, "com.fentazo.sadecekurye.feature.profile.presentation.ProfileScreen.<anonymous> (ProfileScreen.kt:377)");
                    }
                    composer6.startReplaceGroup(185164659);
                    Object rememberedValue4 = composer6.rememberedValue();
                    Composer.Companion companion4 = Composer.Companion;
                    if (rememberedValue4 == companion4.getEmpty()) {
                        rememberedValue4 = new auth.nfc.ClickHandler(this.state, 22);
                        composer6.updateRememberedValue(rememberedValue4);
                    }
                    Function0 clickAction4 = (Function0) rememberedValue4;
                    composer6.endReplaceGroup();
                    ButtonKt.TextButton(clickAction4, null, false, null, null, null, null, null, null, app.profile.ProfileScreenComposables.textButtonContent, composer6, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Follows kind 5 but remembers a DismissAction with variant 0 and uses
            // TrackingScreenComposables.textButtonContent as the label.
            default: {
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2080281846, intValue7, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous> (TrackingScreen.kt:260)");
                    }
                    composer7.startReplaceGroup(1305210058);
                    Object rememberedValue5 = composer7.rememberedValue();
                    Composer.Companion companion5 = Composer.Companion;
                    if (rememberedValue5 == companion5.getEmpty()) {
                        // Created only when the slot is empty, like the handlers above, so the
                        // TextButton keeps one click action across recompositions.
                        rememberedValue5 = new tracking.ui.DismissAction(this.state, 0);
                        composer7.updateRememberedValue(rememberedValue5);
                    }
                    Function0 clickAction5 = (Function0) rememberedValue5;
                    composer7.endReplaceGroup();
                    ButtonKt.TextButton(clickAction5, null, false, null, null, null, null, null, null, tracking.ui.TrackingScreenComposables.textButtonContent, composer7, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
