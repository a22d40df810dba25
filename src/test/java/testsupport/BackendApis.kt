/*
 * Builds Retrofit services for tests against the back-end replacement. The constructor starts the
 * back end, writes its URL into the property, saves the token when one is given, and builds a
 * single Retrofit. Every service from create shares that Retrofit's client and token store.
 */
package testsupport

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.TokenManager
import app.di2.BackendUrl
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ApiResultAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import session.AuthInterceptor
import stubs.backend.Backend

/**
 * The API services as SwitchingProvider wires them (ids 5, 6, 7, 8, 10, 11), pointed at a running
 * back-end replacement and signed in with [token] (signed out when it is null).
 */
class BackendApis(backend: Backend, token: String?) {
    /**
     * Each instance gets a DataStore file in a new temporary directory, so tokens never carry over
     * between instances; callers switch users by saving another token here.
     */
    val tokens = TokenManager(
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("auth").toFile(), "auth_prefs.preferences_pb") }
    )
    private val retrofit: Retrofit

    init {
        // The property is set before the base URL below is built from BackendUrl.rest.
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        // saveTokens suspends and init cannot, hence the runBlocking.
        if (token != null) runBlocking { tokens.saveTokens(token, null) }
        val json = Json { ignoreUnknownKeys = true }
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build()
        retrofit = Retrofit.Builder()
            .baseUrl(BackendUrl.rest("https://api.delivery-service.example/"))
            .client(client)
            .addCallAdapterFactory(ApiResultAdapter(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
