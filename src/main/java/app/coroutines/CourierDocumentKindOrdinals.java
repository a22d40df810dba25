/*
 * Builds a lookup table once, at class initialisation, that turns a CourierDocumentKind ordinal
 * into a case number from 1 to 5.
 */
package app.coroutines;

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind;

public abstract class CourierDocumentKindOrdinals {

    // Maps each document kind's ordinal to its branch index in a switch.
    public static final int[] $SwitchMap$com$fentazo$sadecekurye$core$domain$model$CourierDocumentKind;

    static {
        // Sized to the runtime enum count so every ordinal has a slot; slots for kinds not
        // assigned below stay 0, which matches none of the case numbers 1 to 5.
        int[] ordinals = new int[CourierDocumentKind.values().length];
        // Each assignment has its own try, so a constant absent at runtime raises
        // NoSuchFieldError, which is caught; that slot stays 0 while the others still fill in.
        try {
            ordinals[CourierDocumentKind.NationalIdFront.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourierDocumentKind.NationalIdBack.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourierDocumentKind.DriverLicense.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourierDocumentKind.Insurance.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CourierDocumentKind.Psychometric.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Published only after all five assignments have been attempted.
        $SwitchMap$com$fentazo$sadecekurye$core$domain$model$CourierDocumentKind = ordinals;
    }
}
