/*
 * Adapts a two-argument callback of boxed doubles into a location update on an A2AdresViewModel.
 * invoke unboxes both arguments, passes them to setLocation with a null third argument, and
 * returns Unit. Every variant value takes this same path.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A2AdresViewModel;

import java.util.Locale;

public final class AdresInvokeLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final A2AdresViewModel model;

    public AdresInvokeLambda(A2AdresViewModel a2AdresViewModel, int variant) {
        this.variant = variant;
        this.model = a2AdresViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments must be non-null Double values: any other type fails the cast, and a null
        // fails the unboxing.
        double doubleValue = (Double) first;
        double doubleValue2 = (Double) second;
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Reading the static locale makes sure the view model class is initialised.
                    Locale locale = A2AdresViewModel.LOCALE;
                    this.model.setLocation(doubleValue, doubleValue2, null);
                    return unit;
                }
            default:
                {
                    Locale locale = A2AdresViewModel.LOCALE;
                    this.model.setLocation(doubleValue, doubleValue2, null);
                    return unit;
                }
        }
    }
}
