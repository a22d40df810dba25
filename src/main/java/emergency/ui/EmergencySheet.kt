/*
 * Shows an emergency bottom sheet that offers either a hold-to-call-help panel or a confirmation
 * for an alert that is open. EmergencySheet collects the view model's uiState and runs
 * initForAlarm once. It then chooses a view from the current alarm. TriggerView keeps its own
 * description text and pressed flag, and a hold of 1600 ms passes the description through
 * onTrigger to model.trigger. The confirmation's button hands onDismiss and alarmId to
 * model.closeSheet instead of closing the sheet itself. Internal wrappers let other sheet content
 * reuse the two private views.
 */
package emergency.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.LocalSkTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import com.fentazo.sadecekurye.emergency.EmergencyViewModel
import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert
import kotlinx.coroutines.delay

/**
 * onDismiss goes both to the sheet's own dismiss request (swipe or scrim tap) and to closeSheet;
 * alarmId is only passed through to closeSheet and TriggerView.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmergencySheet(
    alarmId: String?,
    onDismiss: () -> Unit,
    model: EmergencyViewModel?,
)
{
    // Null takes the sheet's own view model.
    @Suppress("NAME_SHADOWING")
    val model = model ?: hiltViewModel<EmergencyViewModel>()
    // uiState is collected as Compose State, so each new value recomposes the sheet and can swap
    // the trigger view for the confirmation.
    val uiState by model.uiState.collectAsState()
    // Skipping the partially expanded state makes the sheet open straight to full height with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sadeTheme = LocalSkTheme.current
    val colors = sadeTheme.colors

    // The Unit key runs initForAlarm once each time the sheet enters composition, not on
    // recomposition; showing the sheet again runs it again.
    LaunchedEffect(Unit) { model.initForAlarm() }

    // The drag handle is a 40 by 5 dp bar whose 999 dp corner radius is larger than half its
    // height, so both ends come out fully round.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = colors.sheetContainer, contentColor = colors.secondaryText, dragHandle = { Box(modifier = Modifier.padding(vertical = 10.dp).size(width = 40.dp, height = 5.dp).background(colors.sheetHandle, RoundedCornerShape(999.dp))) })
    {
        // The navigation bar and keyboard padding keep the content, including the description
        // field, above the system bar and the on-screen keyboard.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding().padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally)
        {
            val alarm = uiState.alarm

            // An open alarm ("Open" or "Acknowledged") switches to the confirmation. A null alarm
            // or any other status keeps the hold-to-trigger view.
            if (alarm != null && alarm.isOpen)
            {
                // Closing goes through the view model with onDismiss and alarmId rather than
                // calling onDismiss directly.
                AlertSentView(alarm, { model.closeSheet(onDismiss, alarmId) })
            }
            else
            {
                // The lambda's argument is the description typed into TriggerView's text field,
                // possibly empty.
                TriggerView(uiState, alarmId) { model.trigger(it) }
            }

            Spacer(modifier = Modifier.height(22.dp))
            Spacer(modifier = Modifier.size(30.dp).align(Alignment.Start))
        }
    }
}

@Composable
private fun AlertSentView(alert: EmergencyAlert, onClick: () -> Unit)
{
    val sadeTheme = LocalSkTheme.current
    val colors = sadeTheme.colors

    Column(modifier = Modifier.fillMaxWidth().padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally)
    {
        Icon(imageVector = Icons.Outlined.CheckCircle, contentDescription = null, tint = colors.success, modifier = Modifier.size(72.dp))
        Text("Yardım yolda", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text("Operasyon ekibi bilgilendirildi. Telefonunu açık tut.", style = MaterialTheme.typography.bodyMedium, color = colors.primaryText)
        // takeLast(8) shows only the last eight characters of the id; an id of eight characters or
        // fewer is shown whole.
        Text("Alarm No: ${alert.id.takeLast(8)}", style = MaterialTheme.typography.labelSmall, color = colors.secondaryText)
        Text("Durum: ${alert.status}", style = MaterialTheme.typography.labelSmall, color = colors.secondaryText)
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(56.dp), shape = RoundedCornerShape(14.dp))
        {
            Text("SAKİNLEŞ", fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun TriggerView(state: EmergencyUiState, alarmId: String?, onTrigger: (String) -> Unit)
{
    // The description survives recomposition but is lost when TriggerView leaves composition, for
    // example when the sheet switches to the confirmation.
    val description = remember { mutableStateOf("") }
    val view = LocalView.current
    val sadeTheme = LocalSkTheme.current
    val colors = sadeTheme.colors

    Text("Yanlışlıkla basılmaması için 1,5 saniye basılı tut.", style = MaterialTheme.typography.bodyMedium, color = colors.primaryText)

    if (state.latitude != null && state.longitude != null)
    {
        // String.format uses the device's default locale, so the decimal separator follows it.
        // %.5f rounds to five places, so 41.0082376 shows as 41.00824.
        Text(String.format("Konumun: %.5f, %.5f", state.latitude, state.longitude), style = MaterialTheme.typography.labelSmall, color = colors.primaryText)
    }
    else
    {
        Text("Konumun alınıyor…", style = MaterialTheme.typography.labelSmall, color = colors.primaryText)
    }

    OutlinedTextField(value = description.value, onValueChange={ description.value = it}, label={Text("Sağlık Durumu / Açıklama (isteğe bağlı)")}, singleLine = false, maxLines = 2, modifier = Modifier.fillMaxWidth())

    if (state.message != null)
    {
        Text(state.message, color = colors.accent)
    }

    val pressed = remember { mutableStateOf(false) }

    // While pressed, progress runs linearly from 0 to 1 over 1600 ms, the same span as the delay,
    // so the bar fills just as the trigger fires; for example, it is half full at 800 ms. On
    // release it drains back to 0 in 200 ms.
    val progress by animateFloatAsState(targetValue = if (pressed.value) 1f else 0f, animationSpec = if (pressed.value) tween(1600, easing = LinearEasing) else tween(200), label = "pressProgress")

    // Restarts on every press/release; releasing early cancels the pending trigger
    LaunchedEffect(pressed.value)
    {
        if (pressed.value)
        {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            delay(1600L)
            onTrigger(description.value)
            // Resetting the flag after the trigger drains the bar and restarts the effect with
            // false, which does nothing, so one hold sends at most once.
            pressed.value = false
        }
    }

    // onPress sets the flag, suspends in tryAwaitRelease until the finger lifts or the gesture is
    // cancelled, then clears it. Holding past 1600 ms therefore triggers once, and the later
    // release only clears an already false flag.
    Box(modifier = Modifier.fillMaxWidth().height(80.dp).clip(RoundedCornerShape(40.dp)).background(colors.accent.copy(alpha = 0.15f)).pointerInput(Unit) { detectTapGestures(onPress = { pressed.value = true; tryAwaitRelease(); pressed.value = false }) })
    {
        // The fill's width is the progress fraction of the track, drawn under the centred label
        // because it comes first in the Box.
        Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(progress).background(colors.accent))

        Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically)
        {
            Icon(Icons.Outlined.Warning, null, tint = Color.White)
            // sending only changes the label; the box still takes presses while an alert is being
            // sent.
            val buttonText = if (state.sending) { "Gönderiliyor…" } else { "Basılı tut: YARDIM ÇAĞIR" }
            Text(buttonText, color = Color.White, fontWeight = FontWeight.ExtraBold)
        }
    }
}

/** The confirmation of a sent alert, for the sheet content built by EmergencySheetContent. */
@Composable
internal fun showAlertSent(alert: EmergencyAlert, onClick: () -> Unit) = AlertSentView(alert, onClick)

/** The hold-to-trigger view, for the sheet content built by EmergencySheetContent. */
@Composable
internal fun showTriggerView(state: EmergencyUiState, alarmId: String?, onTrigger: (String) -> Unit) =
    TriggerView(state, alarmId, onTrigger)

/** The hold-to-trigger view under the name the sheet's restart lambda calls. */
@Composable
internal fun EmergencyContent(state: EmergencyUiState, alarmId: String?, onTrigger: (String) -> Unit) =
    TriggerView(state, alarmId, onTrigger)
