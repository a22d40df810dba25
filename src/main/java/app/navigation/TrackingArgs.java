/*
 * Single-entry navigation argument list for trackingNumber, configured by a PopUpToBuilder
 * constructed with 25 and built once when the class loads.
 */
package app.navigation;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import java.util.List;

import routes.PopUpToBuilder;

import kotlin.collections.CollectionsKt;

public abstract class TrackingArgs {
    public static final List<NamedNavArgument> trackingArgs = CollectionsKt.listOf(
            NamedNavArgumentKt.navArgument("trackingNumber", new PopUpToBuilder(25))
    );
}
