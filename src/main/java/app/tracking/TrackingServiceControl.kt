package app.tracking

import android.content.Context
import android.content.Intent
import logging.Logger as SharedUtils
import com.fentazo.sadecekurye.tracking.TrackingForegroundService

object TrackingServiceControl {

    @JvmStatic
    fun stopTrackingService(context: Context) {
        // Failures are logged, never thrown, so callers are not interrupted by a failed stop.
        runCatching {
            context.stopService(
                Intent(context, TrackingForegroundService::class.java)
            )
        }.onFailure {
            SharedUtils.logError()
        }
    }
}
