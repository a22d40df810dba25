package com.fentazo.sadecekurye.widget;

import androidx.compose.runtime.internal.StabilityInferred;

import app.task.GlanceWidget;
import app.task.GlanceWidgetReceiver;

import app.ui.AppContentSlot;

@StabilityInferred(parameters = 0)
public final class ActiveJobAppWidgetReceiver extends GlanceWidgetReceiver {
    /**
     * One widget is created per receiver and returned on every call. This receiver uses slot 0,
     * the wallet receiver uses 1.
     */
    public final AppContentSlot activeJobWidget = new AppContentSlot(0);
    
    public ActiveJobAppWidgetReceiver() {
        super();
    }

    @Override
    public final GlanceWidget getGlanceAppWidget() {
        return activeJobWidget;
    }
}
