/*
 * Renders one of three composable UIs from one function object, picked by the integer kind given
 * at construction. The untyped fields primary, navController and secondary are cast to the types
 * each branch needs, so a mismatch throws ClassCastException at composition. Kind 0 reads an "id"
 * back stack argument and shows tracking content; kind 1 shows a quote screen driven by a
 * coordinator; any other kind treats the argument as a page index and shows a bottom sheet page.
 * Callbacks are wrapped in remember so they are rebuilt only when their keys change.
 */
package app.delivery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.auth2.PagerJumpAction
import app.authsheet.BottomSheetContent
import app.compose.content.UiActionHandler
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import kotlinx.coroutines.CoroutineScope

class ComposeLambda(
    val primary: Any?,
    val navController: Any?,
    val secondary: Any?,
    val kind: Int
) : @Composable (Any?, Any?) -> Unit {
    
    @Composable
    override fun invoke(scope: Any?, argument: Any?) {
        when (kind) {
            0 -> { // NavHost destination routing
                val navBackStackEntry = argument as NavBackStackEntry
                val nav = navController as androidx.navigation.NavHostController
                val args = navBackStackEntry.arguments
                // If the entry has no arguments or no "id" key, the id falls back to an empty
                // string.
                val id = args?.getString("id") ?: ""
                val flowArgs = FlowArgs(id)
                
                val onRate = primary as ((String) -> Unit)?
                val onRateCb = if (onRate != null) remember(onRate, id) { UiActionHandler(8, onRate, id) } else null
                // Keyed on nav, so the same action instance survives recomposition until the
                // controller changes.
                val onBack = remember(nav) { NavigationAction(nav, 2) }
                val qrCameraScreen = secondary as @Composable () -> Unit
                val nav2 = remember(nav) { CustomerNavigator(nav, 1) }
                trackingContent(
                    args = flowArgs, 
                    onBack = onBack, 
                    qrCameraScreen = qrCameraScreen, 
                    nav = nav2,
                    onRate = onRateCb
                )
            }
            1 -> { // NavHost destination routing 2
                val nav = navController as androidx.navigation.NavHostController
                val A1 = primary as MusteriAkisKoordinatoru
                val autocompleteLauncher = secondary as State<*>
                
                val onBack = remember(nav) { NavigationAction(nav, 10) }
                
                // Keyed on both nav and the launcher state, so a change to either rebuilds the
                // handler.
                val onAddressSelected = remember(nav, autocompleteLauncher) { UiActionHandler(9, nav, autocompleteLauncher) }
                
                val onLocationOptOut = remember(nav) { NavigationAction(nav, 11) }
                
                // No location-request callback is passed, and the last positional argument is also
                // null.
                quoteScreen(
                    coordinator = A1,
                    onBack = onBack,
                    onAddressSelected = onAddressSelected,
                    onLocationRequest = null,
                    onLocationOptOut = onLocationOptOut,
                    null
                )
            }
            else -> { // pager content rendering
                val onDismiss = primary as () -> Unit
                val coroutineScope = navController as CoroutineScope
                val pagerState = secondary as PagerState
                val page = argument as Int
                
                // Only pages 0 and 1 render content; any other index renders nothing.
                when (page) {
                    0 -> {
                        // Each page remembers its own PagerJumpAction, built with that page's
                        // integer.
                        val pagerJump = remember(coroutineScope, pagerState) { PagerJumpAction(coroutineScope, pagerState, 0) }
                        BottomSheetContent.firstPage(onDismiss, pagerJump, null)
                    }
                    1 -> {
                        val pagerJump = remember(coroutineScope, pagerState) { PagerJumpAction(coroutineScope, pagerState, 1) }
                        BottomSheetContent.secondPage(onDismiss, pagerJump, null)
                    }
                }
            }
        }
    }
}
