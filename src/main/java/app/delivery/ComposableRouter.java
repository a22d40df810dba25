/*
 * Redraws one of eight composables, picked by $variant, when Compose invokes it with a Composer
 * and an Integer. Four Object slots, $title, $label, $foto and $onRemove, hold that composable's
 * arguments in that order, and each branch casts them to the types its target takes. Indices 0 to
 * 6 each have their own target; any other value, negative ones included, draws
 * ProfileScreenKt.StatCard. The slot names fit only some variants, so read each branch's casts to
 * learn a slot's meaning.
 */
package app.delivery;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.auth2.CourierApplicationScreenKt;
import app.auth2.LicenseClass;
import app.auth2.VehicleType;
import app.feed.coroutines.PostCardKt;
import app.profile.ProfileScreenKt;
import app.theme.Theme;
import app.ui.components.DocumentSourcePickerKt;
import app.ui.components.StatesKt;
import auth.nfc.NfcScanSheetKt;
import com.fentazo.sadecekurye.core.domain.model.Post;
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sheets.BottomSheetContent;

public final class ComposableRouter implements Function2 {
    /**
     * Branch selector, taken from the constructor's last argument.
     */
    public final int $variant;
    /**
     * Saved changed mask; every branch sends it on with bit 0 set, the bit Compose reads as a
     * forced recomposition.
     */
    public final int $$changed;
    /**
     * Third slot: a Function1, String, Modifier or Function0, depending on the variant.
     */
    public final Object $foto;
    /**
     * Fourth slot: a Theme, Function0, SheetState, String or Modifier, depending on the variant.
     */
    public final Object $onRemove;
    /**
     * Second slot: a view model, String, Function0, LicenseClass or ImageVector, depending on the
     * variant.
     */
    public final Object $label;
    /**
     * First slot: a state, ImageVector, String, Function0, VehicleType, Post or Modifier,
     * depending on the variant.
     */
    public final Object $title;

    /**
     * Slots are filled in argument order. A value of the wrong type for the chosen variant is
     * accepted here and throws ClassCastException only when invoke casts it.
     */
    public ComposableRouter(Object title, Object label, Object foto, Object onRemove, int changedFlags, int index) {
        this.$variant = index;
        this.$title = title;
        this.$label = label;
        this.$foto = foto;
        this.$onRemove = onRemove;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        switch (this.$variant) {
            case 0: {
                PhoneVerificationState state = (PhoneVerificationState) this.$title;
                A5TelefonViewModel viewModel = (A5TelefonViewModel) this.$label;
                // In this variant $foto holds a Function1 for phoneStep.
                Function1 navController = (Function1) this.$foto;
                Theme theme = (Theme) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                // For a saved mask of 4, the value 4 | 1 = 5 is handed to updateChangedFlags.
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PhoneScreenKt.phoneStep(state, viewModel, navController, theme, updatedComposer, newChanged);
                break;
            }
            case 1: {
                ImageVector icon = (ImageVector) this.$title;
                String label = (String) this.$label;
                String uri = (String) this.$foto;
                Function0 onRemove = (Function0) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DocumentSourcePickerKt.SourceRow(icon, label, uri, onRemove, updatedComposer, newChanged);
                break;
            }
            case 2: {
                String text = (String) this.$title;
                Function0 onAction = (Function0) this.$label;
                androidx.compose.ui.Modifier modifier = (Modifier) this.$foto;
                Theme theme = (Theme) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                StatesKt.StatusButton(text, onAction, modifier, theme, updatedComposer, newChanged);
                break;
            }
            case 3: {
                String message = (String) this.$title;
                String retryLabel = (String) this.$label;
                Function0 onRetry = (Function0) this.$foto;
                Function0 onBack = (Function0) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NfcScanSheetKt.ErrorContent(message, retryLabel, onRetry, onBack, updatedComposer, newChanged);
                break;
            }
            case 4: {
                Function0 onScan = (Function0) this.$title;
                Function0 onManual = (Function0) this.$label;
                Function0 onDismiss = (Function0) this.$foto;
                // This is the only branch that passes a SheetState, which it takes from the fourth
                // slot.
                SheetState sheetState = (SheetState) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BottomSheetContent.Sheet(onScan, onManual, onDismiss, sheetState, updatedComposer, newChanged);
                break;
            }
            case 5: {
                VehicleType type = (VehicleType) this.$title;
                LicenseClass licenseClass = (LicenseClass) this.$label;
                // The third slot holds a Function1 here, as it does in branch 0.
                Function1 onClassSelected = (Function1) this.$foto;
                String error = (String) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CourierApplicationScreenKt.licenseClassDropdown(type, licenseClass, onClassSelected, error, updatedComposer, newChanged);
                break;
            }
            case 6: {
                Post post = (Post) this.$title;
                Function0 onClick = (Function0) this.$label;
                Function0 onLike = (Function0) this.$foto;
                Modifier modifier = (Modifier) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PostCardKt.PostCard(post, onClick, onLike, modifier, updatedComposer, newChanged);
                break;
            }
            // Reached by 7 and by any value outside 0 to 6, such as -1; here the first slot must
            // hold a Modifier.
            default: {
                Modifier modifier = (Modifier) this.$title;
                ImageVector icon = (ImageVector) this.$label;
                String value = (String) this.$foto;
                String label = (String) this.$onRemove;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ProfileScreenKt.StatCard(modifier, icon, value, label, updatedComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
