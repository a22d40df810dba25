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
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Shared suspend lambda for several screens; [caseId] selects which body runs on [arg].
 */
class MultiCaseSuspendLambda(private val arg: Any?, value: Continuation<*>?, private val caseId: Int) :
    SuspendLambda(2, value as Continuation<Any?>?),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Builds a fresh instance for the same case and ignores the scope passed in. The cast fails
     * with ClassCastException if arg is not the type this case expects.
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
            7 -> MultiCaseSuspendLambda(arg as t3.d_2, completion, 7)
            else -> MultiCaseSuspendLambda(arg as BugunViewModel, completion, 8)
        }
    }

    /**
     * Each call runs on a new instance from create, so separate launches share no state.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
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
     * The result is ignored and no body suspends, so this always returns Unit and never
     * COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                (arg as B4BasvuruDurumuViewModel).refresh()
            }
            1 -> {
                val viewModel = arg as A10GonderilerimViewModel
                // The flag is set before refresh, so a second trigger arriving meanwhile returns
                // early instead of starting an overlapping refresh.
                if (viewModel.isLoading) return Unit
                viewModel.isLoading = true
                viewModel.refresh(manual = true)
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
                    // A result of 0 means PERMISSION_GRANTED. Without fine location nothing is
                    // collected, and the stored GPS values stay as they were.
                    val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.ACCESS_FINE_LOCATION",
                    ) == 0
                    if (hasPermission) {
                        // Collecting in viewModelScope keeps updates coming after this lambda
                        // returns and stops them when the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.getLocationUseCase().collect { loc ->
                                val lat2 = loc.latitude
                                val lng2 = loc.longitude
                                viewModel.gpsLatitude = lat2
                                viewModel.gpsLongitude = lng2
                            }
                        }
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
                val cache = arg as t3.d_2
                // All checks and writes below run under the lock on cache.n, so they do not
                // interleave with other holders of that lock.
                synchronized(cache.n) {
                    if (!cache.s || cache.t) return Unit
                    // Each step records its own IOException flag, so a failure in d0 does not skip
                    // the threshold check below.
                    try {
                        cache.d0()
                    } catch (iOException: IOException) {
                        cache.u = true
                    }
                    try {
                        // f0 only runs once p reaches 2000. For example, 1999 skips it and 2000
                        // runs it.
                        if (cache.p >= 2000) {
                            cache.f0()
                        }
                    } catch (iOException2: IOException) {
                        cache.v = true
                        cache.q = la.b_2.b(la.g_2())
                    }
                }
            }
            else -> {
                val viewModel = arg as BugunViewModel
                // Before the first load has finished, a full refresh runs instead of paging.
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
