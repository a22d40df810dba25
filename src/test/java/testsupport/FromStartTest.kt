package testsupport

import android.content.Intent
import android.os.Looper
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.authDataStore
import app.di2.BackendUrl
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.onboarding.OnboardingPrefs
import app.profile.onboardingStore
import app.ui.DeepLinkParser
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.SadeceKuryeApp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * Tests that start the app as Android does (SadeceKuryeApp, then MainActivity) against the back-end
 * replacement, each from a first start: no role, no introduction seen, signed out, online.
 */
abstract class FromStartTest {
    companion object {
        @ClassRule @JvmField
        val server = BackendAtUrl()

        val backend: Backend get() = server.backend
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    val app: SadeceKuryeApp get() = ApplicationProvider.getApplicationContext()

    @Before
    fun firstStart() {
        // The library's AndroidViewModelFactory keeps the process's first application, which
        // AppSessionViewModel would read its role from; each test starts a new one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        RolePreferences(app).setRole(null)
        app.getSharedPreferences("sadecekurye.onboarding", 0).edit().clear().commit()
        OnboardingPrefs.INSTANCE = null
        DeepLinkParser.deepLinkFlow.value = null
        signOut()
        online()
    }

    @After
    fun closeActivity() {
        scenario?.close()
        signOut()
    }

    /** The auth DataStore is one per process: a session left stored would sign in the next test's app. */
    private fun signOut() = runBlocking {
        app.authDataStore.edit { it.clear() }
        Unit
    }

    /** Starts MainActivity, with [link] as the tapped link when given; a second call starts the app again. */
    fun launch(link: String? = null) {
        scenario?.close()
        val intent = Intent(app, MainActivity::class.java)
        if (link != null) intent.data = Uri.parse(link)
        scenario = ActivityScenario.launch(intent)
        compose.waitForIdle()
    }

    /** The started MainActivity, for answering what it starts for a result. */
    fun activity(): MainActivity {
        var started: MainActivity? = null
        scenario!!.onActivity { started = it }
        return started!!
    }

    /** Waits for [done], running what the main thread has queued meanwhile (network answers resume there). */
    fun until(timeoutMillis: Long = 20_000, done: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /** A call to the back end as the user of [token]: a GET, or [method] with [json] as its body; the answer's text. */
    fun call(path: String, token: String, json: String? = null, method: String = "POST") = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty(BackendUrl.PROPERTY) + path).header("Authorization", "Bearer $token")
            .apply { if (json != null) method(method, json.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { it.body!!.string() }

    /** The value of [json]'s field [name] (a string or a number). */
    fun field(json: String, name: String) = Regex("\"$name\":\"?([^\",}]+)").find(json)!!.groupValues[1]

    /** Whether [text] is on the screen now. */
    fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits until a text holding [text] shows. */
    fun shows(text: String) = until { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Home → "Giriş yap" → [typed] (the phone as a user types it) → the code texted to [phone] → "Giriş yap". */
    fun signInFromTheHome(phone: String, typed: String) {
        compose.onNodeWithText("Giriş yap").performClick()
        until { shown("Kod gönder") }
        compose.onNode(hasSetTextAction() and hasText("Telefon")).performTextInput(typed)
        compose.onNodeWithText("Kod gönder").performClick()
        until { shown("Doğrulama kodu") }
        compose.onNode(hasSetTextAction() and hasText("Doğrulama kodu")).performTextInput(backend.otpFor(phone)!!)
        // The sheet's button, after the home row and the sheet's tab of the same name.
        compose.onAllNodes(hasText("Giriş yap")).onLast().performClick()
    }

    /** A returning user: the role stored and its introduction seen. */
    fun returning(role: OnboardingRole) {
        RolePreferences(app).setRole(role)
        onboardingStore(app).markSeen(role)
    }
}
