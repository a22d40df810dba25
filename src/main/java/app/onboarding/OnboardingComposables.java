/*
 * Content slots for several screens packed into one Function2, where kind chooses which body
 * invoke renders. Each constructor fills the three Object fields with what that body needs, and
 * invoke casts them back, so a field's runtime type depends on kind and a mismatch only fails as a
 * ClassCastException during composition. Every branch follows the same pattern: read the changed
 * flags, skip to the group end when nothing forces a run, otherwise wrap the work in optional
 * trace events and call the screen's composable, keeping click actions in the composer's
 * remembered slots.
 */
package app.onboarding;

import androidx.compose.foundation.pager.PagerState;
import app.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import app.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.compose.content.ScreenSlotLambda;

import app.auth2.PagerLaunchAction;

import app.bugun.screen.BugunScreenKt;

import app.delivery.ComposeSlotLambda;
import app.delivery.FieldLabelContent;
import app.delivery.MultiAction;

import app.di2.OnboardingRole;
import app.di2.RoleSelectionLayouts;

import app.social.createpost.PostScreenComposables;

import com.fentazo.sadecekurye.bugun.BugunViewModel;
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel;
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import tracking.ui.ComposableSingletons;

public final class OnboardingComposables implements Function2 {
    /**
     * Set by the constructor; 0 to 4 each pick a case in invoke, and any other value falls to the
     * default tracking branch.
     */
    public final int kind;
    /**
     * Despite its name, it holds a CoroutineScope for kind 1, a State for kind 4 and a
     * MutableState for the default kind, besides a Modifier for kinds 0, 2 and 3.
     */
    public final Object modifier;
    /**
     * A Function0 for kinds 0, 2, 3 and 4, but a PagerState for kind 1 and the entered code's
     * MutableState for the default kind.
     */
    public final Object onClick;
    /**
     * Kind 3 keeps a BugunViewModel here and kind 4 a CreatePostViewModel.
     */
    public final Object viewModel;

    /**
     * Sets kind 3, the TodayContent body, so callers pass no kind argument.
     */
    public OnboardingComposables(Modifier modifier, Function0 onClick, BugunViewModel bugunViewModel) {
        this.kind = 3;
        this.modifier = modifier;
        this.onClick = onClick;
        this.viewModel = bugunViewModel;
    }

    /**
     * The general constructor takes view model, onClick, modifier, then kind. Kinds 0, 1, 2 and
     * the default reach the view model field with an OnboardingRole, an Iterable of Strings, a
     * Function1 and a TrackingViewModel.
     */
    public OnboardingComposables(Object viewModel, Object onClick, Object modifier, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * Sets kind 4 and stores the State in the modifier field, where the kind 4 branch casts it
     * back for the ComposeSlotLambda.
     */
    public OnboardingComposables(Function0 onClick, CreatePostViewModel createPostViewModel, State state) {
        this.kind = 4;
        this.onClick = onClick;
        this.viewModel = createPostViewModel;
        this.modifier = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which screen's content slot this lambda renders
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Skips only when the low two bits of flags equal 2 and the composer allows
                // skipping; for example flags 6 gives 6 & 3 = 2 and skips, while 7 or 0 runs the
                // body.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // Trace events are sent only while a trace is in progress, and the start and
                    // end calls must stay paired around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(622702985, flags, -1, "com.fentazo.sadecekurye.onboarding.TanitimScreen.<anonymous> (TanitimScreen.kt:99)");
                    }
                    // Passing 0 as the changed flags makes OnboardingContent compare its own
                    // arguments.
                    OnboardingScreenKt.OnboardingContent((OnboardingRole) this.viewModel, (Function0) this.onClick, (Modifier) this.modifier, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping the group keeps the output of the previous composition for this
                    // slot.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders one Tab per label in the Iterable, tied to the pager so that the tab for the
            // current page shows as selected.
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-842107192, flags, -1, "com.fentazo.sadecekurye.feature.auth.presentation.AuthBottomSheet.<anonymous>.<anonymous>.<anonymous> (AuthBottomSheet.kt:35)");
                    }
                    int index = 0;
                    for (Object item : (Iterable) this.viewModel) {
                        int nextIndex = index + 1;
                        // index only goes negative after int overflow past Integer.MAX_VALUE
                        // items, and throwIndexOverflow then throws instead of using the wrapped
                        // value.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) item;
                        PagerState pagerState = (PagerState) this.onClick;
                        // For example, with current page 1 only the second label's tab is
                        // selected.
                        boolean selected = pagerState.getCurrentPage() == index;
                        // Each tab gets its own replace group and so its own remembered slot,
                        // which keeps the click actions of different tabs apart.
                        composer.startReplaceGroup(-111845757);
                        CoroutineScope coroutineScope = (CoroutineScope) this.modifier;
                        // Bitwise | rather than || makes all three changed checks run on every
                        // pass, so each one records its value even when an earlier check already
                        // reports a change.
                        boolean changed = composer.changedInstance(coroutineScope) | composer.changed(pagerState) | composer.changed(index);
                        Object remembered = composer.rememberedValue();
                        // A new PagerLaunchAction is built when the scope, the pager or the index
                        // changed, or on first composition when the slot holds the empty marker;
                        // otherwise the stored action is reused.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new PagerLaunchAction(coroutineScope, pagerState, index);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 clickAction = (Function0) remembered;
                        composer.endReplaceGroup();
                        // The label is wrapped in a remembered composable lambda so its instance
                        // stays the same across recompositions.
                        TabKt.Tab_wqdebIU(selected, clickAction, null, false, ComposableLambdaKt.rememberComposableLambda(1324296468, true, new FieldLabelContent(label, 3), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                        index = nextIndex;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1910412476, flags, -1, "com.fentazo.sadecekurye.RoleSelectionScreen.<anonymous> (RoleSelectionScreen.kt:137)");
                    }
                    // The role screen's body takes the modifier, onClick and role callback, then
                    // the composer and the changed flags.
                    RoleSelectionLayouts.RolSecimGovde((Modifier) this.modifier, (Function0) this.onClick, (Function1) this.viewModel, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(646242515, flags, -1, "com.fentazo.sadecekurye.bugun.BugunScreen.<anonymous> (BugunScreen.kt:111)");
                    }
                    // Runs the TodayContent body with the stored modifier, callback and view
                    // model.
                    BugunScreenKt.TodayContent((Modifier) this.modifier, (Function0) this.onClick, (BugunViewModel) this.viewModel, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(14466626, flags, -1, "com.fentazo.sadecekurye.feature.social.presentation.CreatePostScreen.<anonymous> (CreatePostScreen.kt:31)");
                    }
                    // Builds the top bar from a shared lambda held by PostScreenComposables plus
                    // two remembered lambdas, one capturing onClick and one capturing the view
                    // model and the state.
                    AppBarKt.TopAppBar_GHTll3U(PostScreenComposables.firstLambda, null, ComposableLambdaKt.rememberComposableLambda(1866533052, true, new ScreenSlotLambda(23, (Function0) this.onClick), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1015801741, true, new ComposeSlotLambda(5, (CreatePostViewModel) this.viewModel, (State) this.modifier), composer, 54), 0.0f, null, null, null, composer, 3462, 242);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 4 lands here; it treats viewModel as a TrackingViewModel
            // and both other fields as MutableState, casting them even when the body is skipped.
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                TrackingViewModel trackingViewModel = (TrackingViewModel) this.viewModel;
                MutableState codeState = (MutableState) this.onClick;
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1398638220, flags, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous> (TrackingScreen.kt:251)");
                    }
                    // the button is enabled once four characters have been entered
                    boolean codeEntered = ((String) codeState.getValue()).length() == 4;
                    composer.startReplaceGroup(1305201821);
                    boolean viewModelChanged = composer.changedInstance(trackingViewModel);
                    MutableState actionState = (MutableState) this.modifier;
                    Object remembered = composer.rememberedValue();
                    // The MultiAction is keyed on the view model instance alone; it is rebuilt
                    // only when that instance changes or when the slot is empty.
                    if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new MultiAction(trackingViewModel, actionState, codeState, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.endReplaceGroup();
                    // codeEntered is true only at exactly four characters, so for example "123"
                    // and "12345" both leave the TextButton disabled.
                    ButtonKt.TextButton(action, null, codeEntered, null, null, null, null, null, null, ComposableSingletons.mapPinSlot, composer, 805306368, 506);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
