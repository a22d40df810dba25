/*
 * Hosts snackbars for one of four screens from a single class. The int given to the constructor
 * picks the switch case, and every case renders the same SnackbarHost for the held state,
 * differing only in its trace key and label. A caller builds one instance per use, pairing a
 * SnackbarHostState with a screen number. Whatever snackbar that state currently holds is then
 * shown here.
 */
package app.feed.coroutines;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarHostContent implements Function2 {
    /**
     * SnackbarHost displays whatever this state currently holds. It must be non-null because it is
     * passed straight to the host.
     */
    public final SnackbarHostState snackbarHostState;
    /**
     * The values 0, 1 and 2 pick the first three cases. Any other value, negative ones included,
     * falls to the default case.
     */
    public final int screen;

    public SnackbarHostContent(SnackbarHostState snackbarHostState, int i) {
        this.screen = i;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // Selects which screen's snackbar host this instance renders
        switch (this.screen) {
            // Each case returns on its own, so no case falls through into the next.
            case 0:
                // The skip check is repeated in every case, so each case's trace start and end
                // stay paired inside its own branch.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-698708641, intValue, -1, "com.fentazo.sadecekurye.feature.feed.presentation.FeedScreen.<anonymous> (FeedScreen.kt:79)");
                    }
                    // Default mask 6 sets the bits for the second and third parameters, so the
                    // modifier and snackbar slot take their defaults and the two nulls are
                    // ignored.
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1279520870, intValue, -1, "com.fentazo.sadecekurye.feature.jobs.presentation.JobsScreen.<anonymous> (JobsScreen.kt:47)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(48020564, intValue, -1, "com.fentazo.sadecekurye.feature.map.presentation.MapScreen.<anonymous> (MapScreen.kt:72)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Reached for any screen value other than 0, 1 or 2, for example 3 or -1. It draws the
            // same host as the cases above.
            default:
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(873413921, intValue, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous> (TrackingScreen.kt:74)");
                    }
                    SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
                    // As in the other cases, the trace end is called only if tracing is still in
                    // progress, which matches the start call guarded above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
