/*
 * Packs many small single-argument lambdas into one class selected by an integer kind. They cover
 * navigation pop-up options, JSON builder settings, dispatcher lookup, SQLite row reading, zip
 * entry paths, map camera state and map view cleanup. Each branch casts its argument to the type
 * it expects, so a mismatched argument throws ClassCastException. Kinds 1 and 3 build nested
 * instances with kinds 0 and 2 to set popUpTo inclusiveness.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.delivery

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteStatement
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee

// Runs one of several single-argument handlers, chosen by [kind].
class ReceiverAction(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Several kinds only cast their argument and return Unit or a constant. Any kind without its
     * own branch, including negatives, reaches the Marker branch at the end.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val popUpTo: PopUpToBuilder = o as PopUpToBuilder
                popUpTo.inclusive = true
                Unit
            }
            1 -> {
                val navOptions: NavOptionsBuilder = o as NavOptionsBuilder
                // Pops back to "musteri/dogrula" and removes that destination too, through kind 0.
                navOptions.popUpTo("musteri/dogrula") { ReceiverAction(0)(this) }
                Unit
            }
            2 -> {
                val popUpTo: PopUpToBuilder = o as PopUpToBuilder
                popUpTo.inclusive = false
                Unit
            }
            3 -> {
                val navOptions: NavOptionsBuilder = o as NavOptionsBuilder
                // Pops back to "musteri/gonder" but keeps it on the stack, through kind 2.
                navOptions.popUpTo("musteri/gonder") { ReceiverAction(2)(this) }
                Unit
            }
            4, 5, 6, 8, 15, 16, 17 -> {
                // These kinds do nothing beyond checking the receiver type.
                o as SemanticsPropertyReceiver
                Unit
            }
            7 -> {
                val jsonBuilder: kotlinx.serialization.json.JsonBuilder = o as kotlinx.serialization.json.JsonBuilder
                // Unknown keys are ignored, so extra fields in input do not fail decoding.
                jsonBuilder.ignoreUnknownKeys = true
                Unit
            }
            9 -> {
                o as SemanticsPropertyReceiver
                Unit
            }
            10 -> {
                val element: kotlin.coroutines.CoroutineContext.Element = o as kotlin.coroutines.CoroutineContext.Element
                // Returns the element when it is a CoroutineDispatcher, and null otherwise.
                element as? kotlinx.coroutines.CoroutineDispatcher
            }
            11 -> {
                val referralInvitee: ReferralInvitee = o as ReferralInvitee
                referralInvitee.userId
            }
            12 -> {
                // Besides ignoring unknown keys, this accepts lenient input and encodes properties
                // that still hold their default values.
                val jsonBuilder: kotlinx.serialization.json.JsonBuilder = o as kotlinx.serialization.json.JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.isLenient = true
                jsonBuilder.encodeDefaults = true
                Unit
            }
            13 -> {
                // Returns 400L whatever the argument is.
                400L
            }
            14 -> {
                // Returns the argument unchanged.
                o
            }
            18 -> {
                val statement: SQLiteStatement = o as SQLiteStatement
                // Returns the result of one step() call.
                statement.step()
            }
            19 -> {
                val statement: SQLiteStatement = o as SQLiteStatement
                // Reads column 0 of each row until step() returns false, and no rows gives an
                // empty list. toInt() keeps the low 32 bits, so 4294967297 becomes 1.
                buildList<Int> {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            20 -> {
                val entry: okio.internal.ZipEntry = o as okio.internal.ZipEntry
                // Returns the entry's canonical path.
                entry.canonicalPath
            }
            21 -> {
                o as okio.internal.ZipEntry
                // Accepts every zip entry.
                true
            }
            22, 23 -> {
                o as String
                Unit
            }
            24 -> {
                val cameraPosition: CameraPosition = o as CameraPosition
                // Wraps the given position in a new CameraPositionState.
                CameraPositionState(cameraPosition)
            }
            25 -> {
                o as MapView
                Unit
            }
            26 -> {
                val view = o as MapView
                // The map view is destroyed once and its tag cleared, so a repeat call finds no tag.
                view.onDestroy()
                view.tag = null
                Unit
            }
            27 -> {
                o as Marker
                // Returns false for every marker.
                false
            }
            else -> {
                // Kinds 28 and above and all negative kinds end here.
                o as Marker
                Unit
            }
        }
    }
}
