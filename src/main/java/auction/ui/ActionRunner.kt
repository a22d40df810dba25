/*
 * Runs one of several no-argument actions chosen by an integer tag, casting the untyped target to
 * the type that tag expects. A target of the wrong type throws ClassCastException. Because the
 * class is a function object, one instance can serve as a remembered click handler.
 */
package auction.ui

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.viewModelScope
import app.core.RootComponent
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActionRunner(val target: Any?, val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val vm = target as AuctionCourierViewModel
                // Clears errorMessage in the view-model state, as when the error row's dismiss
                // button is pressed.
                vm.state.update { it.copy(errorMessage = null) }
            }
            1 -> {
                val vm = target as CourierComplianceViewModel
                // Takes the state once, so the value submitted is the same one that passed
                // canSubmit.
                val value = vm.state.value
                if (value.canSubmit()) {
                    vm.viewModelScope.launch { vm.submit(value) }
                }
                Unit
            }
            2 -> (target as () -> Unit).invoke()
            3 -> {
                val vm = target as ProfileViewModel
                vm.viewModelScope.launch { vm.refresh() }
                Unit
            }
            4 -> {
                val config = target as u2.i_2
                val name = config.h
                val helper: SQLiteOpenHelper
                // With a name and the flag j set, the database file goes under noBackupFilesDir by
                // absolute path; otherwise the name is passed through unchanged.
                if (name != null && config.j) {
                    val file = File(config.g.noBackupFilesDir, name)
                    helper = u2.h_2(config.g, file.absolutePath, u2.d_2(0), config.i, config.k)
                } else {
                    helper = u2.h_2(config.g, config.h, u2.d_2(0), config.i, config.k)
                }
                helper.setWriteAheadLoggingEnabled(config.m)
                helper
            }
            // Returns an empty string when no token is available.
            5 -> (target as ChatViewModel).tokenManager.getToken() ?: ""
            6 -> {
                val vm = target as CreatePostViewModel
                val value = vm.state.value
                // Blank content, whether empty or whitespace only, is never published.
                if (!value.content.isBlank()) {
                    vm.viewModelScope.launch { vm.publish(value) }
                }
                Unit
            }
            else -> (target as RootComponent).holder.configState.value
        }
    }
}
