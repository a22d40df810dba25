/*
 * Listens for wearable messages and reacts only to the SOS trigger path; every other path is
 * ignored. On that path it logs, resolves the Hilt entry point from the application context and
 * runs WearSosTrigger in its own coroutine scope. The scope runs on Dispatchers.IO under a
 * SupervisorJob, so one failed trigger does not cancel later ones.
 */
package com.fentazo.sadecekurye.wearbridge

import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.EmergencyRepository

/**
 * Saatteki SOS dokunuşunu alır ve acil durum tetikler.
 *
 * Acil durum deposu Hilt `EntryPoint`'i üzerinden elde edilir.
 */
public class PhoneWearListener : WearableListenerService() {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(event: MessageEvent) {
        when (event.path) {
            "/sk/sos/trigger" -> {
                event.sourceNodeId
                Logger.instance.logTrace()
                // The repository comes from the singleton component through this entry point
                // rather than through field injection.
                val entryPoint = EntryPointAccessors.fromApplication(applicationContext, WearEntryPoint::class.java)
                scope.launch { WearSosTrigger(entryPoint).run() }
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WearEntryPoint {
        /**
         * Exposes EmergencyRepository from SingletonComponent to callers that are not injected,
         * such as this listener.
         */
        fun emergencyRepository(): EmergencyRepository
    }
}
