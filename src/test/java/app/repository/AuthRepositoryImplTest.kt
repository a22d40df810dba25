/*
 * Exercises AuthRepositoryImpl end to end over HTTP against a local Backend, with a real Retrofit
 * and OkHttp stack built in the test. Each test builds its repository through repository(), which
 * starts the backend, and stop() shuts it down afterwards. The one TokenManager is shared by
 * AuthInterceptor and the repository, so a token saved after sign-up is the one later requests
 * carry.
 */
package app.repository

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.TokenManager
import app.di2.BackendUrl
import app.result.ErrorResult
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.domain.model.UserProfile
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.ApiResultAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.AuthInterceptor
import stubs.backend.Backend

/** Sign-up, the signed-in profile and a refused sign-in, against the back-end replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryImplTest {

    /**
     * JUnit creates a new test-class instance per test method, so each test gets its own Backend
     * and TokenManager.
     */
    private val backend = Backend()
    /**
     * The DataStore file sits in a fresh temporary directory, so no token survives from another
     * test; the null-token assertion after the refused sign-in relies on this.
     */
    private val tokens = TokenManager(
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("auth").toFile(), "auth_prefs.preferences_pb") }
    )

    private fun repository(): AuthRepositoryImpl {
        // The URL returned by start() is published under BackendUrl.PROPERTY before the base URL
        // is built from BackendUrl.rest below.
        System.setProperty(BackendUrl.PROPERTY, backend.start())
        // Wired as SwitchingProvider wires it (ids 5, 6, 7, 10, 11, 23).
        val json = Json { ignoreUnknownKeys = true }
        // AuthInterceptor and the repository are given the same TokenManager, so whatever sign-up
        // stores is visible to every later request.
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokens)).build()
        // ApiResultAdapter and the converter share the Json instance, so both ignore unknown
        // response keys.
        val api = retrofit2.Retrofit.Builder()
            .baseUrl(BackendUrl.rest("https://api.delivery-service.example/"))
            .client(client)
            .addCallAdapterFactory(ApiResultAdapter(json))
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(AuthApiService::class.java)
        return AuthRepositoryImpl(api, tokens)
    }

    @After
    fun stop() {
        // The property is cleared so a later test cannot pick up this test's backend URL.
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }

    @Test
    fun signUpStoresTheTokenAndTheProfileComesWithIt() = runBlocking {
        val repo = repository()
        val signUp = repo.registerCourier("Ayşe", "Kaya", "+905551112233", "ayse@example.com", "gizli123", "10000000146")
        // The result is checked only for being Success; the token check on the next line shows
        // that the sign-up stored it.
        assertEquals(true, signUp is Success)
        assertNotNull(tokens.getToken())

        // The bearer token is added by AuthInterceptor, so the profile is the new user's.
        val profile = repo.getProfile()
        assertEquals("Ayşe Kaya", ((profile as Success).data as UserProfile).fullName)
        assertEquals("ayse@example.com", profile.data.email)
    }

    @Test
    fun aRefusedSignInCarriesTheServersMessageAndStatus() = runBlocking {
        // A fresh repository's login is refused here, which should leave the empty token store
        // untouched.
        val result = repository().login("nobody@example.com", "yanlis")
        // The whole result is compared with an ErrorResult that carries the server's message and
        // the 401 status.
        assertEquals(ErrorResult("E-posta veya şifre hatalı", 401), result)
        assertEquals(null, tokens.getToken())
    }
}
