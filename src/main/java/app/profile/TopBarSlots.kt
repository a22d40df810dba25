package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

private val profileTitle: @Composable () -> Unit = { Text("Profilim") }
private val complianceTitle: @Composable () -> Unit = { Text("Kurye Uyum Merkezi") }
private val backArrow: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri") }

/** The profile screen's top bar title and back arrow, built once for the top bar slots. */
class ProfileScreenComposables private constructor() {
    companion object {
        @JvmField
        val title: ComposableLambda = composableLambdaInstance(74805430, false, profileTitle)

        @JvmField
        val navigationIconContent: ComposableLambda =
            composableLambdaInstance(-1639934982, false, backArrow)

        /** The label of the profile dialog's dismiss button (ScreenContentLambda kind 5). */
        @JvmField
        val textButtonContent: @Composable RowScope.() -> Unit = { Text("Vazgeç") }
    }
}

/** The courier compliance screen's top bar title and back arrow, built once for the top bar slots. */
class CourierComplianceScreenSlots private constructor() {
    companion object {
        @JvmField
        val title: ComposableLambda = composableLambdaInstance(1468799455, false, complianceTitle)

        @JvmField
        val navigationIconContent: ComposableLambda =
            composableLambdaInstance(1468799456, false, backArrow)
    }
}
