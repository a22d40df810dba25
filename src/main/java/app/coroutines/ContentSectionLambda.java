/*
 * Supplies six fixed pieces of screen content as one Function2 taking a Composer and a
 * changed-flags integer. The kind field picks the body. Kinds 0 and 4 draw a loading skeleton from
 * two status screens, kinds 1 to 3 draw a single themed line of text, and any other value draws
 * the delivery screen skeleton. Every branch follows the same sequence: skip when Compose reports
 * nothing to redraw; otherwise open a trace section if tracing is active, emit the content with
 * the captured theme, and close the trace section. The object has no mutable state, so the same
 * instance can be invoked on each recomposition.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.delivery.DeliveryScreen;
import app.delivery.TrackingScreenKt;
import app.theme.SkType;
import app.theme.TextStyles;
import app.theme.Theme;

import kotlin.Unit;

public final class ContentSectionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector: 0 to 4 each have their own case, while 5, negative values and anything
     * larger all fall to the default delivery skeleton.
     */
    public final int kind;
    /**
     * Passed to each skeleton call, and dereferenced in branches 1 to 3 to read the text colours,
     * so a null theme throws there.
     */
    public final Theme theme;

    public ContentSectionLambda(Theme tokens, int kind) {
        this.kind = kind;
        this.theme = tokens;
    }

    @Override
    public Object invoke(Object composable, Object changedArg) {
        // Both arguments arrive untyped; a non-Composer first argument or a non-Number second one
        // throws ClassCastException before any branch runs.
        Composer composer = (Composer) composable;
        int changed = ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // Low two bits equal to 2 plus a skipping composer means the previous output can
                // be kept, so skipToGroupEnd jumps past it. For example, changed 6 gives 6 & 3 = 2
                // and skips, while changed 1 gives 1 and draws.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Start and end are both guarded by isTraceInProgress, so a section is only
                    // opened when it will also be closed.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1000181308, changed, -1, "com.fentazo.sadecekurye.kurye.B4BasvuruDurumuIcerik.<anonymous>.<anonymous> (B4BasvuruDurumuScreen.kt:152)");
                    }
                    ApplicationStatusScreenKt.Skeleton(this.theme, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1776704367, changed, -1, "com.fentazo.sadecekurye.musteri.AramaAlani.<anonymous> (A2AdresScreen.kt:267)");
                    }
                    // Branches 1 to 3 differ only in string, text style and colour: body style
                    // with textTertiary here, title with textPrimary in 2, body with textSecondary
                    // in 3.
                    SkType.SkText("Mahalle, cadde veya yer adı", TextStyles.body, null, this.theme.colors.textTertiary, null, 0, 0, composer, 0x6, 0x74);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1564856266, changed, -1, "com.fentazo.sadecekurye.musteri.A7AraniyorIcerik.<anonymous> (A7AraniyorScreen.kt:194)");
                    }
                    // Title-styled question asking whether the order should be cancelled.
                    SkType.SkText("Siparişi iptal edilsin mi?", TextStyles.title, null, this.theme.colors.textPrimary, null, 0, 0, composer, 0x6, 0x74);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 3:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-520986549, changed, -1, "com.fentazo.sadecekurye.musteri.A7AraniyorIcerik.<anonymous> (A7AraniyorScreen.kt:195)");
                    }
                    // States that cancelling at this stage is free and the shipment counts as not
                    // created.
                    SkType.SkText("Bu aşamada iptal ücretsizdir. Gönderiniz oluşturulmamış sayılır.", TextStyles.body, null, this.theme.colors.textSecondary, null, 0, 0, composer, 0x6, 0x74);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 4:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-351824631, changed, -1, "com.fentazo.sadecekurye.musteri.A8TakipIcerik.<anonymous>.<anonymous> (A8TakipScreen.kt:208)");
                    }
                    // Same shape as branch 0, but the skeleton comes from the tracking screen.
                    TrackingScreenKt.skeleton(this.theme, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1208673021, changed, -1, "com.fentazo.sadecekurye.musteri.A9TeslimIcerik.<anonymous>.<anonymous> (A9TeslimScreen.kt:162)");
                    }
                    // Reached for kind 5 and every value outside 0 to 4.
                    DeliveryScreen.skeleton(this.theme, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        // Every path, skipped or drawn, returns Unit.
        return Unit.INSTANCE;
    }
}
