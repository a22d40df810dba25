/*
 * Asks the emergency repository to trigger an emergency, passing a fixed text as the third
 * argument and null for the rest. It then logs info on Success and an error on ErrorResult, and
 * does nothing on Loading.
 */
package com.fentazo.sadecekurye.wearbridge

import logging.Logger
import app.result.ErrorResult
import app.result.Loading
import app.result.Success

internal class WearSosTrigger(private val entryPoint: PhoneWearListener.WearEntryPoint) {

    public suspend fun run() {
        val result = entryPoint.emergencyRepository()
            .triggerEmergency(null, null, "Wear OS'tan tetiklendi", null)
        when (result) {
            is Success -> {
                result.data.id
                Logger.instance.logInfo()
            }
            is ErrorResult -> Logger.instance.logError()
            is Loading -> Unit
        }
    }
}
