/*
 * Keeps location sharing running as a foreground service. A start intent with the
 * "cevrimici.basla" action checks location permission, makes sure the notification channel exists,
 * enters the foreground and requests fused location updates on the main looper. queueLocation
 * turns a Location into a LocationPayload in the injected queue. A lifecycleScope loop refreshes
 * the notification body from the queue's pending count. Later posts reuse the foreground
 * notification id through updateStatus, which drops unchanged text. onDestroy removes the location
 * callback and enqueues KonumKuyruguIsi.
 */
package com.fentazo.sadecekurye.tracking

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.content.pm.ServiceInfo
import android.location.Location
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.R
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguIsi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.callbacks.LocationPayload
import app.tracking.TrackingLocationCallback
import logging.Logger
import app.callbacks.LocationQueueSync

@AndroidEntryPoint
public class TrackingForegroundService : Hilt_TrackingForegroundService() {

    /**
     * Holds the notification body last shown. onStartCommand sets it to the idle text of the
     * initial notification, so the first idle refresh does not post again.
     */
    var lastStatus: String? = null

    @Inject
    public lateinit var konumKuyrugu: LocationQueueSync

    /**
     * The client is built on first access, so the service's context is already attached when it is
     * created.
     */
    val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * A single callback instance is kept so that the object registered in onStartCommand is the
     * one removed in onDestroy.
     */
    val locationCallback: TrackingLocationCallback = TrackingLocationCallback(this, 0)

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onDestroy() {
        // Removal sits inside runCatching, so a failure there still lets the queue work be
        // enqueued and super.onDestroy run.
        runCatching { locationClient.removeLocationUpdates(locationCallback) }
        KonumKuyruguIsi.enqueue(konumKuyrugu.appContext)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Only this action does any work. A null intent or any other action falls through to the
        // final return without starting location updates.
        when (intent?.action) {
            "cevrimici.basla" -> {
                // Work continues if either the fine or the coarse check returns 0. Only when both
                // fail does the service stop this start id, before it ever enters the foreground.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
                ) {
                    Logger.instance.logTrace()
                    stopSelf(startId)
                    return 2
                }

                val nm = getSystemService("notification") as NotificationManager
                // The channel is created only when it is missing, so repeated starts reuse the
                // existing one and keep its current settings.
                if (nm.getNotificationChannel("kurye_cevrimici") == null) {
                    val ch = NotificationChannel("kurye_cevrimici", "Çevrimiçi durumu",
                            NotificationManager.IMPORTANCE_LOW)
                    ch.setDescription("Çevrimiçiyken konumun paylaşıldığını gösterir.")
                    ch.setShowBadge(false)
                    nm.createNotificationChannel(ch)
                }

                val notification = buildNotification("Konumun paylaşılıyor · iş bekleniyor")
                lastStatus = "Konumun paylaşılıyor · iş bekleniyor"

                // API 34 and above pass the location foreground type explicitly. The id 7421 is
                // also the one updateStatus notifies with, so each status change replaces this
                // notification in place.
                if (Build.VERSION.SDK_INT >= 34) {
                    ServiceCompat.startForeground(this, 7421, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
                } else {
                    startForeground(7421, notification)
                }

                // Asks for a fix roughly every 5000 ms, never faster than every 2000 ms, and only
                // after at least 10 m of movement.
                val request = LocationRequest.Builder(100, 5000L).setMinUpdateIntervalMillis(2000L).setMinUpdateDistanceMeters(10.0F).build()

                // If location access is refused at this point, the service leaves the foreground
                // and stops instead of staying up without updates.
                try {
                    locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                } catch (e: SecurityException) {
                    Logger.instance.logWarn()
                    stopForeground(1)
                    stopSelf()
                    return 2
                }

                // Each start with this action launches one more status loop. Every loop ends when
                // lifecycleScope is cancelled on destroy.
                lifecycleScope.launch { refreshStatusWhileActive() }
            }
        }

        return 2
    }

    /** While the service runs, every 15 s the notification tells whether fixes wait in the queue. */
    suspend fun refreshStatusWhileActive() = coroutineScope {
        // The status is shown once right away, before the first wait. isActive and the cancellable
        // delay both let cancellation end the loop.
        while (isActive) {
            showQueueStatus()
            delay(15_000L)
        }
    }

    /** Queues one fix for the upload, then shows the queue's state. */
    suspend fun queueLocation(location: Location) {
        // Accuracy, speed and bearing become null when the fix lacks them, so missing values are
        // not sent as zeros. The timestamp is the device clock at queueing time, not the fix time.
        konumKuyrugu.enqueue(
            LocationPayload(
                location.latitude,
                location.longitude,
                if (location.hasAccuracy()) location.accuracy else null,
                if (location.hasSpeed()) location.speed.toDouble() else null,
                if (location.hasBearing()) location.bearing.toDouble() else null,
                System.currentTimeMillis(),
            ),
        )
        showQueueStatus()
    }

    private suspend fun showQueueStatus() {
        // With 0 pending the idle text is shown. Otherwise the text embeds the count, for example
        // 3.
        val total = konumKuyrugu.pendingCount()
        updateStatus(
            if (total == 0) "Konumun paylaşılıyor · iş bekleniyor"
            else "Bağlantı yok — $total konum kuyrukta, gelince gönderilecek",
        )
    }

    fun updateStatus(status: String) {
        // Identical text returns early, so the 15 s loop does not post an unchanged notification.
        // lastStatus is set before notify, so a failed post is not retried for the same text.
        if (status == lastStatus) {
            return
        }
        lastStatus = status
        val nm = getSystemService("notification") as NotificationManager
        runCatching { nm.notify(7421, buildNotification(status)) }
    }

    fun buildNotification(body: String): Notification {
        // Tapping the notification opens MainActivity with a fixed data URI through a
        // PendingIntent with request code 0.
        val intent = Intent(this, MainActivity::class.java)
        intent.setFlags(67108864 or 536870912)
        intent.setData(Uri.parse("sadecekurye://bugun"))
        val pending = PendingIntent.getActivity(this, 0, intent, 67108864 or 134217728)
        // setOngoing keeps the notification from being swiped away. setOnlyAlertOnce keeps status
        // updates silent after the first post.
        return NotificationCompat.Builder(this, "kurye_cevrimici").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Çevrimiçisin").setContentText(body).setOngoing(true).setOnlyAlertOnce(true).setContentIntent(pending).setPriority(-1).setCategory("service").build()
    }
}
