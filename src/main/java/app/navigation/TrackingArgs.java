package app.navigation;

import androidx.navigation.NamedNavArgumentKt;

import app.screens.StateCollector;

import java.util.List;

import app.routes.PopUpToBuilder;

import app.common.BottomSheetContent;

public abstract class TrackingArgs extends StateCollector {
    /**
     * Built from the trackingNumber argument alone.
     */
    public static final List trackingArgs = BottomSheetContent.listOfSingle(
            NamedNavArgumentKt.navArgument("trackingNumber", new PopUpToBuilder(25))
    );
}
