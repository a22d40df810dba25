/*
 * Feeds hand-made JWTs into a TokenManager backed by a temporary DataStore file and watches
 * MembershipManager.expiryState follow them. The token's sub_tier and sub_exp claims select Pro or
 * Basic expiry. sub_exp is given in seconds and reported in milliseconds. A tier with no match
 * reads as Free, and no token reads as SignedOut.
 */
package app.expiry

import android.app.Application
import android.util.Base64
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.TokenManager
import app.membership.SubscriptionState
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipManagerTest {

    /**
     * A new temp directory for each test instance, so every run starts with no saved tokens.
     */
    private val dir: File = Files.createTempDirectory("auth").toFile()
    private val tokens = TokenManager(PreferenceDataStoreFactory.create { File(dir, "auth_prefs.preferences_pb") })
    private val manager = MembershipManager(tokens)

    /**
     * Builds a token from a base64url header and claims, with no padding or wrapping, and a fixed
     * third part in place of a signature.
     */
    private fun jwt(claims: String): String {
        val part = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return part("""{"alg":"HS256"}""") + "." + part(claims) + ".sig"
    }

    /**
     * Waits for the first state that satisfies check and skips the ones before it, failing after 5
     * seconds. The test therefore does not depend on intermediate emissions.
     */
    private suspend fun expiryUntil(check: (SubscriptionState) -> Boolean): SubscriptionState =
        withTimeout(5_000) { manager.expiryState.first(check) }

    @Test
    fun tierComesFromTheTokenClaims() = runBlocking {
        assertEquals(SubscriptionState.SignedOut, expiryUntil { it == SubscriptionState.SignedOut })

        // One hour ahead, in seconds. The expected state carries end * 1000, so an end of
        // 1,000,003,600 s is expected as 1,000,003,600,000 ms.
        val end = System.currentTimeMillis() / 1000 + 3_600
        tokens.saveTokens(jwt("""{"sub":"u1","sub_tier":"pro","sub_exp":$end}"""), null)
        assertEquals(ProExpiry(end * 1000), expiryUntil { it is ProExpiry })

        // Here sub_exp is a JSON string rather than a number, and it is still read as the same
        // time.
        tokens.saveTokens(jwt("""{"sub":"u1","sub_tier":"basic","sub_exp":"$end"}"""), null)
        assertEquals(BasicExpiry(end * 1000), expiryUntil { it is BasicExpiry })

        // An unmatched tier gives Free even though a token is present.
        tokens.saveTokens(jwt("""{"sub":"u1","sub_tier":"gold"}"""), null)
        assertEquals(SubscriptionState.Free, expiryUntil { it == SubscriptionState.Free })

        tokens.clearTokens()
        assertEquals(SubscriptionState.SignedOut, expiryUntil { it == SubscriptionState.SignedOut })
    }
}
