package com.fentazo.sadecekurye.musteri

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.TokenManager
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import app.repository.OrderRepositoryImpl
import app.delivery.OrderApi
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import network.ApiResultAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import retrofit2.Retrofit
import session.AuthInterceptor
import stubs.backend.Backend

/**
 * The customer flow's repositories over Retrofit against the back-end replacement, wired as
 * SwitchingProvider wires them; view models run on a main dispatcher of their own thread.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CustomerFlowBackend {
    val backend = Backend()
    val tokens = TokenManager(
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("musteri").toFile(), "auth_prefs.preferences_pb") }
    )
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val retrofit: Retrofit

    init {
        Dispatchers.setMain(main)
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        val json = Json { ignoreUnknownKeys = true }
        retrofit = Retrofit.Builder()
            .baseUrl(BackendUrl.rest("https://api.delivery-service.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build())
            .addCallAdapterFactory(ApiResultAdapter(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    fun orders() = OrderRepositoryImpl(retrofit.create(OrderApiService::class.java), retrofit.create(BffApiService::class.java))

    fun orderApi(): OrderApi = retrofit.create(OrderApi::class.java)

    fun auth() = AuthRepositoryImpl(retrofit.create(AuthApiService::class.java), tokens)

    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
        Dispatchers.resetMain()
        main.close()
    }
}

/** Waits up to ten seconds for [condition], which reads state the view model sets on its own thread. */
fun awaitUntil(what: String, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > until) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
