package com.fentazo.sadecekurye.push

import app.auth.TokenManager
import app.di2.BackendUrl
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Uploads this device's push (FCM) token for the signed-in user:
 * `POST api/notifications/device-token` with `{"token": ..., "platform": "android"}`, sent with the
 * user's bearer token. Nothing is sent while signed out; failures are dropped (the next start or
 * token refresh sends it again).
 */
class DeviceTokenSync(
    private val tokenManager: TokenManager,
    private val httpClient: OkHttpClient,
) {
    /** Fetches the current push token from Firebase and uploads it. */
    suspend fun sync() {
        val pushToken = currentPushToken() ?: return
        uploadToken(pushToken)
    }

    /** Uploads [pushToken]; true when the server accepted it. */
    suspend fun uploadToken(pushToken: String): Boolean {
        if (pushToken.isBlank()) return false
        val jwt = tokenManager.loadToken()
        if (jwt.isNullOrBlank()) return false
        val body = JSONObject()
            .put("token", pushToken)
            .put("platform", "android")
            .toString()
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url(BackendUrl.rest(BASE_URL) + PATH)
            .header("Authorization", "Bearer $jwt")
            .post(body)
            .build()
        return withContext(Dispatchers.IO) {
            runCatching { httpClient.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
        }
    }

    private suspend fun currentPushToken(): String? = try {
        suspendCancellableCoroutine { cont ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { if (cont.isActive) cont.resume(it) }
                .addOnFailureListener { if (cont.isActive) cont.resume(null) }
                .addOnCanceledListener { if (cont.isActive) cont.resume(null) }
        }
    } catch (e: IllegalStateException) {
        // Firebase is not set up in this process (no google-services configuration).
        null
    }

    private companion object {
        const val BASE_URL = "https://api.delivery-service.example/"
        const val PATH = "api/notifications/device-token"
    }
}
