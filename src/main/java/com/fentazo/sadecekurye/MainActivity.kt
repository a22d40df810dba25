/*
 * Runs the app's single activity. In onCreate it enables edge-to-edge drawing, builds the
 * RolePreferences, hands the launch intent's data to DeepLinkParser, and starts a device token
 * sync. It then sets the Compose content, with the AppSessionViewModel made through its assisted
 * Factory. Intents that arrive while the activity is running go through the same deep-link
 * dispatch.
 */
package com.fentazo.sadecekurye

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import app.auth.TokenManager
import com.fentazo.sadecekurye.push.DeviceTokenSync
import dagger.hilt.android.AndroidEntryPoint
import app.expiry.MembershipManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di2.RolePreferences
import app.ui.DeepLinkParser

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var authManager: TokenManager
    @Inject lateinit var sessionStore: MembershipManager
    @Inject lateinit var deviceTokenSync: DeviceTokenSync
    /**
     * This field is not injected. It is assigned in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationHelper: RolePreferences

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        notificationHelper = RolePreferences(applicationContext)

        // Cold-start deep link: capture before any recomposition.
        DeepLinkParser.dispatchDeepLink(intent?.data)
        // The sync runs on lifecycleScope, so it does not hold up setContent and is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch {
            deviceTokenSync.sync()
        }
        setContent {
            // The creation lambda passes the Application into the factory's create.
            val factory = hiltViewModel<AppSessionViewModel, AppSessionViewModel.Factory> {
                it.create(application = application)
            }
            callAppContent(viewModelFactory = factory)
        }
    }

    /** Uploads a push token that Firebase handed over after the start (DispatchingCollector, kind 5). */
    fun syncToken(token: String) {
        lifecycleScope.launch {
            deviceTokenSync.uploadToken(token)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DeepLinkParser.dispatchDeepLink(intent.data)
    }
}
