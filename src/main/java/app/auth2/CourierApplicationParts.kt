/*
 * Runs the four-step courier application form. Extension functions on the view model turn each
 * user edit into an updateState copy, and most of them also clear that field's error. nextStep
 * checks only the current step's fields before it advances. The composables draw the steps, menus,
 * chips and buttons from the collected state. The steps run from 1 to 4, and on step 4 the form is
 * submitted instead of checked. Each change goes from a composable's callback to an extension,
 * through updateState into uiState, and back to the screen as recomposed state.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.LocalSkTheme
import auth.nfc.ClickHandler
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import kotlinx.coroutines.flow.StateFlow

// ─── The view model's form actions, as the application screen binds them ─────────────────────

/** The form state under the name the screen collects. */
val KuryeBasvuruViewModel.uiStateFlow: StateFlow<KuryeBasvuruState> get() = uiState

/**
 * Each setter stores the raw value and drops the matching error, so a message that nextStep showed
 * goes away as soon as the user edits that field; nothing is checked again until the next
 * nextStep.
 */
fun KuryeBasvuruViewModel.onAdChange(value: String) = updateState { it.copy(firstName = value, firstNameError = null) }
fun KuryeBasvuruViewModel.onSoyadChange(value: String) = updateState { it.copy(lastName = value, lastNameError = null) }
fun KuryeBasvuruViewModel.onTelefonChange(value: String) = updateState { it.copy(phone = value, phoneError = null) }
/**
 * Only the e-mail is trimmed on entry, so leading or trailing spaces never reach validation or the
 * domain chips.
 */
fun KuryeBasvuruViewModel.onEmailChange(value: String) = updateState { it.copy(email = value.trim(), emailError = null) }
fun KuryeBasvuruViewModel.onSehirChange(value: String) = updateState { it.copy(city = value, cityError = null) }
fun KuryeBasvuruViewModel.onIlceChange(value: String) = updateState { it.copy(district = value, districtError = null) }

/** Digits only, at most 11 (a T.C. kimlik numarası). A changed number must be read over NFC again. */
fun KuryeBasvuruViewModel.onTcKimlikChange(value: String) = updateState {
    // Example: "123 45-678901234" keeps the digits "12345678901234", and take(11) gives
    // "12345678901"; a longer paste is cut, not refused.
    val tckn = value.filter { ch -> ch.isDigit() }.take(11)
    // The verification survives only if it was already true and the filtered number equals the
    // stored one. A keystroke that filters away (a letter, a 12th digit) keeps it, while any real
    // change clears it.
    it.copy(tcKimlikNo = tckn, tcKimlikNoError = null, nfcVerified = it.nfcVerified && tckn == it.tcKimlikNo)
}

fun KuryeBasvuruViewModel.selectEhliyetSinifi(value: LicenseClass) = updateState { it.copy(licenseClass = value, licenseClassError = null) }

/** A year: digits only, at most 4. */
fun KuryeBasvuruViewModel.onEhliyetYiliChange(value: String) = updateState { it.copy(licenseYear = value.filter { ch -> ch.isDigit() }.take(4)) }

/** Replaces what follows the @ with [domain] (which carries its own @): "ali@gm" + "@gmail.com" gives "ali@gmail.com". */
fun KuryeBasvuruViewModel.insertEmailDomain(domain: String) = ProfileUpdateAction(this, domain, 1).invoke()

/**
 * Toggling in either direction clears the consent error; whether an unchecked box is an error is
 * left to validateForm.
 */
fun KuryeBasvuruViewModel.onKvkkOnayChange(checked: Boolean) = updateState { it.copy(kvkkConsent = checked, kvkkApprovedError = null) }

/** The P1 certificate. */
fun KuryeBasvuruViewModel.onDocumentPicked(context: Context, uri: Uri) =
    updateState { it.copy(documentFile = uri, documentFileName = queryFileName(context, uri), documentFileError = null) }

/**
 * Stores the URI together with the display name that queryFileName reads through the context.
 * Picking again replaces both and clears the error.
 */
fun KuryeBasvuruViewModel.onLicenseFrontPicked(context: Context, uri: Uri) =
    updateState { it.copy(licenseFront = uri, licenseFrontName = queryFileName(context, uri), licenseFrontError = null) }

/**
 * Same as the front side, for the back image of the licence.
 */
fun KuryeBasvuruViewModel.onLicenseBackPicked(context: Context, uri: Uri) =
    updateState { it.copy(licenseBack = uri, licenseBackName = queryFileName(context, uri), licenseBackError = null) }

/** The identity card answered over NFC. */
fun KuryeBasvuruViewModel.onNfcVerified() = updateState { it.copy(nfcVerified = true) }

/**
 * Goes on to the next step when the current step's fields are valid, and otherwise shows their
 * errors. The last step sends the application ([KuryeBasvuruViewModel.submit]).
 */
fun KuryeBasvuruViewModel.nextStep() {
    // The step is read once before the update, so the step that is checked and the step that is
    // advanced from are the same value.
    val step = uiState.value.step
    // At step 4 or later, validateForm is not run here; the call goes straight to submit.
    if (step >= 4) { submit(); return }
    // validateForm checks the whole form, but only the current step's entries are used below.
    // Empty fields from later steps therefore never block an earlier step.
    val e = KuryeBasvuruViewModel.validateForm(uiState.value)
    // Step 1 gathers the personal and location fields, step 2 the identity, vehicle and licence
    // class, and step 3 (the else branch) the three files. The consent error appears in none of
    // these lists.
    val stepErrors = when (step) {
        1 -> listOf(e.firstName, e.lastName, e.phone, e.email, e.city, e.district)
        2 -> listOf(e.tcKimlikNo, e.vehicleType, e.licenseClass)
        else -> listOf(e.licenseFront, e.licenseBack, e.documentFile)
    }
    // The current step's error fields are always rewritten, which also clears stale messages for
    // fields that are now valid. The step goes up only when every one of that step's errors is
    // null. Example: on step 2 with a valid number and class but no vehicle type, vehicleTypeError
    // is set and the step stays 2.
    updateState {
        when (step) {
            1 -> it.copy(firstNameError = e.firstName, lastNameError = e.lastName, phoneError = e.phone,
                emailError = e.email, cityError = e.city, districtError = e.district)
            2 -> it.copy(tcKimlikNoError = e.tcKimlikNo, vehicleTypeError = e.vehicleType, licenseClassError = e.licenseClass)
            else -> it.copy(licenseFrontError = e.licenseFront, licenseBackError = e.licenseBack, documentFileError = e.documentFile)
        }.let { s -> if (stepErrors.all { err -> err == null }) s.copy(step = step + 1) else s }
    }
}

/**
 * Going back never goes below 1 and leaves the entered values and errors as they are. Example:
 * from step 1, (1 − 1) rises to 1.
 */
fun KuryeBasvuruViewModel.previousStep() = updateState { it.copy(step = (it.step - 1).coerceAtLeast(1)) }

// ─── Pieces of the form ───────────────────────────────────────────────────────────────────────

/** The form: progress, the current step and the back / next (send on the last step) buttons. */
@Composable
fun KuryeBasvuruScreenContent(
    modifier: Modifier,
    viewModel: KuryeBasvuruViewModel,
    state: KuryeBasvuruState,
    showNfc: MutableState<Boolean>,
) {
    // The whole form scrolls as one column, so a long step and the button row below it share a
    // single scroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        stepProgress(state.step)
        Spacer(Modifier.height(16.dp))
        // Any step other than 1 to 3 shows the summary, which matches nextStep's treatment of step
        // 4 as the send step.
        when (state.step) {
            1 -> personalInfoStep(state, viewModel)
            // Only the identity step gets a scan action, and it is built around the showNfc flag
            // that the caller owns.
            2 -> identityVehicleStep(state, viewModel, onScan = ClickHandler(showNfc, 7))
            3 -> documentsStep(state, viewModel)
            else -> summaryStep(state, viewModel)
        }
        // Shown below whichever step is current, for as long as the state carries a submit error.
        if (state.submitError != null) {
            Spacer(Modifier.height(8.dp))
            Text(state.submitError, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Step 1 has no back button, so the next button fills the whole row through its
            // weight.
            if (state.step > 1) {
                OutlinedButton(onClick = { viewModel.previousStep() }, modifier = Modifier.weight(1f), enabled = !state.isSubmitting) {
                    Text("Geri")
                }
            }
            // Both buttons are disabled while a send is running, so no second submit or step
            // change can start mid-send; the spinner takes the label's place meanwhile.
            Button(onClick = { viewModel.nextStep() }, modifier = Modifier.weight(1f), enabled = !state.isSubmitting) {
                if (state.isSubmitting) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                } else {
                    // The label changes to the send text on step 4, the same point at which
                    // nextStep calls submit.
                    Text(if (state.step < 4) "İleri" else "Başvuruyu Gönder")
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun applicationTopBar(onBack: () -> Unit) {
    // The back arrow only calls onBack; it does not change the form's step.
    TopAppBar(
        title = { Text("Kurye Başvurusu") },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri") }
        },
    )
}

@Composable
fun fieldLabelText(text: String) {
    Text(text)
}

/** Licence class menu: the read-only field that opens it and one item per class offered. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropdownMenuContent(
    value: LicenseClass?,
    expanded: MutableState<Boolean>,
    error: String?,
    options: List<LicenseClass>,
    onValueChange: (LicenseClass) -> Unit,
) {
    // The field only displays the current choice. With readOnly set and an empty onValueChange,
    // typing never edits it, and menuAnchor ties it to the surrounding menu box. A null value
    // shows an empty field, and a null error removes both the supporting text and the error
    // colour.
    OutlinedTextField(
        value = value?.label ?: "",
        onValueChange = {},
        readOnly = true,
        label = { Text("Ehliyet Sınıfı *") },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, null) },
        supportingText = error?.let { { Text(it) } },
        isError = error != null,
        singleLine = true,
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, true).fillMaxWidth(),
    )
    // Both dismissing and choosing set expanded to false. A choice is reported through
    // onValueChange before the menu closes.
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        options.forEach { option ->
            DropdownMenuItem(
                text = { Text(option.label) },
                onClick = {
                    onValueChange(option)
                    expanded.value = false
                },
            )
        }
    }
}

/** City menu: the read-only field that opens it and one item per city. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.CityDropdownContent(
    value: String,
    expanded: MutableState<Boolean>,
    error: String?,
    onValueChange: (String) -> Unit,
) {
    // The same read-only anchor as the licence menu, but the value is a plain string and a
    // placeholder is given.
    OutlinedTextField(
        value = value,
        onValueChange = {},
        readOnly = true,
        label = { Text("Şehir *") },
        placeholder = { Text("Seç") },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, null) },
        supportingText = error?.let { { Text(it) } },
        isError = error != null,
        singleLine = true,
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable, true).fillMaxWidth(),
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        // The items come from FormOptions.Cities in its own order; unlike the licence menu, no
        // option list is passed in.
        FormOptions.Cities.forEach { city ->
            DropdownMenuItem(
                text = { Text(city) },
                onClick = {
                    onValueChange(city)
                    expanded.value = false
                },
            )
        }
    }
}

/** One day of the week the courier can work; selected days are sent as availability. */
@Composable
fun weekdaySelector(day: String, selected: Boolean, onToggle: () -> Unit) {
    // The caller owns the selection; the chip only shows it and reports taps through onToggle.
    FilterChip(selected = selected, onClick = onToggle, label = { Text(day) })
}

/** A chip that completes the e-mail with [domain]. */
@Composable
fun ComposeCallLambda(domain: String, onInsert: (String) -> Unit) {
    // The chip hands its own domain to onInsert, so one callback can serve every domain chip.
    AssistChip(onClick = { onInsert(domain) }, label = { Text(domain, style = MaterialTheme.typography.labelSmall) })
}

/** Progress of a 1-based step out of four. */
fun Int.asProgress(): Float = (this / 4f).coerceIn(0f, 1f)

/**
 * A lowercase wrapper that forwards to SuccessScreenContent with the same arguments.
 */
@Composable
fun successScreenContent(email: String, onContinue: () -> Unit) = SuccessScreenContent(email, onContinue)

/**
 * Reads the current theme from LocalSkTheme and draws the hint inside the caller's column.
 */
@Composable
fun ColumnScope.documentsHintContent() = DocumentsHintContent(LocalSkTheme.current)(this)

/**
 * Builds the documents content from the state, view model and context, then draws it inside the
 * caller's column.
 */
@Composable
fun ColumnScope.documentsStepContent(state: KuryeBasvuruState, viewModel: KuryeBasvuruViewModel, context: Context) =
    DocumentsStepContent(state, viewModel, context)(this)

/**
 * Only nfcVerified comes from scanned; a new state with every other field at its default is built
 * just to feed the button.
 */
@Composable
fun RowScope.identityCardButtonContent(scanned: Boolean) =
    IdentityCardButtonContent(KuryeBasvuruState(nfcVerified = scanned))(this)

/** The NFC sheet's verified callback: marks the identity as read and closes the sheet. */
class NfcVerifiedHandler(
    private val kind: Int,
    private val viewModel: KuryeBasvuruViewModel,
    private val sheet: MutableState<Boolean>,
) : () -> Unit {
    // The view model is marked as verified first, then the sheet flag is cleared so the sheet
    // closes.
    override fun invoke() {
        viewModel.onNfcVerified()
        sheet.value = false
    }
}

/** A composable body that its class draws with [invoke]; [S] is the layout scope it runs in. */
interface ComposableFun<S> {
    /**
     * Implementations draw inside the scope S that their caller provides; invoke itself takes no
     * scope parameter.
     */
    @Composable
    operator fun invoke()
}

/** The label of the chip beside the licence heading. */
fun LicenseChipLabel(): @Composable () -> Unit = { Text("Zorunlu") }
