/*
 * Defines the navigation arguments orderId and trackingNumber, in that order, each built by a
 * PopUpToBuilder given its own integer, as a fixed list created at class load.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import routes.PopUpToBuilder;

public abstract class OrderArgs {
    public static final List<NamedNavArgument> orderArgs = CollectionsKt.listOf(new NamedNavArgument[]{
            NamedNavArgumentKt.navArgument("orderId", new PopUpToBuilder(23)),
            NamedNavArgumentKt.navArgument("trackingNumber", new PopUpToBuilder(24))
    });
}
