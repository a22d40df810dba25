/*
 * Renders a four-step courier application form in Compose, driven by the state flow of
 * KuryeBasvuruViewModel. applicationScreen collects that state and shows either the success screen
 * or a Scaffold around KuryeBasvuruScreenContent, with an NFC scan sheet layered on top when
 * requested. Each step composable reads field values and error strings from KuryeBasvuruState and
 * sends every edit back through a view-model method reference, so the form keeps no field values
 * of its own. The only local state is dropdown expansion and NFC sheet visibility. The shared
 * helpers give every step the same error handling: a non-null error string marks the control and
 * is shown beneath it.
 */
package app.auth2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth2.applicationTopBar as ScreenSlotLambda
import app.auth2.NfcVerifiedHandler as UiActionHandler
import app.auth2.fieldLabelText as FieldLabelContent
import app.theme.LocalSkTheme
import app.ui.components.DocumentSourceSheet
import app.ui.components.rememberDocumentSourcePicker
import auth.nfc.ClickHandler
import auth.nfc.NfcScanSheet
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import emergency.ui.StateSetterLambda

// ─── Top-level Screen ─────────────────────────────────────────────────────────

@Composable
fun applicationScreen(
    onBack: () -> Unit,
    onFinish: () -> Unit = onBack,
    viewModel: KuryeBasvuruViewModel = hiltViewModel(),
    modifier: Modifier? = null,
    paddingValues: PaddingValues? = null,
) {
    // Reading through the delegate means every access sees the latest emission, and each new state
    // recomposes the whole screen.
    val state by viewModel.uiStateFlow.collectAsState()
    // Plain remember keeps the flag across recompositions only, so the sheet closes if the screen
    // leaves composition. The same MutableState object goes to the content and to both sheet
    // handlers, so any of them can open or close the sheet.
    val showNfc = remember { mutableStateOf(false) }

    // Once the view model reports a submission, the early return below skips the Scaffold and the
    // NFC sheet entirely.
    if (state.submitted) {
        successScreen(
            email = state.email,
            onContinue = onFinish,
        )
        // onContinue maps to onFinish, which defaults to onBack when the caller gives no separate
        // finish action.
        return
    }

    // A null modifier falls back to Modifier and null padding to zero padding, so callers may omit
    // both. The Scaffold's own inner padding is then applied to the content.
    Scaffold(
        modifier = (modifier ?: Modifier).padding(paddingValues ?: PaddingValues(0.dp)),
        topBar = {
            ScreenSlotLambda(onBack = onBack)
        },
    ) { padding ->
        KuryeBasvuruScreenContent(
            modifier         = Modifier.padding(padding),
            viewModel        = viewModel,
            state            = state,
            showNfc = showNfc,
        )
    }

    // The sheet is composed outside the Scaffold and only while the flag is true. Setting the flag
    // to false removes the sheet on the next recomposition.
    if (showNfc.value) {
        NfcScanSheet(
            ClickHandler(showNfc, 1),
            UiActionHandler(14, viewModel, showNfc),
            null,
        )
    }
}

// ─── Form Composables ─────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cityDropdown(
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
) {
    // Expansion is local UI state, separate from the view model, so it resets to closed whenever
    // the dropdown leaves composition.
    val expanded = remember { mutableStateOf(false) }

    // The Boolean state is cast to MutableState<Any?> so it can be passed to StateSetterLambda as
    // its parameter requires.
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = StateSetterLambda(@Suppress("UNCHECKED_CAST") (expanded as MutableState<Any?>), 2)) {
        CityDropdownContent(value, expanded, error, onValueChange)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun licenseClassDropdown(
    selectedVehicle: VehicleType,
    value: LicenseClass?,
    onValueChange: (LicenseClass) -> Unit,
    error: String?,
) {
    // Licence classes offered per vehicle type, chosen by its ordinal
    val options = when (selectedVehicle.ordinal) {
        // The choice depends on enum position, not on names. Ordinal 1 gets three A-family
        // classes, ordinals 2 and 3 get only B, and any other ordinal gets an empty menu.
        // Reordering the VehicleType entries therefore changes which classes appear.
        1    -> listOf(LicenseClass.A, LicenseClass.A1, LicenseClass.A2)
        2, 3 -> listOf(LicenseClass.B)
        else -> emptyList()
    }
    val expanded = remember { mutableStateOf(false) }

    // Same expansion wiring as cityDropdown, here with 1 as the second argument.
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = StateSetterLambda(@Suppress("UNCHECKED_CAST") (expanded as MutableState<Any?>), 1)) {
        DropdownMenuContent(value, expanded, error, options, onValueChange)
    }
}

/**
 * Shared text field. A non-null error both turns on isError and becomes the supporting text, and a
 * null placeholder leaves that slot out entirely. fillMaxWidth is chained after the caller's
 * modifier, so a field given weight(1f) in a Row fills its weighted share.
 */
@Composable
fun labeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    error: String? = null,
    keyboardOptions: KeyboardOptions,
) {
    OutlinedTextField(
        value          = value,
        onValueChange  = onValueChange,
        modifier       = modifier.fillMaxWidth(),
        label          = { FieldLabelContent(text = label) },
        placeholder    = placeholder?.let { { FieldLabelContent(text = it) } },
        supportingText = error?.let { { FieldLabelContent(text = it) } },
        isError        = error != null,
        keyboardOptions = keyboardOptions,
        singleLine     = true,
    )
}

@Composable
fun sectionTitle(text: String) {
    Text(
        text  = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun filePickerCard(
    modifier: Modifier,
    title: String,
    subtitle: String? = "JPG / PNG / PDF",
    fileName: String?,
    error: String?,
    spacious: Boolean = false,
    onDocumentPicked: (Uri) -> Unit,
) {
    // The callback drops a null URI, as when the pick is cancelled, so onDocumentPicked only ever
    // receives a real document.
    val picker = rememberDocumentSourcePicker { uri: Uri? -> if (uri != null) onDocumentPicked(uri) }
    DocumentSourceSheet(picker, title = title)

    val skTheme = LocalSkTheme.current
    // fileName is checked first. With both fileName and error set, the border and background use
    // the success colours, while the error text below is still shown.
    val borderColor = when {
        fileName != null -> skTheme.colors.success
        error != null    -> MaterialTheme.colorScheme.error
        else             -> MaterialTheme.colorScheme.outline
    }
    val backgroundColor = when {
        fileName != null -> skTheme.colors.success.copy(alpha = 0.12f)
        error != null    -> MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
        else             -> MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f)
    }

    // animateContentSize smooths the height change when the error line appears or disappears.
    Column(modifier.animateContentSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .border(2.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable { picker.show() }
                .padding(horizontal = 8.dp, vertical = if (spacious) 24.dp else 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector        = if (fileName != null) Icons.Filled.CheckCircle else Icons.Filled.UploadFile,
                contentDescription = null,
                tint               = if (fileName != null)
                    skTheme.colors.success
                else
                    MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(6.dp))
            // Once a file is chosen its name replaces the title, and the icon above switches to
            // the check mark.
            Text(
                text       = fileName ?: title,
                style      = MaterialTheme.typography.bodySmall,
                textAlign  = TextAlign.Center,
                fontWeight = if (fileName != null) FontWeight.Medium else FontWeight.Normal,
            )
            if (subtitle != null) {
                Spacer(Modifier.height(2.dp))
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        if (error != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                error,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Lays items out as fixed-width grid rows. chunked rejects an itemsPerRow of zero or less, so
 * callers must pass a positive count.
 */
@Composable
fun <T> flowRowSimple(
    items: List<T>,
    itemsPerRow: Int = 4,
    content: @Composable (T) -> Unit,
) {
    Column {
        items.chunked(itemsPerRow).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { item ->
                    Box(Modifier.weight(1f)) {
                        content(item)
                    }
                }
                // Fill a short row so its items keep the same width as in full rows
                repeat(itemsPerRow - row.size) {
                    // For example, 5 items at 4 per row give a second row with 1 item and 3
                    // spacers, so that item keeps a quarter of the width instead of stretching
                    // across the row.
                    Spacer(Modifier.weight(1f))
                }
            }
            // The gap follows every row, including the last one.
            Spacer(Modifier.height(4.dp))
        }
    }
}

// ─── Step 2: Kimlik & Araç ────────────────────────────────────────────────────

@Composable
fun identityVehicleStep(
    state: KuryeBasvuruState,
    viewModel: KuryeBasvuruViewModel,
    onScan: () -> Unit,
) {
    sectionTitle("Kimlik & Araç Bilgileri")
    Spacer(Modifier.height(12.dp))

    // The number keyboard only shapes the input method. Which characters are accepted is decided
    // in onTcKimlikChange.
    labeledTextField(
        label          = "T.C. Kimlik No *",
        value          = state.tcKimlikNo,
        onValueChange  = viewModel::onTcKimlikChange,
        error          = state.tcKimlikNoError,
        placeholder    = "_ _ _ _ _ _ _ _ _ _ _",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction    = ImeAction.Next,
        ),
    )
    Text(
        "Bilgileriniz şifrelenerek saklanır ve üçüncü taraflarla paylaşılmaz.",
        modifier = Modifier.padding(top = 4.dp),
        style    = MaterialTheme.typography.labelSmall,
        color    = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    Spacer(Modifier.height(12.dp))
    // The container and border colours switch on tcKimlikScanned. What a tap does is left entirely
    // to the caller's onScan.
    OutlinedButton(
        onClick  = onScan,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape    = MaterialTheme.shapes.medium,
        colors   = if (state.tcKimlikScanned)
            ButtonDefaults.outlinedButtonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
            )
        else
            ButtonDefaults.outlinedButtonColors(),
        border = BorderStroke(
            width = 1.5.dp,
            color = if (state.tcKimlikScanned)
                MaterialTheme.colorScheme.primary
            else
                MaterialTheme.colorScheme.outline,
        ),
    ) {
        identityCardButtonContent(scanned = state.tcKimlikScanned)
    }

    Spacer(Modifier.height(20.dp))
    Text("Araç Tipi *", style = MaterialTheme.typography.labelMedium)
    Spacer(Modifier.height(8.dp))
    // One button per VehicleType entry, two per row, in declaration order. A button is selected
    // when its entry equals state.vehicleType, so at most one appears selected.
    flowRowSimple(
        items = VehicleType.values().toList(),
        itemsPerRow = 2,
    ) { vt ->
        VehicleOptionButton(
            vehicleType = vt,
            selected = vt == state.vehicleType,
            onClick = { viewModel.onVehicleTypeChange(vt) },
        )
    }
    // The vehicle error sits under the whole grid, not under a single button.
    if (state.vehicleTypeError != null) {
        Text(
            state.vehicleTypeError,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // License fields — hidden for bicycle
    if (state.vehicleType != null && state.vehicleType != VehicleType.BISIKLET) {
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            Box(Modifier.weight(1f)) {
                // The enclosing condition has already excluded null, so the !! holds here.
                licenseClassDropdown(
                    selectedVehicle = state.vehicleType!!,
                    value = state.licenseClass,
                    onValueChange = viewModel::selectEhliyetSinifi,
                    error = state.licenseClassError,
                )
            }
            // No error is passed, so the year field never shows an error state, whatever the view
            // model does with the value.
            labeledTextField(
                label          = "Alım Yılı",
                value          = state.licenseYear,
                onValueChange  = viewModel::onEhliyetYiliChange,
                placeholder    = "2018",
                modifier       = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction    = ImeAction.Done,
                ),
            )
        }
    }

    Spacer(Modifier.height(16.dp))
    Text("Müsait Olduğun Günler", style = MaterialTheme.typography.labelMedium)
    Spacer(Modifier.height(8.dp))
    // Each chip's selection is membership in dailyAvailability, and tapping asks the view model to
    // toggle that day.
    flowRowSimple(
        items = FormOptions.Weekdays,
    ) { day ->
        weekdaySelector(
            day = day,
            selected = day in state.dailyAvailability,
            onToggle = { viewModel.onAvailabilityToggle(day) },
        )
    }
}

// ─── Step 1: Kişisel Bilgiler ─────────────────────────────────────────────────

@Composable
fun personalInfoStep(
    state: KuryeBasvuruState,
    viewModel: KuryeBasvuruViewModel,
) {
    sectionTitle("Kişisel Bilgiler")
    Spacer(Modifier.height(12.dp))

    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        labeledTextField(
            label          = "Ad *",
            value          = state.fullName,
            onValueChange  = viewModel::onAdChange,
            error          = state.fullNameError,
            placeholder    = "Ahmet",
            modifier       = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction      = ImeAction.Next,
            ),
        )
        labeledTextField(
            label          = "Soyad *",
            value          = state.lastName,
            onValueChange  = viewModel::onSoyadChange,
            error          = state.lastNameError,
            placeholder    = "Yılmaz",
            modifier       = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction      = ImeAction.Next,
            ),
        )
    }

    Spacer(Modifier.height(12.dp))
    // The counter is recomputed from state.phone on every recomposition; for example, "05321"
    // shows (5/11). The label does not limit input length.
    labeledTextField(
        label          = "Cep Telefonu * (${state.phone.length}/11)",
        value          = state.phone,
        onValueChange  = viewModel::onTelefonChange,
        error          = state.phoneError,
        placeholder    = "05320000000",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction    = ImeAction.Next,
        ),
    )

    Spacer(Modifier.height(12.dp))
    labeledTextField(
        label          = "E-posta *",
        value          = state.email,
        onValueChange  = viewModel::onEmailChange,
        error          = state.emailError,
        placeholder    = "ahmet@email.com",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction    = ImeAction.Next,
        ),
    )
    Spacer(Modifier.height(8.dp))
    // Each domain chip hands its text to insertEmailDomain; how it merges into the email is up to
    // the view model.
    flowRowSimple(items = FormOptions.EmailDomains) { domain ->
        ComposeCallLambda(domain = domain, onInsert = viewModel::insertEmailDomain)
    }

    Spacer(Modifier.height(12.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        Box(Modifier.weight(1f)) {
            cityDropdown(
                value         = state.city,
                onValueChange = viewModel::onSehirChange,
                error         = state.cityError,
            )
        }
        labeledTextField(
            label          = "İlçe *",
            value          = state.district,
            onValueChange  = viewModel::onIlceChange,
            error          = state.districtError,
            placeholder    = "Kadıköy",
            modifier       = Modifier.weight(1f),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction      = ImeAction.Done,
            ),
        )
    }
}

// ─── Step 3: Belgeler ─────────────────────────────────────────────────────────

@Composable
fun documentsStep(
    state: KuryeBasvuruState,
    viewModel: KuryeBasvuruViewModel,
) {
    // Captured here so the picked-document handler below can pass a Context to the view model
    // along with the URI.
    val context = LocalContext.current
    sectionTitle("Belge Yükleme")
    Text(
        "Lütfen belgelerinin net ve okunabilir fotoğraflarını ya da PDF'lerini yükle.",
        modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
        style    = MaterialTheme.typography.bodySmall,
        color    = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    // Same rule as the licence fields: this card appears only when a vehicle is chosen and it is
    // not BISIKLET.
    if (state.vehicleType != null && state.vehicleType != VehicleType.BISIKLET) {
        Card(
            colors   = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            ),
            shape    = RoundedCornerShape(16.dp),
        ) {
            documentsStepContent(state, viewModel, context)
        }
        Spacer(Modifier.height(16.dp))
    }

    Text("P1 Mesleki Yeterlilik Belgesi *", style = MaterialTheme.typography.labelMedium)
    Spacer(Modifier.height(8.dp))
    // Passing fileName as well as the title lets the card switch to its success styling; its text
    // shows the file name either way.
    filePickerCard(
        title         = state.documentFileName ?: "Dosya seç veya sürükle",
        fileName      = state.documentFileName,
        error         = state.documentFileError,
        modifier      = Modifier.fillMaxWidth(),
        subtitle      = "JPG, PNG veya PDF · Maks 5 MB",
        spacious      = true,
        onDocumentPicked = { viewModel.onDocumentPicked(context, it) },
    )

    Spacer(Modifier.height(16.dp))
    val skTheme = LocalSkTheme.current
    Card(
        shape  = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = skTheme.colors.infoContainer
        ),
    ) {
        documentsHintContent()
    }
}

// ─── Step 4: Özet & Onay ──────────────────────────────────────────────────────

@Composable
fun summaryStep(
    state: KuryeBasvuruState,
    viewModel: KuryeBasvuruViewModel,
) {
    sectionTitle("Başvuru Özeti & Onay")
    Spacer(Modifier.height(12.dp))

    Card(
        shape    = RoundedCornerShape(12.dp),
        colors   = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        ),
    ) {
        summaryCardContent(state)
    }

    Spacer(Modifier.height(12.dp))

    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        // The checkbox reflects state.kvkkApproved only. Toggling it changes nothing until the
        // view model updates the state.
        Checkbox(
            checked         = state.kvkkApproved,
            onCheckedChange = viewModel::onKvkkOnayChange,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            "KVKK Aydınlatma Metni'ni okudum, kişisel verilerimin işlenmesine onay veriyorum. *",
            modifier = Modifier.padding(top = 14.dp),
            style    = MaterialTheme.typography.bodySmall,
        )
    }

    if (state.kvkkApprovedError != null) {
        Text(
            state.kvkkApprovedError,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

// ─── Helpers ──────────────────────────────────────────────────────────────────

@Composable
fun stepProgress(currentStep: Int) {
    // The label at index i belongs to step i + 1, so steps are numbered from 1.
    val labels = listOf("1 · Kişisel", "2 · Kimlik & Araç", "3 · Belgeler", "4 · Özet & Onay")
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier            = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment   = Alignment.Top,
        ) {
            // For example, with currentStep 3 the first two labels are primary and normal weight,
            // the third is primary and bold, and the fourth uses onSurfaceVariant.
            labels.forEachIndexed { i, label ->
                val isCurrent = currentStep == i + 1
                val isPast    = currentStep > i + 1
                Text(
                    text       = label,
                    style      = MaterialTheme.typography.labelSmall,
                    color      = if (isPast || isCurrent)
                        MaterialTheme.colorScheme.primary
                    else
                        MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // The progress is given as a lambda, and the step number is converted to a fraction by
        // asProgress.
        LinearProgressIndicator(
            progress = { currentStep.asProgress() },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(4.dp)),
        )
    }
}

@Composable
fun successScreen(email: String, onContinue: () -> Unit) {
    // The Surface fills the whole screen, because applicationScreen returns before its Scaffold is
    // composed.
    Surface(modifier = Modifier.fillMaxSize()) {
        successScreenContent(email, onContinue)
    }
}

@Composable
fun summaryRow(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            "$label: ",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Blank or whitespace-only values show as a dash, so missing answers still take up a
        // visible row.
        Text(
            value.ifBlank { "—" },
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Resolves a readable name for a picked content URI. It falls back to the URI's last path segment
 * and may return null when neither source yields a name.
 */
internal fun queryFileName(
    context: android.content.Context,
    uri: android.net.Uri,
): String? {
    // runCatching turns any exception from the query into null, so failures fall through to
    // lastPathSegment. A null cursor, a missing column, an empty cursor or a null name do the
    // same.
    return runCatching {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // getColumnIndex returns -1 when the column is absent, and moveToFirst is false on an
            // empty cursor; either case yields null here.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    }.getOrNull() ?: uri.lastPathSegment
}
