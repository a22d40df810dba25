/*
 * Redraws one of four screens chosen by $variant when Compose invokes it with a Composer:
 * PhoneScreenKt.phoneContent, CourierFlowScreen.show, PinTypeSheet, or BugunScreen by default.
 * Three constructors fill the same eight fields, and each variant reuses them under names that fit
 * only some uses, so the casts in invoke give each field's real meaning. $locationGranted and
 * $onRequestPermission reach every target unchanged, while the other slots are cast per branch.
 * Every target receives the saved changed mask with its lowest bit set.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bugun.screen.BugunScreenKt;
import app.bugun.screen.DailyState;
import app.map.sheet.PinTypeSheetKt;
import com.fentazo.sadecekurye.core.domain.model.WazePinType;
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScreenRenderer implements Function2 {
    /**
     * The two fixed constructors set this to 2 and 1. The general constructor takes it from its
     * last argument, where 0 reaches phoneContent and any value other than 0, 1 or 2 reaches
     * BugunScreen.
     */
    public final int $variant;
    public final Object $content;
    public final Object $onActivate;
    public final boolean $locationGranted;
    /**
     * Declared as kotlin.Function so it can hold a Function1 in variants 0 to 2 and a Function0 in
     * the default branch.
     */
    public final kotlin.Function $onNameChange;
    public final Object $relation;
    public final Function0 $onRequestPermission;
    /**
     * Also a kotlin.Function: a Function0 in variants 0, 2 and default, and a Function2 in variant
     * 1.
     */
    public final kotlin.Function $onSkip;
    public final int $$changed;

    /**
     * Pin sheet constructor: skipLabel goes to $onActivate, onSkip to $relation, leading to
     * $onRequestPermission and onSettings to $onSkip, matching the reads in branch 2.
     */
    public ScreenRenderer(WazePinType pinType, String skipLabel, boolean enabled, Function1 onAllow, Function1 onSkip, Function0 leading, Function0 onSettings, int changedFlags) {
        this.$variant = 2;
        this.$content = pinType;
        this.$onActivate = skipLabel;
        this.$locationGranted = enabled;
        this.$onNameChange = onAllow;
        this.$relation = onSkip;
        this.$onRequestPermission = leading;
        this.$onSkip = onSettings;
        this.$$changed = changedFlags;
    }

    /**
     * General constructor. A value of the wrong type is accepted here and throws
     * ClassCastException when invoke casts it for the chosen branch.
     */
    public ScreenRenderer(Object content, boolean locationGranted, Function0 onRequestPermission, Function0 onSkip, Function0 onActivate, kotlin.Function onNameChange, Object onRelationChange, int changedFlags, int index) {
        this.$variant = index;
        this.$content = content;
        this.$locationGranted = locationGranted;
        this.$onRequestPermission = onRequestPermission;
        this.$onSkip = onSkip;
        this.$onActivate = onActivate;
        this.$onNameChange = onNameChange;
        this.$relation = onRelationChange;
        this.$$changed = changedFlags;
    }

    /**
     * Courier flow constructor: the modifier goes in $content, the Function2 content in $onSkip
     * and the NavHostController in $onActivate.
     */
    public ScreenRenderer(boolean locationGranted, Modifier modifier, Function0 onBack, Function2 content, Function1 callback, androidx.navigation.NavHostController navController, MusteriAkisKoordinatoru flowCoordinator, int changedFlags) {
        this.$variant = 1;
        this.$locationGranted = locationGranted;
        this.$content = modifier;
        this.$onRequestPermission = onBack;
        this.$onSkip = content;
        this.$onNameChange = callback;
        this.$onActivate = navController;
        this.$relation = flowCoordinator;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        switch (this.$variant) {
            case 0: {
                Modifier modifier = (Modifier) this.$content;
                Function0 leading = (Function0) this.$onSkip;
                Function0 trailing = (Function0) this.$onActivate;
                Function1 onClick = (Function1) this.$onNameChange;
                A5TelefonViewModel phone = (A5TelefonViewModel) this.$relation;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                // The saved mask gets bit 0 set, so 2 becomes 3, before updateChangedFlags runs;
                // the Integer passed to invoke is only cast.
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // phoneContent and BugunScreen take $locationGranted second,
                // CourierFlowScreen.show takes it first and PinTypeSheet takes it third.
                PhoneScreenKt.phoneContent(modifier, this.$locationGranted, this.$onRequestPermission, leading, trailing, onClick, phone, updatedComposer, newChanged);
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.$content;
                Function2 content = (Function2) this.$onSkip;
                Function1 onActivate = (Function1) this.$onNameChange;
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.$onActivate;
                MusteriAkisKoordinatoru flowCoordinator = (MusteriAkisKoordinatoru) this.$relation;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).getClass();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CourierFlowScreen.show(this.$locationGranted, modifier, this.$onRequestPermission, content, onActivate, navController, flowCoordinator, updatedComposer, newChanged);
                break;
            }
            case 2: {
                WazePinType pinType = (WazePinType) this.$content;
                String skipLabel = (String) this.$onActivate;
                Function1 onAllow = (Function1) this.$onNameChange;
                Function1 onSkip = (Function1) this.$relation;
                Function0 onSettings = (Function0) this.$onSkip;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PinTypeSheetKt.PinTypeSheet(pinType, skipLabel, this.$locationGranted, onAllow, onSkip, this.$onRequestPermission, onSettings, updatedComposer, newChanged);
                break;
            }
            default: {
                DailyState state = (DailyState) this.$content;
                Function0 onBack = (Function0) this.$onSkip;
                Function0 onTakeOrder = (Function0) this.$onActivate;
                Function0 onBanka = (Function0) this.$onNameChange;
                Function0 onTazmin = (Function0) this.$relation;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BugunScreenKt.BugunScreen(state, this.$locationGranted, this.$onRequestPermission, onBack, onTakeOrder, onBanka, onTazmin, updatedComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
