/*
 * Factory functions that return composable lambdas with their inputs captured, so callers can pass
 * them straight into content slots of screens and of the emergency widget.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.auth2.LoginState
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import androidx.glance.text.Text as GlanceText

object ScreenComposableLambda {

    /**
     * This builds Glance column content, so it uses the aliased Glance Text. The other factories
     * use the material3 Text, which belongs to Compose and not to Glance.
     */
    fun emergencyLabels(emergencyColor: ColorProvider): @Composable ColumnScope.() -> Unit = {
        // Sabit yardım rozeti metinleri.
        GlanceText(
            text = "ACİL",
            style = TextStyle(
                color = emergencyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        GlanceText(
            text = "YARDIM",
            style = TextStyle(
                color = emergencyColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        GlanceText(
            text = "Bas → SOS",
            style = TextStyle(
                color = emergencyColor,
                fontSize = 11.sp,
            ),
        )
    }

    /**
     * Each chip tap passes the chip's own domain string to validateForm on the given view model.
     */
    fun domainChip(state: KuryeBasvuruViewModel): @Composable (String) -> Unit = { domain ->
        AssistChip(
            onClick = { state.validateForm(domain) },
            label = { Text(domain) },
        )
    }

    /**
     * The label reads loginState.value inside the lambda, so it recomposes when the state changes.
     * It offers the opposite mode, e.g. phoneMode true shows the e-mail option.
     */
    fun loginModeLabel(loginState: State<LoginState>): @Composable RowScope.() -> Unit = {
        val target = loginState.value
        val label = if (target.phoneMode) "E-posta ile giriş yap" else "Telefonla giriş yap"
        Text(
            text = label,
            fontSize = 14.sp,
        )
    }

    /**
     * The re-upload wording appears only when the onboarding is rejected.
     */
    fun documentsButtonLabel(progress: CourierOnboarding): @Composable RowScope.() -> Unit = {
        val label = if (progress.isRejected) "Belgeleri Yeniden Yükle" else "Belgelerimi Yönet"
        Text(text = label)
    }
}
