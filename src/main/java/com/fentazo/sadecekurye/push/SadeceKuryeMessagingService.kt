package com.fentazo.sadecekurye.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.auth.TokenManager
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.R
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The app's Firebase messaging service. Its fields are set by the hand-written injector
 * (SadeceKuryeMessagingService_MembersInjector) from Hilt_SadeceKuryeMessagingService.onCreate.
 * A new push token is uploaded for the signed-in user; a message is shown as a notification
 * whose tap opens its deep link (data "link", else the notification's link) in MainActivity,
 * unless the notifications switch in Settings is off.
 */
@AndroidEntryPoint
class SadeceKuryeMessagingService : Hilt_SadeceKuryeMessagingService() {

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var deviceTokenSync: DeviceTokenSync

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        scope.launch { deviceTokenSync.uploadToken(token) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (!getSharedPreferences("sadecekurye.settings", MODE_PRIVATE).getBoolean("notifications_enabled", true)) return
        val title = message.notification?.title ?: message.data["title"] ?: return
        val text = message.notification?.body ?: message.data["body"]
        val link = message.data["link"] ?: message.notification?.link?.toString()
        // CLEAR_TOP with SINGLE_TOP hands the link to a running MainActivity (onNewIntent).
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .setData(link?.let(Uri::parse))
        val id = (message.messageId ?: "$title$link").hashCode()
        val pending = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val nm = getSystemService(NotificationManager::class.java)!!
        if (nm.getNotificationChannel(CHANNEL) == null) {
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "Bildirimler", NotificationManager.IMPORTANCE_DEFAULT))
        }
        nm.notify(id, NotificationCompat.Builder(this, CHANNEL).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
            .setContentText(text).setAutoCancel(true).setContentIntent(pending).build())
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL = "bildirimler"
    }
}
