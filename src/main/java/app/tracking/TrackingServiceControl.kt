/*
 * Starts and stops the tracking foreground service through explicit intents, gating only the start
 * on a location permission and logging, rather than rethrowing, any exception from either call.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.map.sheet.LOCATION_PERMISSIONS
import logging.Logger as SharedUtils
import com.fentazo.sadecekurye.tracking.TrackingForegroundService

object TrackingServiceControl {

    /** Whether a location permission (either one) is granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Starts the GPS service's going-online action when a location permission is granted. */
    @JvmStatic
    fun startTrackingService(context: Context) {
        // Without permission the start is skipped silently, with nothing logged.
        if (!hasLocationPermission(context)) return
        // A refused foreground start throws; runCatching keeps that from reaching the caller.
        runCatching {
            ContextCompat.startForegroundService(
                context,
                Intent(context, TrackingForegroundService::class.java).setAction("cevrimici.basla")
            )
        }.onFailure {
            // logError gets no arguments, so the caught exception itself is not forwarded.
            SharedUtils.logError()
        }
    }

    @JvmStatic
    fun stopTrackingService(context: Context) {
        // Stopping needs no permission check, so it still works after the permission is revoked.
        runCatching {
            context.stopService(
                Intent(context, TrackingForegroundService::class.java)
            )
        }.onFailure {
            SharedUtils.logError()
        }
    }
}
