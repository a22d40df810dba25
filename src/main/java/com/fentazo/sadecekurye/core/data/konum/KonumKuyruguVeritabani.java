/*
 * Room database whose only DAO accessor, konumDao, returns the queue store; Room generates the
 * concrete implementation.
 */
package com.fentazo.sadecekurye.core.data.konum;

import androidx.room.RoomDatabase;

import app.callbacks.QueueStore;
import app.callbacks.RouteHelper;

public abstract class KonumKuyruguVeritabani extends RoomDatabase {
    public static final RouteHelper Companion = new RouteHelper();

    public abstract QueueStore konumDao();
}
