/*
 * Routes a single-argument UI callback to one of several view models or coordinators, chosen by
 * the integer id fixed at construction. invoke casts both the argument and the receiver to the
 * types the chosen branch expects, so an id paired with the wrong receiver or argument type fails
 * with a ClassCastException. Most branches write a sanitised copy of the input into the receiver's
 * uiState through update, often clearing the matching error field. A few also start work on the
 * receiver, such as cancelling and relaunching an address search or triggering code verification.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import app.auth2.LicenseClass
import app.coroutines2.AppCoroutine
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.A4FiyatViewModel
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Bound callbacks into the customer and courier view models; [id] selects the target.
class CallbackDispatcher(
    private val id: Int,
    private val receiver: Any?,
) : Function1<Any?, Any> {
    /**
     * Every branch ends in Unit; the Any return type only satisfies Function1. Any id outside 0 to
     * 28, including negatives, falls to the else branch and is treated as a password edit.
     */
    override fun invoke(value: Any?) : Any {
        return when (id) {
            0 -> {
                val input = value as ShipmentFilter
                val viewModel = (this.receiver as A10GonderilerimViewModel)
                val state = viewModel.uiState
                // Writes only when the chosen filter differs from the selected one, so re-tapping
                // the current filter leaves state untouched.
                if (state.value.selectedFilter != input) {
                    state.update { it.copy(selectedFilter = input) }
                }
                Unit
            }
            1 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                // The text is stored and any previous search error cleared before the length
                // check, so the saved-label lookup below reads the new searchText.
                state.update { it.copy(searchText = input, searchError = null) }
                val job = viewModel.inputJob
                // Cancelling the previous search job first means only the latest query's search
                // can finish and write results; a null job means none was running.
                job?.cancel(null)
                // Trimming means padded input counts by its real length: "ab " becomes "ab" (2
                // chars) and stays local, while " abc" becomes "abc" and launches a search.
                val query = input.trim()
                // Short queries show the saved addresses instead of a remote search.
                if (query.length < 3) state.update {
                    it.copy(
                        suggestions = viewModel.getSavedLabels(it.searchText.trim()),
                        isLoading = false,
                        noResults = false,
                    )
                }
                else viewModel.inputJob = viewModel.viewModelScope.launch(block = AppCoroutine(viewModel, query, null, 4))
                Unit
            }
            2 -> {
                val input = value as Boolean
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                // Gaining or losing focus refreshes the suggestions from the saved labels for the
                // current trimmed text, whatever its length, without touching isLoading or
                // noResults.
                state.update {
                    it.copy(
                        isSearchFocused = input,
                        suggestions = viewModel.getSavedLabels(it.searchText.trim()),
                    )
                }
                Unit
            }
            3 -> {
                val input = value as AddressSuggestion
                val viewModel = (this.receiver as A2AdresViewModel)
                val address = input.address
                // The location is set from the suggestion's coordinates before the search field is
                // reset, and the suggestion's address object is passed along with them.
                viewModel.setLocation(address.latitude, address.longitude, address)
                val state = viewModel.uiState
                state.update {
                    it.copy(
                        searchText = "",
                        suggestions = emptyList(),
                        noResults = false,
                    )
                }
                Unit
            }
            4 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                // City, district and building number are each cut to their first six characters,
                // so pasting "Westminster" keeps "Westmi"; unlike the search text, no error field
                // is cleared.
                state.update { it.copy(city = input.take(6)) }
                Unit
            }
            5 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                state.update { it.copy(district = input.take(6)) }
                Unit
            }
            6 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                state.update { it.copy(buildingNo = input.take(6)) }
                Unit
            }
            7 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                // Floor allows 40 characters, the note 200 and the receiver name 60; longer input
                // is silently truncated rather than rejected.
                state.update { it.copy(floor = input.take(40)) }
                Unit
            }
            8 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                state.update { it.copy(note = input.take(200)) }
                Unit
            }
            9 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                state.update {
                    it.copy(
                        receiverName = input.take(
                            60,
                        ),
                    )
                }
                Unit
            }
            10 -> {
                val input = value as String
                val viewModel = (this.receiver as A2AdresViewModel)
                // Keeps only digits, then strips a leading "90" and afterwards a leading "0", and
                // keeps at most ten: "+90 532 123 45 67" gives "905321234567", then "5321234567";
                // "0532 123 45 67" gives "05321234567", then "5321234567".
                val digits = buildString {
                    for (ch in input) {
                        if (ch.isDigit()) {
                            append(ch)
                        }
                    }
                }
                    .let { if (it.startsWith("90")) it.drop(2) else it }
                    .let { if (it.startsWith("0")) it.drop(1) else it }
                val state = viewModel.uiState
                state.update { it.copy(receiverPhone = digits.take(10)) }
                Unit
            }
            11 -> {
                val input = value as Boolean
                val viewModel = (this.receiver as A2AdresViewModel)
                val state = viewModel.uiState
                state.update { it.copy(isFavorite = input) }
                Unit
            }
            12 -> {
                val input = value as Boolean
                val coordinator = (this.receiver as MusteriAkisKoordinatoru)
                // The coordinator state is replaced only when the permission flag actually
                // changes; currentState is read twice, once to compare and once to copy.
                if (coordinator.currentState().hasLocationPermission != input) coordinator.updateState(coordinator.currentState().copy(hasLocationPermission = input))
                Unit
            }
            13 -> {
                val input = value as Boolean
                val viewModel = (this.receiver as A4FiyatViewModel)
                val state = viewModel.uiState
                // Writes to A4FiyatViewModel's own isFavorite, independent of the A2AdresViewModel
                // flag set by id 11.
                state.update { it.copy(isFavorite = input) }
                Unit
            }
            14 -> {
                val input = value as Boolean
                val coordinator = (this.receiver as MusteriAkisKoordinatoru)
                // Same compare-then-write as the location permission, here for the notification
                // permission flag.
                if (coordinator.currentState().hasNotificationPermission != input) coordinator.updateState(coordinator.currentState().copy(hasNotificationPermission = input))
                Unit
            }
            15 -> {
                val input = value as String
                val viewModel = (this.receiver as A5TelefonViewModel)
                val state = viewModel.uiState
                val current = state.value
                // While the state is locked, every edit is ignored and the code stays as it was.
                if (!current.isLocked) {
                    // Non-digits are dropped and the result capped at six: "12a34b567" gives
                    // "123456".
                    val filtered = input.filter { it.isDigit() }.take(6)
                    // Writing only on change keeps a repeated identical value from re-triggering
                    // verification; each accepted edit also clears the error dialog.
                    if (filtered != current.code) {
                        state.update {
                            it.copy(
                                code = filtered,
                                errorDialog = null,
                            )
                        }
                        // Verification starts as soon as the sixth digit arrives, after the state
                        // already holds the full code.
                        if (filtered.length == 6) viewModel.verifyCode()
                    }
                }
                Unit
            }
            16 -> {
                val input = value as String
                val viewModel = (this.receiver as A5TelefonViewModel)
                val state = viewModel.uiState
                // Every phone edit clears both the phone error and the status message, whatever
                // the new value.
                state.update { it.copy(phone = fa.l_2.v(input), phoneError = null, statusMessage = null) }
                Unit
            }
            17 -> {
                val input = value as Boolean
                val viewModel = (this.receiver as A5TelefonViewModel)
                val state = viewModel.uiState
                state.update { it.copy(termsAccepted = input) }
                Unit
            }
            18 -> {
                val input = value as String
                val viewModel = (this.receiver as A9TeslimViewModel)
                val state = viewModel.uiState
                // The rating is stored as the raw string with no parsing or range check.
                state.update { it.copy(rating = input) }
                Unit
            }
            19 -> {
                val input = value as Throwable
                val job = (this.receiver as e9.l1_2)
                job.j(input)
                Unit
            }
            20 -> {
                val tables = value as Set<*>
                val tracker = (this.receiver as j2.f_2)
                // The observer values are copied to a list while holding the lock and notified
                // after it is released, so the loop works on a snapshot.
                val observers = tracker.d.withLock { tracker.c.values.toList() }
                // Each registered observer is told which tables changed.
                for (observer in observers) {
                    (observer as j2.l_2).notifyByTableNames(tables)
                }
                Unit
            }
            21 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                // Digits only, capped at 11: "123 456 789 01" becomes "12345678901"; the matching
                // error is cleared even when the result is still incomplete.
                val digits = buildString {
                    for (ch in input) {
                        if (ch.isDigit()) {
                            append(ch)
                        }
                    }
                }.take(11)
                val state = viewModel.uiState
                state.update { it.copy(tcNo = digits, tcNoError = null) }
                Unit
            }
            22 -> {
                val input = value as LicenseClass
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                state.update { it.copy(licenseClass = input, licenseClassError = null) }
                Unit
            }
            23 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                // Model year keeps the first four digits: "2019a" gives "2019" and "20195" gives
                // "2019"; no error field is cleared here.
                val digits = buildString {
                    for (ch in input) {
                        if (ch.isDigit()) {
                            append(ch)
                        }
                    }
                }.take(4)
                val state = viewModel.uiState
                state.update { it.copy(modelYear = digits) }
                Unit
            }
            24 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                // Brand, model, name and surname are stored untrimmed and unfiltered; each edit
                // only clears that field's error.
                state.update { it.copy(brand = input, brandError = null) }
                Unit
            }
            25 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                state.update { it.copy(model = input, modelError = null) }
                Unit
            }
            26 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                // The phone here is kept as up to 11 raw digits, without the prefix stripping used
                // for the receiver phone in id 10.
                val digits = buildString {
                    for (ch in input) {
                        if (ch.isDigit()) {
                            append(ch)
                        }
                    }
                }.take(11)
                val state = viewModel.uiState
                state.update { it.copy(phone = digits, phoneError = null) }
                Unit
            }
            27 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                state.update { it.copy(name = input, nameError = null) }
                Unit
            }
            28 -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                state.update { it.copy(surname = input, surnameError = null) }
                Unit
            }
            else -> {
                val input = value as String
                val viewModel = (this.receiver as KuryeBasvuruViewModel)
                val state = viewModel.uiState
                // The password is stored as typed, with its error cleared.
                state.update { it.copy(password = input, passwordError = null) }
                Unit
            }
        }
    }
}
