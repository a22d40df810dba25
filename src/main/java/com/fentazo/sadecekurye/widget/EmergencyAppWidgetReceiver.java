package com.fentazo.sadecekurye.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import app.task.GlanceWidget;
import app.task.GlanceWidgetReceiver;

import app.ui.StartupEffect;

@StabilityInferred(parameters = 0)
public final class EmergencyAppWidgetReceiver extends GlanceWidgetReceiver {
    /**
     * Unlike the AppContentSlot widgets, this takes no slot argument. One instance per receiver is
     * returned every time.
     */
    public final StartupEffect emergencyWidget = new StartupEffect();
    
    public EmergencyAppWidgetReceiver() {
        super();
    }

    @Override
    public final GlanceWidget getGlanceAppWidget() {
        return emergencyWidget;
    }
}
