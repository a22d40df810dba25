package com.fentazo.sadecekurye.push

import app.auth.TokenManager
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
 * A new push token is uploaded for the signed-in user.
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

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
