/*
 * Draws one of two routes, picked by mode: mode 0 is the chat screen and any other value is the
 * wallet screen. The untyped state field is cast per mode, to TokenManager for chat and to
 * MutableState for wallet, so the caller must pass the matching type. For chat, the signed-in user
 * comes from the current token and the route arguments, and without a usable user the screen
 * leaves by popping the back stack.
 */
package app.di2

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.delivery.NavigationAction
import app.auth.TokenInfo
import app.di2.NavActionInvoker as NavAction
import app.auth.TokenManager
import auth.nfc.ClickHandler
import org.json.JSONObject
import app.chat.session.ChatScreen
import app.wallet.ui.WalletScreen

class RouteContent(
        val state: Any?,
        val navController: NavHostController,
        val mode: Int
) {
    @Composable
    operator fun invoke(scope: Any?, entry: Any?) {
        when (mode) {
            0 -> {
                val e = entry as NavBackStackEntry
                // Missing route arguments become empty strings rather than null, so ChatScreen
                // always receives text.
                val orderId = e.arguments?.getString("orderId") ?: ""
                val trackingNumber = e.arguments?.getString("trackingNumber") ?: ""
                val tm = state as TokenManager
                val token = tm.token.value
                // The user is read from the payload part of the JWT.
                val user =
                        if (token.isNullOrBlank()) null
                        else
                                runCatching {
                                            // The token is split on '.' and the second piece is
                                            // used. For "aaa.bbb.ccc" that is "bbb", while a token
                                            // with no dot returns null here.
                                            val middle =
                                                    token.split('.').getOrNull(1)
                                                            ?: return@runCatching null
                                            // The piece is decoded as URL-safe Base64 without
                                            // padding or line breaks, then parsed as UTF-8 JSON.
                                            // Bad Base64 or bad JSON throws, and runCatching turns
                                            // that into a null user.
                                            val json =
                                                    JSONObject(
                                                            String(
                                                                    Base64.decode(
                                                                            middle,
                                                                            Base64.URL_SAFE or
                                                                                    Base64.NO_WRAP or
                                                                                    Base64.NO_PADDING
                                                                    ),
                                                                    Charsets.UTF_8
                                                            )
                                                    )
                                            // optString yields an empty string for an absent key,
                                            // so the id falls back from sub to nameid to the long
                                            // name-identifier claim and takes the first non-blank
                                            // one.
                                            val sub =
                                                    json.optString("sub").ifBlank {
                                                        json.optString("nameid").ifBlank {
                                                            json.optString(
                                                                    "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier"
                                                            )
                                                        }
                                                    }
                                            // A token that has none of the three id claims gives
                                            // no user, even if it decodes.
                                            if (sub.isBlank()) return@runCatching null
                                            // The name falls back to a fixed default, the role to
                                            // the alternate role claim (which may be empty), and a
                                            // blank email becomes null.
                                            TokenInfo(
                                                    id = sub,
                                                    name =
                                                            json.optString("name").ifBlank {
                                                                "Kullanıcı"
                                                            },
                                                    role =
                                                            json.optString("role").ifBlank {
                                                                json.optString("http://schemas.microsoft.com/ws/2008/06/identity/claims/role")
                                                            },
                                                    email = json.optString("email").ifBlank { null }
                                            )
                                        }
                                        .getOrNull()
                if (user == null) {
                    // LaunchedEffect(Unit) runs the pop once when this branch enters composition,
                    // not on every recomposition.
                    LaunchedEffect(Unit) { navController.popBackStack() }
                } else {
                    // Any role matching Courier in any case, such as "courier", is sent as
                    // "Courier"; every other value, including empty, becomes "Customer".
                    val role =
                            if (user.role.equals("Courier", ignoreCase = true)) "Courier"
                            else "Customer"
                    val onBack = remember(navController) { NavigationAction(navController, 23) }
                    ChatScreen(
                            orderId = orderId,
                            trackingNumber = trackingNumber,
                            currentUserId = user.id,
                            currentUserName = user.name,
                            currentUserRole = role,
                            onBack = onBack
                    )
                }
            }
            else -> {
                val c = state as MutableState<*>
                // Both wallet handlers are remembered against their inputs, so WalletScreen gets
                // the same objects until the state or the controller changes.
                val onStateAction = remember(c) { ClickHandler(c, 16) }
                val onNavAction = remember(navController) { NavAction(navController, 9) }
                WalletScreen(onStateAction, onNavAction)
            }
        }
    }
}
