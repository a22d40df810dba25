/*
 * Glance app-widget receiver whose widget is an AppContentSlot constructed with 1, created once
 * per receiver and returned on every call.
 */
package com.fentazo.sadecekurye.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.ui.AppContentSlot;

@StabilityInferred(parameters = 0)
public final class WalletAppWidgetReceiver extends GlanceAppWidgetReceiver {
    public final AppContentSlot walletWidget = new AppContentSlot(1);
    
    public WalletAppWidgetReceiver() {
        super();
    }

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return walletWidget;
    }
}
