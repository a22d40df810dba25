/*
 * Draws one of two text buttons, chosen by $variant. Each button is wired to a different
 * no-argument action on the stored A7AraniyorViewModel: iptalOnayla for 0 and iptalVazgec for any
 * other index. Both branches follow the same steps. They skip if Compose allows it; otherwise they
 * remember a callback bound to the view model, build the label content from AnimatedContentSlots
 * with the stored theme, and pass both to the Material 3 TextButton. The callback is rebuilt only
 * on first composition or when the view model instance changes.
 */
package app.delivery;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.coroutines.ViewModelActionInvoker;
import app.theme.Theme;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import reflect.ActionCallback;

public final class SearchingContent implements Function2 {
    public final int $variant;
    public final A7AraniyorViewModel $viewModel;
    public final Theme $theme;

    public SearchingContent(A7AraniyorViewModel viewModel, Theme theme, int index) {
        this.$variant = index;
        this.$viewModel = viewModel;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        switch (this.$variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changed = ((Number) updateChanged).intValue();
                // When the low two bits of changed equal 2 (for example, changed 6, since 6 & 3 =
                // 2) and the composer allows skipping, the previous output is kept and nothing
                // below runs.
                if ((changed & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Trace start and end run only while tracing is on, and they must stay paired
                    // around the body.
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1318292934, changed, -1, "com.fentazo.sadecekurye.musteri.A7AraniyorIcerik.<anonymous> (A7AraniyorScreen.kt:197)");
                    // startReplaceGroup and endReplaceGroup must pair, and the remember logic
                    // between them reads and writes a single slot.
                    composer2.startReplaceGroup(-16205991);
                    A7AraniyorViewModel viewModel = this.$viewModel;
                    // changedInstance compares against the last view model seen at this spot; when
                    // it returns true, a new invoker is built even if one is already stored.
                    boolean changedInstance = composer2.changedInstance(viewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    if (!changedInstance) {
                        Composer.Companion companion = Composer.Companion;
                        // Empty means nothing is stored yet, as on first composition, so an
                        // invoker is built and saved; otherwise the stored one is reused.
                        if (rememberedValue == companion.getEmpty()) {
                            A7AraniyorViewModel receiver = this.$viewModel;
                            rememberedValue = new ViewModelActionInvoker(0, receiver, A7AraniyorViewModel.class, "iptalOnayla", "iptalOnayla()V", 0, 18);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                    } else {
                        A7AraniyorViewModel receiver = this.$viewModel;
                        rememberedValue = new ViewModelActionInvoker(0, receiver, A7AraniyorViewModel.class, "iptalOnayla", "iptalOnayla()V", 0, 18);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The stored value is cast to ActionCallback and then to Function0 for
                    // onClick, so the invoker must implement both or a ClassCastException is
                    // thrown.
                    ActionCallback confirmCancel = (ActionCallback) rememberedValue;
                    composer2.endReplaceGroup();
                    // The label lambda is remembered under its own key; AnimatedContentSlots with
                    // index 1 and the stored theme supplies the button content.
                    ComposableLambda textContent = ComposableLambdaKt.rememberComposableLambda(-679989309, true, new AnimatedContentSlots(this.$theme, 1), composer2, 54);
                    ButtonKt.TextButton((Function0) confirmCancel, null, false, null, null, null, null, null, null, textContent, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Any index other than 0 lands here. The steps match branch 0, but the callback is
            // bound to iptalVazgec and the content uses AnimatedContentSlots index 2.
            default: {
                Composer composer2 = (Composer) composer;
                int changed = ((Number) updateChanged).intValue();
                if ((changed & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(1441574600, changed, -1, "com.fentazo.sadecekurye.musteri.A7AraniyorIcerik.<anonymous> (A7AraniyorScreen.kt:202)");
                    composer2.startReplaceGroup(-16198855);
                    A7AraniyorViewModel viewModel = this.$viewModel;
                    boolean changedInstance = composer2.changedInstance(viewModel);
                    Object rememberedValue = composer2.rememberedValue();
                    if (!changedInstance) {
                        Composer.Companion companion = Composer.Companion;
                        if (rememberedValue == companion.getEmpty()) {
                            A7AraniyorViewModel receiver = this.$viewModel;
                            rememberedValue = new ViewModelActionInvoker(0, receiver, A7AraniyorViewModel.class, "iptalVazgec", "iptalVazgec()V", 0, 19);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                    } else {
                        A7AraniyorViewModel receiver = this.$viewModel;
                        rememberedValue = new ViewModelActionInvoker(0, receiver, A7AraniyorViewModel.class, "iptalVazgec", "iptalVazgec()V", 0, 19);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ActionCallback dismiss = (ActionCallback) rememberedValue;
                    composer2.endReplaceGroup();
                    ComposableLambda textContent = ComposableLambdaKt.rememberComposableLambda(-556707643, true, new AnimatedContentSlots(this.$theme, 2), composer2, 54);
                    ButtonKt.TextButton((Function0) dismiss, null, false, null, null, null, null, null, null, textContent, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
