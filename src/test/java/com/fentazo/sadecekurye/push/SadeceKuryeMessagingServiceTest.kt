/*
 * Checks the push service that answers the messaging event: a new push token is sent to the
 * back-end replacement for the signed-in courier, and an incoming data message becomes a
 * notification only while the settings switch is on. The class rule keeps one back end and the URL
 * property for every test in the class. Each test signs in by saving a token through the real
 * application's token manager, and the after-hook clears the auth store, so the next test starts
 * signed out.
 */
package com.fentazo.sadecekurye.push

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.auth.authDataStore
import app.di2.ApplicationComponentImpl
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.SadeceKuryeApp
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BackendAtUrl

/** The push service as the manifest declares it, injected through the real application's component. */
@RunWith(RobolectricTestRunner::class)
class SadeceKuryeMessagingServiceTest {

    companion object {
        @ClassRule @JvmField
        val server = BackendAtUrl()
    }

    private val backend get() = server.backend

    private val app: SadeceKuryeApp get() = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric's controller runs the service's onCreate before returning it, and each call
     * builds a new instance.
     */
    private fun service() = Robolectric.buildService(SadeceKuryeMessagingService::class.java).create().get()

    @After
    fun signOut() = runBlocking {
        // The test method must return void, but runBlocking returns its last value, which is the
        // edited preferences here; Unit makes the body return Unit.
        app.authDataStore.edit { it.clear() }
        Unit
    }

    @Test
    fun aNewPushTokenReachesTheBackEndForTheSignedInCourier() = runBlocking {
        // Queries which services in this package answer the messaging action, so the assertion
        // checks that the manifest declares exactly this one.
        val handlers = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(listOf(SadeceKuryeMessagingService::class.java.name), handlers.map { it.serviceInfo.name })
        val token = backend.issueToken("Courier", "Ayşe Kaya")
        (app.generatedComponent() as ApplicationComponentImpl).tokenManager().saveTokens(token, null)

        service().onNewToken("fcm-yeni-jeton")

        val userId = backend.userId(token)!!
        // The token reaches the back end after onNewToken returns, so this polls every 50 ms for
        // up to ten seconds before comparing the set.
        withTimeout(10_000) { while (backend.deviceTokens(userId).isEmpty()) delay(50) }
        assertEquals(setOf("fcm-yeni-jeton"), backend.deviceTokens(userId))
    }

    @Test
    fun aMessageIsPostedWhileTheSwitchIsOnAndItsTapOpensItsLinkInMainActivity() {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setMessageId("m-1")
            .setData(mapOf("title" to "Yeni iş", "body" to "Kadıköy'de bir gönderi seni bekliyor", "link" to "sadecekurye://isler"))
            .build()
        val settings = SettingsViewModel(app)
        // The same message is sent twice: first with the switch off, when nothing may be posted,
        // then with it on.
        settings.setNotificationsEnabled(false)
        service().onMessageReceived(message)
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        settings.setNotificationsEnabled(true)
        service().onMessageReceived(message)

        // single() fails if the first message left a notification behind or if the second posted
        // more than one.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Yeni iş", posted.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent inside the pending intent, so the tap must open MainActivity
        // with the message's link as its data.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ComponentName(app, MainActivity::class.java), tap.component)
        assertEquals("sadecekurye://isler", tap.dataString)
    }
}
