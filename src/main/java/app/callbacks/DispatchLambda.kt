/*
 * Bundles small single-argument blocks behind one function type, with kind choosing the block and
 * arg as its only input. Kinds 0 to 2 count, read and clear the konum_kuyrugu table on a given
 * connection. Other kinds return a key from an entry, set JSON or navigation builder options,
 * place a map camera, or set semantics on a receiver. Each popUpTo kind builds a fresh
 * DispatchLambda of the kind just before it as its nested builder block, so the two run as a pair.
 * Any kind above 28 runs the final branch.
 */
package app.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.delivery.KirilimSatiri as ListEntry
import app.delivery.BreakdownRow as OptionEntry
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry
import kotlinx.serialization.json.JsonBuilder

/**
 * kind is the only state, so two instances with the same kind behave identically.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val kind: Int) : (Any?) -> Any? {
   override fun invoke(arg: Any?): Any? {
      return when (kind) {
         0 -> {
            // Kind 0 returns the row count as an Int, falling back to 0 if the query yields no
            // row.
            val connection = arg as SQLiteConnection
            val statement = connection.prepare("SELECT COUNT(*) FROM konum_kuyrugu")
            try {
               if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
               statement.close()
            }
         }
         1 -> {
            val connection = arg as SQLiteConnection
            // Kind 1 reads at most 100 queued rows, smallest zamanMs first, with id breaking ties,
            // so rows sharing a time come back in id order.
            val statement = connection.prepare("SELECT * FROM konum_kuyrugu ORDER BY zamanMs ASC, id ASC LIMIT ?")
            try {
               statement.bindLong(1, 100)
               // Column positions are looked up by name once before the loop; a missing column
               // throws instead of reading from a wrong index.
               val idIndex = getColumnIndexOrThrow(statement, "id")
               val latitudeIndex = getColumnIndexOrThrow(statement, "enlem")
               val longitudeIndex = getColumnIndexOrThrow(statement, "boylam")
               val accuracyIndex = getColumnIndexOrThrow(statement, "dogruluk")
               val speedIndex = getColumnIndexOrThrow(statement, "hiz")
               val bearingIndex = getColumnIndexOrThrow(statement, "yon")
               val timeIndex = getColumnIndexOrThrow(statement, "zamanMs")
               val result = ArrayList<QueuedLocation>()

               while (statement.step()) {
                  val id = statement.getLong(idIndex)
                  val latitude = statement.getDouble(latitudeIndex)
                  val longitude = statement.getDouble(longitudeIndex)
                  // dogruluk, hiz and yon may be NULL and become null; a non-null dogruluk is read
                  // as a Double and narrowed to Float.
                  val accuracy: Float? = if (statement.isNull(accuracyIndex)) {
                     null
                  } else {
                     statement.getDouble(accuracyIndex).toFloat()
                  }
                  val speed: Double? = if (statement.isNull(speedIndex)) null else statement.getDouble(speedIndex)
                  val bearing: Double? = if (statement.isNull(bearingIndex)) null else statement.getDouble(bearingIndex)
                  val timeMs = statement.getLong(timeIndex)
                  result.add(QueuedLocation(id, latitude, longitude, accuracy, speed, bearing, timeMs))
               }

               // An empty table yields an empty list, never null.
               result
            } finally {
               // Closing in finally releases the statement even if a column lookup or a read
               // throws.
               statement.close()
            }
         }
         2 -> {
            val connection = arg as SQLiteConnection
            // Kind 2 deletes every queued row in a single statement.
            val statement = connection.prepare("DELETE FROM konum_kuyrugu")
            try {
               statement.step()
            } finally {
               statement.close()
            }
            Unit
         }
         // Kind 3 reports whether arg is null.
         3 -> arg == null
         // Kinds 4, 7 and 15 act as key selectors, returning the key field of the entry they are
         // given.
         4 -> (arg as LeaderboardEntry).userId
         5 -> {
            (arg as JsonBuilder).isLenient = true
            Unit
         }
         6 -> {
            (arg as JsonBuilder).explicitNulls = true
            Unit
         }
         7 -> (arg as ListEntry).key
         8 -> {
            val cameraState = arg as CameraPositionState
            // Kind 8 moves the camera to one fixed coordinate at zoom level 16.
            cameraState.position = CameraPosition.fromLatLngZoom(LatLng(41.0082, 28.9784), 16.0f)
            Unit
         }
         9 -> {
            val receiver = arg as SemanticsPropertyReceiver
            // Kind 9 sets the content description that accessibility services read for the
            // element.
            receiver.contentDescription = "Do\u011frulama kodu"
            Unit
         }
         10 -> {
            // Kinds 10 to 14 only cast arg, so a wrong type throws ClassCastException and nothing
            // else changes.
            arg as String
            Unit
         }
         11 -> {
            arg as SemanticsPropertyReceiver
            Unit
         }
         12 -> {
            arg as SemanticsPropertyReceiver
            Unit
         }
         13 -> {
            arg as SemanticsPropertyReceiver
            Unit
         }
         14 -> {
            arg as SemanticsPropertyReceiver
            Unit
         }
         15 -> (arg as OptionEntry).key
         16 -> {
            (arg as NavArgumentBuilder).type = NavType.StringType
            Unit
         }
         17 -> {
            (arg as NavArgumentBuilder).type = NavType.StringType
            Unit
         }
         18 -> {
            val builder = arg as NavArgumentBuilder
            builder.type = NavType.StringType
            // Empty default value, marked as present
            builder.defaultValue = ""
            Unit
         }
         19 -> {
            (arg as NavArgumentBuilder).type = NavType.StringType
            Unit
         }
         20 -> {
            (arg as NavArgumentBuilder).type = NavType.StringType
            Unit
         }
         21 -> {
            (arg as NavArgumentBuilder).type = NavType.StringType
            Unit
         }
         22 -> {
            (arg as PopUpToBuilder).inclusive = false
            Unit
         }
         23 -> {
            (arg as NavOptionsBuilder).popUpTo("musteri/gonder", DispatchLambda(22) as PopUpToBuilder.() -> Unit)
            Unit
         }
         24 -> {
            (arg as PopUpToBuilder).inclusive = false
            Unit
         }
         25 -> {
            (arg as NavOptionsBuilder).popUpTo("musteri/gonder", DispatchLambda(24) as PopUpToBuilder.() -> Unit)
            Unit
         }
         26 -> {
            (arg as PopUpToBuilder).inclusive = false
            Unit
         }
         27 -> {
            (arg as NavOptionsBuilder).popUpTo("musteri/gonder", DispatchLambda(26) as PopUpToBuilder.() -> Unit)
            Unit
         }
         28 -> {
            (arg as PopUpToBuilder).inclusive = false
            Unit
         }
         else -> {
            (arg as NavOptionsBuilder).popUpTo("musteri/gonder", DispatchLambda(28) as PopUpToBuilder.() -> Unit)
            Unit
         }
      }
   }
}
