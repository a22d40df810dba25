/*
 * Glance app-widget receiver that returns the same StartupEffect, created with the receiver, from
 * every getGlanceAppWidget call.
 */
package com.fentazo.sadecekurye.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import app.ui.StartupEffect;

@StabilityInferred(parameters = 0)
public final class EmergencyAppWidgetReceiver extends GlanceAppWidgetReceiver {
    public final StartupEffect emergencyWidget = new StartupEffect();
    
    public EmergencyAppWidgetReceiver() {
        super();
    }

    @Override
    public final GlanceAppWidget getGlanceAppWidget() {
        return emergencyWidget;
    }
}
