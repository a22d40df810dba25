package app.navigation;

import androidx.navigation.f_2;

import app.screens.StateCollector;

import java.util.List;

import app.routes.PopUpToBuilder;

import app.common.BottomSheetContent;

public abstract class TrackingArgs extends StateCollector {
    /**
     * Built from the trackingNumber argument alone.
     */
    public static final List trackingArgs = BottomSheetContent.listOfSingle(
            f_2.f("trackingNumber", new PopUpToBuilder(25))
    );
}
