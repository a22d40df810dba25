package app.navigation;

import androidx.navigation.e_2;
import androidx.navigation.f_2;

import app.collections.Lists;

import app.screens.StateCollector;

import java.util.List;

import app.routes.PopUpToBuilder;

public abstract class OrderArgs extends StateCollector {
    /**
     * Two named arguments, orderId then trackingNumber, kept in the array's order.
     */
    public static final List orderArgs = Lists.ofArray(new e_2[]{
            f_2.f("orderId", new PopUpToBuilder(23)),
            f_2.f("trackingNumber", new PopUpToBuilder(24))
    });
}
