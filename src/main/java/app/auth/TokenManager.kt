package app.auth

import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Keeps the signed-in user's JWT (and refresh token) in the auth DataStore (AuthPrefs).
 * [tokenFlow] tells whether an access token is stored; [token] holds its latest value for readers that
 * cannot suspend; [connectionState] emits the token each time it changes (null once signed out).
 */
class TokenManager(private val dataStore: DataStore<Preferences>) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The stored access token, null when signed out. */
    private val accessToken: Flow<String?> = dataStore.data.map { it[ACCESS_TOKEN]?.takeIf { t -> t.isNotBlank() } }

    /** Whether a user is signed in (an access token is stored). */
    val tokenFlow: Flow<Boolean> = accessToken.map { it != null }.distinctUntilChanged()

    /** The session as it changes: the token after each sign-in, null after sign-out. */
    val connectionState: Flow<String?> = accessToken.distinctUntilChanged()

    private val current = MutableStateFlow<String?>(null)

    @Volatile
    private var loaded = false

    /** The latest stored access token (null until read and when signed out). */
    @get:JvmName("getTokenState")
    val token: StateFlow<String?> = current.asStateFlow()

    init {
        scope.launch {
            accessToken.collect {
                current.value = it
                loaded = true
            }
        }
    }

    /**
     * The current access token, for callers that cannot suspend (the auth header, hub token
     * providers). The first call before the store was read reads it once.
     */
    fun getToken(): String? {
        if (!loaded) {
            return runBlocking { accessToken.first() }
        }
        return token.value
    }

    /** Reads the stored access token. */
    suspend fun loadToken(): String? = accessToken.first()

    suspend fun getRefreshToken(): String? = dataStore.data.first()[REFRESH_TOKEN]

    /** Stores the tokens of a sign-in; a null refresh token removes the old one. */
    suspend fun saveTokens(accessToken: String, refreshToken: String?) {
        dataStore.edit { prefs ->
            prefs[ACCESS_TOKEN] = accessToken
            if (refreshToken != null) prefs[REFRESH_TOKEN] = refreshToken else prefs.remove(REFRESH_TOKEN)
        }
        current.value = accessToken
        loaded = true
    }

    /** Signs out: removes both tokens. */
    suspend fun clearTokens() {
        dataStore.edit { prefs ->
            prefs.remove(ACCESS_TOKEN)
            prefs.remove(REFRESH_TOKEN)
        }
        current.value = null
        loaded = true
    }

    companion object {
        private val ACCESS_TOKEN = stringPreferencesKey("access_token")
        private val REFRESH_TOKEN = stringPreferencesKey("refresh_token")

        /**
         * Decodes the payload (second part) of a JWT. The part is base64url without padding, so
         * '-'/'_' are mapped back and the padding is restored before decoding. Null when the token
         * has no payload or it is not JSON.
         */
        @JvmStatic
        fun claimsOf(token: String): JSONObject? = try {
            val parts = token.split(".")
            if (parts.size < 2) {
                null
            } else {
                var payload = parts[1].replace('-', '+').replace('_', '/')
                when (payload.length % 4) {
                    2 -> payload += "=="
                    3 -> payload += "="
                }
                JSONObject(String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8))
            }
        } catch (e: Exception) {
            null
        }
    }
}
