package app.jobs.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents of the jobs board: top bar title and back icon (also read by the Java
 * top bar, ScreenSlotLambda 11/12) and the label of an active job's chip (JobCardContent).
 */
object JobsScreenSlots {
    @JvmField
    val title: @Composable () -> Unit = { Text("İş İlanları") }

    @JvmField
    val navigationIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val activeChipLabel: @Composable () -> Unit = { Text("Aktif") }
}
