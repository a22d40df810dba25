package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import app.collections.Lists;

import app.screens.StateCollector;

import java.util.List;

import app.routes.PopUpToBuilder;

public abstract class OrderArgs extends StateCollector {
    /**
     * Two named arguments, orderId then trackingNumber, kept in the array's order.
     */
    public static final List orderArgs = Lists.ofArray(new NamedNavArgument[]{
            NamedNavArgumentKt.navArgument("orderId", new PopUpToBuilder(23)),
            NamedNavArgumentKt.navArgument("trackingNumber", new PopUpToBuilder(24))
    });
}
