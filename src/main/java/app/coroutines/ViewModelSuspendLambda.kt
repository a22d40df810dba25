/*
 * Runs one of 23 suspend bodies on an untyped receiver, picked by an integer case number. Most
 * bodies follow the same steps on a view model's state flow: set a loading flag and clear the
 * error, call a repository, then copy either the data or the error message into the state. Other
 * bodies time a loading flag, sync widget receivers or a stored approval flag, collect or await a
 * flow or deferred, run a session or worker, or stop a hub connection. A caller must pair each
 * case number with a receiver of the matching type, because each body casts the receiver without
 * checking it.
 */
package app.coroutines

import android.content.Context
import android.util.Log
import app.binder.ActiveJobBinder
import app.compose.content.LeaderboardScreenState
import app.data.CourierRepositoryHolder
import app.delivery.ScreenCollector
import app.errors.ErrorKind
import app.expiry.MembershipManager
import app.hub.stopConnection
import app.logging.Logging
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.session.PendingSession
import app.session.SessionWorker
import app.signalr.HubSender
import app.token.TokenCollector
import app.token.TokenStateFlow
import app.widget.ListItemsSessionStarter
import app.widget.WidgetId
import app.widget.WidgetProviders
import com.microsoft.signalr.HubConnectionState
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.A4FiyatViewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import com.fentazo.sadecekurye.navigation.KuryeOnayViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

// Runs one of several coroutine bodies, chosen by caseId, against the given receiver.
internal class ViewModelSuspendLambda(private val caseId: Int, val receiver: Any) {

    /**
     * The scope argument is not passed on: each call builds a fresh instance from the same caseId
     * and receiver and runs its body, so the instance itself keeps no state between calls.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        ViewModelSuspendLambda(caseId, receiver).invokeSuspend()

    /**
     * Any caseId outside 0 to 22 falls through to the wallet branch at the end. A receiver of the
     * wrong type throws ClassCastException at the cast. Most branches return Unit, but case 2
     * returns the result of refresh() and case 14 returns the awaited value.
     */
    suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> {
            val vm = receiver as B4BasvuruDurumuViewModel
            val b = vm.uiState
            // The loading flag is set and the old error cleared before the fetch, so the screen
            // shows a spinner rather than a stale error while the request runs.
            b.update { it.copy(loading = true, error = null) }
            // A Loading result leaves the state as it is. An error is mapped through
            // ErrorKind.from together with the view model's initialized flag.
            when (val result = vm.repository.getOnboardingInfo()) {
                is Success -> b.update {
                    it.copy(
                        loading = false,
                        onboarding = result.data
                    )
                }

                is Loading -> {}

                is ErrorResult -> b.update {
                    it.copy(
                        loading = false,
                        error = ErrorKind.from(result.message, result.code, vm.initialized)
                    )
                }
            }
            Unit
        }

        1 -> {
            // The same Loading object is shown while the fetch runs and also reused if the
            // repository itself answers with Loading.
            val f1 = LeaderboardScreenState.Loading
            val vm = receiver as LeaderboardViewModel
            vm._uiState.value = vm._uiState.value.copy(content = f1)
            // The period is read from the state just written, and the page size is fixed at 20.
            val result = vm.repo.fetchLeaderboard(vm._uiState.value.period, 20)
            // The state is read again after the fetch, so changes made while it was suspended
            // survive and only the content is replaced.
            val value = vm._uiState.value
            val content: LeaderboardScreenState = when (result) {
                is Success -> LeaderboardScreenState.LoadedState(result.data)
                is Loading -> f1
                is ErrorResult -> LeaderboardScreenState.ErrorState(
                    result.message ?: "Hata"
                )
            }
            vm._uiState.value = value.copy(content = content)
            Unit
        }

        2 -> (receiver as CourierRepositoryHolder).api.refresh()

        3 -> {
            // After a fixed 3-second wait the searching flag is cleared; no request is made in
            // this branch.
            delay(3_000L)
            val vm = receiver as A1GonderiBaslatViewModel
            vm._uiState.update { it.copy(searching = false) }
            Unit
        }

        4 -> {
            val vm = receiver as A2AdresViewModel
            // The map center is read after the 400 ms wait, so the address is resolved for
            // wherever the center is at that moment.
            delay(400L)
            vm.resolveAddress(
                vm._uiState.value.centerLat,
                vm._uiState.value.centerLng
            )
            Unit
        }

        5 -> {
            val vm = receiver as A4FiyatViewModel
            val b = vm.uiState
            // The branches for cases 5, 6 and 7 only hold isLoading true for a fixed time (2.4 s,
            // 2.4 s and 2 s) and then clear it.
            b.update { it.copy(isLoading = true) }
            delay(2_400L)
            b.update { it.copy(isLoading = false) }
            Unit
        }

        6 -> {
            val vm = receiver as A6OdemeViewModel
            val b = vm.uiState
            b.update { it.copy(isLoading = true) }
            delay(2_400L)
            b.update { it.copy(isLoading = false) }
            Unit
        }

        7 -> {
            val vm = receiver as A8TakipViewModel
            val b = vm.uiState
            b.update { it.copy(isLoading = true) }
            delay(2_000L)
            b.update { it.copy(isLoading = false) }
            Unit
        }

        8 -> {
            val vm = receiver as KuryeOnayViewModel
            val onboarding = vm.complianceRepository.getOnboardingInfo()
            // The stored approval is touched only on a successful fetch. A failed fetch leaves
            // both the preference and the flow as they were.
            if (onboarding is Success) {
                val b = vm.preferenceStore
                val approved = onboarding.data.isApproved()
                val b1 = b.approvalStatus
                // The preference is written only when the value changes, and the flow is updated
                // after it, so both keep the same value. apply() writes to disk asynchronously.
                if (b1.value != approved) {
                    b.prefs.edit().putBoolean("courier_approved", approved).apply()
                    b1.value = approved
                }
            }
            // These two assignments run whatever the fetch returned.
            vm.approvalFlag.value = true
            vm.approved = false
            Unit
        }

        9 -> {
            val starter = receiver as ListItemsSessionStarter
            val id = WidgetId(starter.widgetId)
            // Starting the session can throw ClosedSendChannelException; that case is logged and
            // not rethrown.
            try {
                starter.startSession(id)
                Unit
            } catch (r: ClosedSendChannelException) {
                Log.e(
                    "GlanceRemoteViewService",
                    "Error when trying to start session for list items",
                    r
                )
            }
        }

        10 -> {
            val context = receiver as Context
            val providers = WidgetProviders(context)
            val packageName = context.packageName
            // Only providers declared by this app's own package are kept, reduced to a set of
            // class names, so duplicates collapse.
            val receivers = providers.appWidgetManager.installedProviders
                .filter { it.provider.packageName == packageName }
                .map { it.provider.className }
                .toSet()
            // updateData runs a read-modify-write on the DataStore, so the receiver set is merged
            // into the latest stored data.
            providers.dataStore.updateData { data -> providers.withReceivers(data, receivers) }
            Unit
        }

        11 -> {
            (receiver as Flow<*>).collect()
            Unit
        }

        12 -> {
            (receiver as PendingSession).start()
            Unit
        }

        13 -> {
            (receiver as SessionWorker).run()
            Unit
        }

        // await() returns the deferred's value or rethrows its failure.
        14 -> (receiver as Deferred<*>).await()

        15 -> {
            (receiver as ActiveJobBinder).invoke()
            Unit
        }

        16 -> {
            val activity = receiver as MainActivity
            val source = activity.tokenManager.connectionState
            // distinctUntilChanged drops a value equal to the one just before it, so the collector
            // sees only changes in the connection state.
            TokenStateFlow(source, 3).distinctUntilChanged()
                .collect(TokenCollector(ScreenCollector(activity, 5), 5))
            Unit
        }

        17 -> {
            val vm = receiver as ActiveJobViewModel
            val b = vm.uiState
            b.update { it.copy(isLoading = true, error = null) }
            when (val result = vm.orderRepository.getPendingOrders()) {
                is Success -> {
                    // The first pending order whose status is in activeStatuses is chosen; if none
                    // match, order is null.
                    val order = result.data.firstOrNull { it.status in ActiveJobViewModel.activeStatuses }
                    b.update {
                        it.copy(
                            isLoading = false,
                            order = order
                        )
                    }
                    // The snapshot is published after the UI state is updated, including when
                    // order is null.
                    vm.publishSnapshot(order)
                }
                is Loading -> {}

                is ErrorResult -> b.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
            }
            Unit
        }

        18 -> {
            val vm = receiver as JobsViewModel
            val b = vm.mutableState
            b.update { it.copy(isLoading = true, error = null) }
            // The page number is read after the loading update and sent with a fixed page size of
            // 10.
            val page = b.value.page
            val result = vm.jobsRepository.fetchJobs(page, 10)
            when (result) {
                is Success -> b.update {
                    // The job list is replaced, not appended. canLoadMore is true only on a full
                    // page: 10 items gives true, 7 gives false.
                    it.copy(
                        jobs = result.data,
                        isLoading = false,
                        canLoadMore = result.data.size >= 10
                    )
                }
                is Loading -> {}

                is ErrorResult -> b.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
            }
            Unit
        }

        19 -> {
            val vm = receiver as AuctionCourierViewModel
            val b = vm.uiState
            b.update { it.copy(isLoading = true, error = null) }
            // Only listings with status "open" are requested; on success the list replaces the
            // previous one.
            when (val res = vm.repo.listListings(status = "open")) {
                is Success -> b.update { it.copy(isLoading = false, listings = res.data) }
                is Loading -> {}

                is ErrorResult -> b.update {
                    it.copy(
                        isLoading = false,
                        error = res.message
                    )
                }
            }
            Unit
        }

        20 -> {
            val vm = receiver as CourierComplianceViewModel
            val b = vm.mutableState
            b.update { it.copy(isLoading = true, error = null) }
            when (val result = vm.complianceRepository.getOnboardingInfo()) {
                is Success -> b.update {
                    it.copy(
                        isLoading = false,
                        onboarding = result.data
                    )
                }
                is Loading -> {}

                is ErrorResult -> b.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }
            }
            Unit
        }

        21 -> {
            val vm = receiver as MembershipManager
            // This suspends for as long as the connection-state flow keeps emitting, passing each
            // value to the collector.
            vm.tokenManager.connectionState.collect(ScreenCollector(vm, 8))
            Unit
        }

        22 -> {
            val vm = receiver as HubSender
            try {
                // The connection is stopped only when it is in the CONNECTED state; any other
                // state skips the stop.
                if (vm.hubConnection?.connectionState == HubConnectionState.CONNECTED) {
                    vm.hubConnection?.let { stopConnection(it) }
                }
            } catch (e: Exception) {
                // A failure while stopping is logged and swallowed, so the reference below is
                // still cleared.
                Logging.logger.log()
            }
            // The reference is cleared in every case, so a later send finds no connection and
            // cannot reuse the old one.
            vm.hubConnection = null
            Unit
        }

        else -> {
            val vm = receiver as WalletViewModel
            val b = vm.uiState
            b.update {
                it.copy(
                    isLoading = true,
                    error = null
                )
            }
            // All four summary fields are copied in one update, so the screen never shows a mix of
            // old and new values.
            when (val result = vm.walletRepository.fetchSummary()) {
                is Success -> {
                    val summary = result.data
                    b.update {
                        it.copy(
                            balance = summary.balance,
                            totalDeliveries = summary.totalDeliveries,
                            rating = summary.rating,
                            recentTransactions = summary.recentTransactions,
                            isLoading = false
                        )
                    }
                    // The balance is published only after a successful fetch; an error publishes
                    // nothing.
                    vm.walletPublisher.publishWallet(summary.balance)
                }
                is Loading -> {}

                is ErrorResult -> b.update { it.copy(isLoading = false, error = result.message) }
            }
            Unit
        }
    }
}
