/*
 * Runs one of nine short screen or resource actions as a coroutine body, chosen by an integer case
 * and applied to one stored argument. A launcher calls invoke with a scope, and start clones the
 * lambda through create and runs invokeSuspend on the clone at once. Every branch of invokeSuspend
 * returns Unit without suspending, so the coroutine finishes within that first call. The stored
 * argument must match the type create casts it to for its case, or create throws
 * ClassCastException before any work runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.coroutines

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController as k0_2
import ads.InterstitialAdManager
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Shared suspend lambda for several screens; [caseId] selects which body runs on [arg].
 */
class MultiCaseSuspendLambda(private val arg: Any?, value: Continuation<*>?, private val caseId: Int) :
    ContinuationImpl(value as Continuation<Any?>?),
    suspend (CoroutineScope) -> Unit {
    /**
     * Builds a fresh instance bound to the given completion, keeping arg and case; the scope
     * passed as value is not stored. Any case outside 0 to 7, negatives included, falls to the
     * else branch and becomes case 8, which runs the same branch in invokeSuspend.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> MultiCaseSuspendLambda(arg as B4BasvuruDurumuViewModel, completion, 0)
            1 -> MultiCaseSuspendLambda(arg as A10GonderilerimViewModel, completion, 1)
            2 -> MultiCaseSuspendLambda(arg as MusteriAkisKoordinatoru, completion, 2)
            3 -> MultiCaseSuspendLambda(arg as () -> Any?, completion, 3)
            4 -> MultiCaseSuspendLambda(arg as EmergencyViewModel, completion, 4)
            5 -> MultiCaseSuspendLambda(arg as InterstitialAdManager, completion, 5)
            6 -> MultiCaseSuspendLambda(arg as k0_2, completion, 6)
            7 -> MultiCaseSuspendLambda(arg as okhttp3.Cache, completion, 7)
            else -> MultiCaseSuspendLambda(arg as BugunViewModel, completion, 8)
        }
    }

    /**
     * The caller's continuation is handed over without dispatcher interception; since start
     * returns Unit rather than the suspended marker, invoke returns straight to the caller.
     */
    override suspend fun invoke(p1: CoroutineScope): Unit = suspendCoroutineUninterceptedOrReturn { p2 -> start(p1, p2) }

    /**
     * Each case clones via create so the run is tied to p2, then drives the clone with a success
     * Unit result; case 2, for example, clones, loads the coordinator's saved addresses and
     * returns Unit.
     */
    fun start(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        when (caseId) {
            0 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            1 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            2 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            3 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            4 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            5 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            6 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
            7 -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                // Unlike the other cases, case 7 returns what invokeSuspend gives back, which is
                // Unit in every branch.
                return newArg.invokeSuspend(Result.success(unit))
            }
            else -> {
                val newArg = create(p1, p2) as MultiCaseSuspendLambda
                val unit = Unit
                newArg.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }

    /**
     * The incoming result is ignored. Exceptions other than the IOException caught in case 7
     * propagate out through start to the caller of invoke.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                (arg as B4BasvuruDurumuViewModel).refresh()
            }
            1 -> {
                val viewModel = arg as A10GonderilerimViewModel
                // A load already in progress ends the run here; marking loading before refresh
                // makes a later call return early at this check.
                if (viewModel.uiState.value.loading) return Unit
                viewModel.uiState.update { it.copy(loading = true) }
                viewModel.refresh(force = true)
            }
            2 -> {
                val coordinator = arg as MusteriAkisKoordinatoru
                coordinator.loadSavedAddresses()
            }
            3 -> {
                (arg as () -> Any?).invoke()
            }
            4 -> {
                (arg as EmergencyViewModel).let { viewModel ->
                    val context = viewModel.getApplication<Application>()
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; without fine location
                    // the branch does nothing, and no permission is requested here.
                    val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION",
                    ) == 0
                    if (hasPermission) {
                        // The view model reads the newest known position into its state (and
                        // loads the earlier alerts), as the emergency sheet does on opening.
                        viewModel.initForAlarm()
                    }
                }
            }
            5 -> {
                (arg as InterstitialAdManager).loadAd()
            }
            6 -> {
                (arg as k0_2).navigateUp()
            }
            7 -> {
                // The image library's journaled disk cache is not on the class path; okhttp's
                // Cache (the same kind of cache) takes its place. flush trims it to its maximum
                // size, and okhttp rebuilds its journal itself once it holds 2000 redundant entries.
                val cache = arg as okhttp3.Cache
                // A closed cache is left alone and the case ends with Unit.
                if (cache.isClosed) return Unit
                // An IOException from flush is swallowed, so a failed flush still lets the
                // coroutine finish normally.
                try {
                    cache.flush()
                } catch (iOException: IOException) {
                }
            }
            else -> {
                val viewModel = arg as BugunViewModel
                // Once the first load is done, each run fetches the next page; before that, it
                // performs the initial fetch flagged as a pull-to-refresh.
                if (viewModel.uiState.value.initialLoadDone) {
                    viewModel.loadNextPage()
                } else {
                    viewModel.fetchOrders(viaPullToRefresh = true)
                }
            }
        }
        return Unit
    }
}
