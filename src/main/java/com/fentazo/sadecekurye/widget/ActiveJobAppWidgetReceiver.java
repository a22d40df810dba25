/*
 * Glance app-widget receiver whose widget is an AppContentSlot constructed with 0, created once
 * per receiver instance and returned by every getGlanceAppWidget call.
 */
package com.fentazo.sadecekurye.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.ui.AppContentSlot;

@StabilityInferred(parameters = 0)
public final class ActiveJobAppWidgetReceiver extends GlanceAppWidgetReceiver {
    public final AppContentSlot activeJobWidget = new AppContentSlot(0);
    
    public ActiveJobAppWidgetReceiver() {
        super();
    }

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return activeJobWidget;
    }
}
