package app.delivery

import app.bugun.screen.DailyState
import com.fentazo.sadecekurye.bugun.BugunViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The day screen's state as the view model holds it (written by the screen's actions). */
internal val BugunViewModel.state: MutableStateFlow<DailyState> get() = _state

/** Drops the error the day screen shows, with its code. */
fun BugunViewModel.clearError() {
    _state.update { it.copy(error = null, errorCode = null) }
}
