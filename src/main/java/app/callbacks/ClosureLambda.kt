/*
 * Routes one function object to many unrelated callbacks. The kind value picks a branch, and first
 * and second are the two values that branch captured. Each call casts them, together with the
 * caller's arg, to the types that branch expects. Branches write to the location queue database,
 * turn a location, uri or message into a coroutine launched in a view model's scope, react to
 * focus and keyboard events, remove a posted handler task, and fill lazy lists. A value of the
 * wrong type in any slot throws ClassCastException at its cast. Every branch returns Unit except
 * kind 9, which returns true, and any kind not listed runs the final else branch.
 */
package app.callbacks

import android.location.Location
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.customer.CoordinatorCallback
import app.customer.LocationSubmitTask
import app.dispatch.HandlerDispatcher
import app.emergency.EmergencyState
import app.entries.EntryListState
import app.items.ContentTypeSelector
import app.items.ItemRowContent
import app.keys.KeySelector
import app.pins.PinChipContent
import app.records.RecordListState
import app.resume.ResumeTask
import app.rows.RowContent
import app.tasks.ViewModelTask
import app.wallet.ui.BalanceCardItem
import app.wallet.ui.StatsRowItem
import app.wallet.ui.WalletScreenSlots
import app.wallet.ui.WalletUiState
import app.wallet.ui.dateFormatter
import com.google.android.gms.maps.model.Marker
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.WazePinType
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * kind, first and second are read-only, so one instance always runs the same branch with the same
 * captured values; only arg changes between calls.
 */
@Suppress("UNCHECKED_CAST")
class ClosureLambda(
   val kind: Int,
   val first: Any?,
   val second: Any?
) : (Any?) -> Any? {
   override fun invoke(arg: Any?): Any? {
      // index is the 1-based SQLite parameter position and is used only by kind 1; it starts at 1
      // because statement parameters are numbered from 1.
      var index = 1
      when (kind) {
         0 -> {
            // Kind 0 inserts one queued location through the connection passed as arg; a null
            // location writes nothing and still returns Unit.
            val dao = first as LocationQueueDao
            val location = second as QueuedLocation?
            val connection = arg as SQLiteConnection
            val adapter = dao.insertAdapter
            if (location != null) {
               // nullif(?, 0) turns a bound id of 0 into NULL, INSERT OR ABORT makes a constraint
               // violation fail the statement, and use closes the statement even when binding or
               // stepping throws.
               connection.prepare("INSERT OR ABORT INTO `konum_kuyrugu` (`id`,`enlem`,`boylam`,`dogruluk`,`hiz`,`yon`,`zamanMs`) VALUES (nullif(?, 0),?,?,?,?,?,?)").use { statement ->
                  adapter.bind(statement, location)
                  statement.step()
               }
            }
            return Unit
         }
         1 -> {
            // Kind 1 runs caller-supplied SQL once, binding each id to the next placeholder in
            // list order; for ids [5, 9] it binds 5 at position 1 and 9 at position 2, so sql
            // needs one placeholder per id.
            val sql = first as String
            val ids = second as List<Number>
            val connection = arg as SQLiteConnection
            val statement = connection.prepare(sql)
            try {
               for (id in ids) {
                  statement.bindLong(index, id.toLong())
                  index++
               }
               // A single step executes the statement and no rows are read back.
               statement.step()
            } finally {
               // The finally block closes the statement even if a bind or the step throws.
               statement.close()
            }
            return Unit
         }
         2 -> {
            val model = first as A1GonderiBaslatViewModel
            val coordinator = second as MusteriAkisKoordinatoru
            // Kind 2 handles a location lookup result: null reports the location as unavailable,
            // otherwise latitude and longitude are submitted from the view model's scope.
            val location = arg as Location?
            if (location == null) {
               model.onLocationUnavailable()
            } else {
               val latitude = location.latitude
               val longitude = location.longitude
               // The coordinator is wrapped with mode 0 here and handed to the submit task; kind 3
               // wraps the same coordinator type with 1.
               val callback = CoordinatorCallback(coordinator, 0)
               // Launching in viewModelScope ties the submit to the view model's lifetime, so it
               // is cancelled when that scope is cleared.
               model.viewModelScope.launch(
                  block = LocationSubmitTask(model, latitude, longitude, callback, null) as suspend CoroutineScope.() -> Unit
               )
            }
            return Unit
         }
         3 -> {
            val model = first as A3PaketViewModel
            val coordinator = second as MusteriAkisKoordinatoru
            // Kind 3 handles a picked uri; a null uri leaves the state untouched and launches
            // nothing.
            val uri = arg as Uri?
            val uriString: String? = uri?.toString()
            val callback = CoordinatorCallback(coordinator, 1)
            if (uriString != null) {
               // The state update runs before launch, so the changed flags are already set when
               // the task starts; copy receives its first two fields by position.
               model.uiState.update { it.copy(true, false) }
               model.viewModelScope.launch(
                  block = ViewModelTask(model, callback, uriString, null, 5) as suspend CoroutineScope.() -> Unit
               )
            }
            return Unit
         }
         4 -> {
            val focused = first as MutableState<Boolean>
            val onFocusLost = second as State<() -> Unit>
            // Kind 4 tracks focus in focused and fires onFocusLost only on a focused-to-unfocused
            // change: the events focused, unfocused, unfocused set the flag, then call the
            // callback once, then do nothing.
            val focusState = arg as FocusState
            if (focusState.isFocused) {
               focused.value = true
            } else if (focused.value) {
               focused.value = false
               // Reading onFocusLost.value at call time runs the latest callback held in the
               // State, not the one current when this object was built.
               onFocusLost.value.invoke()
            }
            return Unit
         }
         5 -> {
            val dispatcher = first as HandlerDispatcher
            val task = second as ResumeTask
            // Kind 5 ignores the throwable, which may be null, and in every case removes the
            // pending task from the dispatcher's handler.
            arg as Throwable?
            dispatcher.handler.removeCallbacks(task)
            return Unit
         }
         6 -> {
            val model = first as EmergencyViewModel
            val details = second as String
            val message = arg as String
            // Kind 6 launches a send only while isSending is false, so a message arriving during a
            // send is dropped rather than queued.
            if (!(model.state.value as EmergencyState).isSending) {
               model.viewModelScope.launch(
                  block = ViewModelTask(model, message, details, null, 16) as suspend CoroutineScope.() -> Unit
               )
            }
            return Unit
         }
         7 -> {
            val focusManager = first as FocusManager
            val model = second as RegisterViewModel
            arg as KeyboardActionScope
            // Focus is cleared before submit runs, so the keyboard action leaves the field first.
            focusManager.clearFocus()
            model.submit()
            return Unit
         }
         8 -> {
            val state = first as State<*>
            val callback = second as (Any?) -> Any?
            val scope = arg as LazyListScope
            // Kind 8 reads the state's current entries once while the list is built, then passes
            // their count, a key function, a content-type function and a row composable to items.
            val entries = (state.value as EntryListState).entries
            val keySelector = KeySelector(16)
            scope.items(
               entries.size,
               androidx.navigation.u_2(9, keySelector, entries) as (Int) -> Any,
               ContentTypeSelector(entries, 3) as (Int) -> Any?,
               composableLambdaInstance(-632812321, true, RowContent(entries, callback, 1)) as @Composable LazyItemScope.(Int) -> Unit
            )
            return Unit
         }
         9 -> {
            val model = first as MapViewModel
            val order = second as DeliveryOrder
            arg as Marker
            model.selectOrder(order)
            // Kind 9 selects the order tied to this marker and returns true, which tells the map
            // the click was consumed, so its default marker handling is skipped.
            return true
         }
         10 -> {
            val selectedType = first as WazePinType
            val callback = second as (Any?) -> Any?
            val scope = arg as LazyListScope
            // Kind 10 lists every WazePinType entry in declaration order; a null key lets the list
            // key items by position, and selectedType goes to each chip's content.
            val entries = WazePinType.entries
            scope.items(
               entries.size,
               null,
               androidx.concurrent.futures.p_2(entries, 8) as (Int) -> Any?,
               composableLambdaInstance(-632812321, true, PinChipContent(entries, selectedType, callback)) as @Composable LazyItemScope.(Int) -> Unit
            )
            return Unit
         }
         11 -> {
            val state = first as State<*>
            val label = second as String
            val scope = arg as LazyListScope
            // Kind 11 mirrors kind 8 for the record list, passing label to each row instead of a
            // callback.
            val records = (state.value as RecordListState).records
            val keySelector = KeySelector(20)
            scope.items(
               records.size,
               androidx.navigation.u_2(11, keySelector, records) as (Int) -> Any,
               ContentTypeSelector(records, 4) as (Int) -> Any?,
               composableLambdaInstance(-632812321, true, RowContent(records, label, 2)) as @Composable LazyItemScope.(Int) -> Unit
            )
            return Unit
         }
         12 -> {
            val model = first as WalletViewModel
            val state = second as State<*>
            val scope = arg as LazyListScope
            // Kind 12 emits items in a fixed order: the balance card, the stats row, the
            // transactions header, then exactly one of the loading item, the empty item, or one
            // row per transaction.
            scope.item(
               content = composableLambdaInstance(80489020, true, BalanceCardItem(state, model)) as @Composable LazyItemScope.() -> Unit
            )
            scope.item(
               content = composableLambdaInstance(-1922134299, true, StatsRowItem(state)) as @Composable LazyItemScope.() -> Unit
            )
            scope.item(content = WalletScreenSlots.transactionsHeader)
            val formatter: DateTimeFormatter = dateFormatter
            // Loading is checked first, so while isLoading is true the empty item never shows even
            // with no transactions; each check rereads state.value.
            if ((state.value as WalletUiState).isLoading) {
               scope.item(content = WalletScreenSlots.loadingItem)
            } else if ((state.value as WalletUiState).transactions.isEmpty()) {
               scope.item(content = WalletScreenSlots.emptyItem)
            } else {
               val transactions = (state.value as WalletUiState).transactions
               val keySelector = KeySelector(26)
               scope.items(
                  transactions.size,
                  androidx.navigation.u_2(12, keySelector, transactions) as (Int) -> Any,
                  ContentTypeSelector(transactions, 5) as (Int) -> Any?,
                  composableLambdaInstance(-632812321, true, ItemRowContent(transactions, 2)) as @Composable LazyItemScope.(Int) -> Unit
               )
            }
            return Unit
         }
         else -> {
            // The else branch takes a Boolean arg: false runs onDismiss then onFinish, true runs
            // only onFinish, and a non-Boolean throws at the cast.
            val onDismiss = first as State<() -> Unit>
            val onFinish = second as State<() -> Unit>
            if (!(arg as Boolean)) {
               onDismiss.value.invoke()
            }
            onFinish.value.invoke()
            return Unit
         }
      }
   }
}
