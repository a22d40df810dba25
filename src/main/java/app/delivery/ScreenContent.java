/*
 * Runs one of three screen composables again with the Composer passed to invoke: the package
 * screen, a tracking contact button, or the delivery content. Each constructor fixes the variant
 * and stores its arguments in the shared untyped fields first, second and viewModel. invoke casts
 * those fields back according to the variant, so what each field means depends entirely on which
 * constructor ran. The changed argument passed to invoke is unused; the stored mask with bit 1 set
 * goes through updateChangedFlags instead.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.Theme;
import com.fentazo.sadecekurye.musteri.A3PaketViewModel;
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * 0 for the coordinator constructor, 1 for the ImageVector constructor and 2 for the
     * A9TeslimViewModel constructor. invoke treats every value other than 0 and 1 as 2.
     */
    public final int variant;
    public final Object first;
    public final Function0 content;
    public final Object second;
    public final Modifier modifier;
    /**
     * Holds an A3PaketViewModel, a Theme or an A9TeslimViewModel, depending on the variant.
     */
    public final Object viewModel;
    public final int changed;

    public ScreenContent(MusteriAkisKoordinatoru coordinator, Function0 content, Function0 secondAction, Modifier modifier, A3PaketViewModel viewModel, int changed) {
        this.variant = 0;
        this.first = coordinator;
        this.content = content;
        this.second = secondAction;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * Sets variant 2 even though it is declared second; invoke's default branch handles it.
     */
    public ScreenContent(String text, Modifier modifier, Function0 content, Function0 secondAction, A9TeslimViewModel viewModel, int changed) {
        this.variant = 2;
        this.first = text;
        this.modifier = modifier;
        this.content = content;
        this.second = secondAction;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    /**
     * Here second holds an ImageVector rather than a callback, and viewModel holds a Theme.
     */
    public ScreenContent(String text, ImageVector imageVector, Theme theme, Modifier modifier, Function0 content, int changed) {
        this.variant = 1;
        this.first = text;
        this.second = imageVector;
        this.viewModel = theme;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                MusteriAkisKoordinatoru coordinator = (MusteriAkisKoordinatoru) this.first;
                Function0 secondAction = (Function0) this.second;
                A3PaketViewModel paketViewModel = (A3PaketViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaketScreenKt.PaketScreen(coordinator, this.content, secondAction, this.modifier, paketViewModel, composer, flags);
                break;
            }
            case 1: {
                String text = (String) this.first;
                // These casts succeed only because variant 1 is set solely by the constructor that
                // stores these types.
                ImageVector imageVector = (ImageVector) this.second;
                Theme theme = (Theme) this.viewModel;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TrackingScreenKt.contactButton(text, imageVector, theme, this.modifier, this.content, composer, flags);
                break;
            }
            default: {
                String text = (String) this.first;
                Function0 secondAction = (Function0) this.second;
                A9TeslimViewModel teslimViewModel = (A9TeslimViewModel) this.viewModel;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For example, an instance built from ("id", m, finish, back, vm, 0) calls
                // deliveryContent("id", m, finish, back, vm) with the mask 1 after
                // updateChangedFlags.
                DeliveryScreen.deliveryContent(text, this.modifier, this.content, secondAction, teslimViewModel, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
