/*
 * Shows the courier's current delivery order and moves it through its status steps.
 * ActiveJobScreen collects the view model's UI state, refreshes once on entry, and picks a
 * spinner, an error view, an empty view or the order details. The details view lays out the badge,
 * tracking, address, package and earnings cards, then a button that depends on the status. That
 * button only chooses a target status. A confirmation dialog then sends the status, a note and an
 * optional camera photo as JPEG bytes to the view model's advance. Camera use goes through a
 * runtime permission request whenever the permission is not yet granted.
 */
package app.activejob.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import java.io.ByteArrayOutputStream
import theme.AssignedColor
import theme.StartActionColor
import theme.SuccessColor

/**
 * The branches are checked in order, so the first match wins. For example, isLoading true with an
 * order already present skips the first two branches and reaches the body, and isLoading false
 * with no error and no order shows the empty state.
 */
@Composable
fun ActiveJobScreen(
    onPendingConsumed: () -> Unit,
    onOpenChat: (DeliveryOrder) -> Unit,
    viewModel: ActiveJobViewModel = viewModel(),
) {
    // Each new uiState value triggers a recomposition, so the branch below is chosen again every
    // time the view model publishes.
    val state by viewModel.uiState.collectAsState()

    // The null key runs this effect once each time the screen enters composition, not on every
    // recomposition. It refreshes first and then reports the pending request as consumed.
    LaunchedEffect(null) {
        viewModel.refresh()
        onPendingConsumed()
    }

    when {
        // The spinner shows only while there is no order yet. A reload with an order already
        // loaded keeps the body on screen.
        state.isLoading && state.order == null -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // An error replaces the screen only when there is no order to show. If an order is already
        // loaded, the error is not displayed here.
        state.error != null && state.order == null -> {
            // The !! relies on this branch's own condition having already checked that error is
            // not null. Retry calls the same refresh used on entry.
            ErrorState(text = state.error!!, onRetry = viewModel::refresh)
        }
        state.order == null -> {
            EmptyState()
        }
        else -> {
            // The order can be null only in the branch above, so here it is always set. advance
            // receives the target status, the note text and the optional photo bytes, in that
            // order.
            ActiveJobBody(
                order = state.order!!,
                onUpdateStatus = viewModel::advance,
                onOpenChat = onOpenChat,
            )
        }
    }
}

/**
 * Holds the dialog, note and photo state locally with remember, so leaving composition discards an
 * unconfirmed note and photo.
 */
@Composable
private fun ActiveJobBody(
    order: DeliveryOrder,
    onUpdateStatus: (String, String, ByteArray?) -> Unit,
    onOpenChat: (DeliveryOrder) -> Unit,
) {
    val scrollState = rememberScrollState()
    // A non-null value opens the confirmation dialog. The value is the target status later passed
    // to onUpdateStatus.
    var pendingStatus by remember { mutableStateOf<String?>(null) }
    // The state object itself is handed to DeliveredContent so the dialog content can read and
    // write the note. The delegated var below is used here to reset it.
    val importantNoteState = remember { mutableStateOf("") }
    var importantNote by importantNoteState
    // Used only for the camera permission check in takePhoto.
    val context = LocalContext.current
    // The photo stays set when the dialog is dismissed or cancelled. It is cleared only after a
    // confirmed update.
    val capturedPhotoState = remember { mutableStateOf<Bitmap?>(null) }
    // Both the delegate and capturedPhotoState point at the same state. The dialog receives the
    // state object, and this screen clears it through the var.
    var capturedPhoto by capturedPhotoState
    // If the camera is cancelled, the callback delivers null, which clears any earlier photo.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicturePreview(),
    ) { bitmap ->
        capturedPhoto = bitmap
    }
    // İzin verilirse kamera hemen açılır
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            // Nothing happens on denial, so the user must tap again to be asked again.
            cameraLauncher.launch(null)
        }
    }

    // Permission is checked on every tap, because it can be revoked while the screen is open.
    val takePhoto: () -> Unit = {
        val ok = ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        if (ok) {
            // TakePicturePreview takes no input, hence null, and returns a preview Bitmap rather
            // than a saved file.
            cameraLauncher.launch(null)
        } else {
            // On a grant, the permission launcher's callback opens the camera, so one tap covers
            // both steps.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // The column scrolls because the cards and the action button can be taller than the screen.
    // Items are spaced 12 dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Status göstergesi
        StatusBadge(status = order.status)

        // Takip satırı
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            tonalElevation = 2.dp,
        ) {
            // Tracking details come from the whole order, not from single fields.
            ActiveJobTrackingRow(order = order)
        }

        // Adres kartları
        AddressCard(
            label = "Alış",
            color = MaterialTheme.colorScheme.primary,
            address = order.pickupAddress,
            contactName = order.pickupContactName,
            contactPhone = order.pickupContactPhone,
        )
        // Uses the same card layout as the pickup card, with the dropoff fields and the success
        // colour.
        AddressCard(
            label = "Teslimat",
            color = SuccessColor,
            address = order.dropoffAddress,
            contactName = order.dropoffContactName,
            contactPhone = order.dropoffContactPhone,
        )

        // Paket açıklaması
        val pkgDesc = order.packageDescription?.takeIf { it.isNotBlank() }
        // Null and blank descriptions both leave out the package card entirely, so no empty box
        // appears.
        if (pkgDesc != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                tonalElevation = 1.dp,
            ) {
                PackageInfoRow(packageName = pkgDesc)
            }
        }

        // Kazanç
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            EarningsSection(order = order)
        }

        // Aksiyon butonları
        when (order.status) {
            "Accepted", "Assigned" -> {
                // This button only sets the target status. The change itself waits for the
                // dialog's confirm button.
                Button(
                    onClick = { pendingStatus = "PickedUp" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 72.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = StartActionColor),
                ) {
                    Icon(Icons.Filled.Place, contentDescription = null)
                    Spacer(modifier = Modifier.width(6.dp))
                    Text("Yoldayım")
                }
            }
            "PickedUp" -> {
                // A picked-up order moves on to Delivered. Any other status, such as Delivered or
                // an unknown value, matches neither branch and shows no action button.
                Button(
                    onClick = { pendingStatus = "Delivered" },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 72.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = SuccessColor),
                ) {
                    Icon(Icons.Filled.CheckCircle, contentDescription = null)
                    Spacer(modifier = Modifier.width(6.dp))
                    Text("Teslim Ettim")
                }
            }
        }

        // Sohbet
        OutlinedButton(
            onClick = { onOpenChat(order) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The chat button appears for every status, including ones that have no action button.
            Icon(Icons.Filled.Chat, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.width(6.dp))
            Text("Sohbet Aç")
        }
    }

    // Durum geçişi onay dialog'u - kurye onaylar ya da vazgeçer
    val dialogStatus = pendingStatus
    // Copying the delegated state into a local val allows the smart cast to a non-null String. It
    // also fixes the status captured by the dialog's lambdas for this composition.
    if (dialogStatus != null) {
        AlertDialog(
            onDismissRequest = {
                pendingStatus = null
                importantNote = ""
            },
            confirmButton = {
                Button(
                    onClick = {
                        val photoBytes = capturedPhoto?.let { bitmap ->
                            ByteArrayOutputStream().use { out ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                                // The JPEG bytes at quality 90 become the result of use and of
                                // let, so photoBytes is null when no photo was taken. The bytes
                                // are built before capturedPhoto is cleared, which happens further
                                // down.
                                out.toByteArray()
                            }
                        }
                        onUpdateStatus(dialogStatus, importantNote, photoBytes)
                        pendingStatus = null
                        importantNote = ""
                        capturedPhoto = null
                    },
                ) { Text(if (dialogStatus == "PickedUp") "Evet, Teslim Aldım" else "Evet, Teslim Ettim") }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        pendingStatus = null
                        importantNote = ""
                    },
                ) { Text("Vazgeç") }
            },
            title = { Text(if (dialogStatus == "PickedUp") "Teslim Almayı Onayla" else "Teslimatı Onayla") },
            text = {
                DeliveredContent(
                    status = dialogStatus,
                    onAction = takePhoto,
                    codeState = importantNoteState,
                    proofBitmap = capturedPhotoState,
                )
            },
        )
    }
}

/**
 * Takes the order's nullable fields and forwards them to the AddressCard overload with title,
 * iconTint, address, subtitle, note and context parameters.
 */
@Composable
internal fun AddressCard(
    label: String,
    color: Color,
    address: String?,
    contactName: String?,
    contactPhone: String?,
) {
    // The context is read here, inside composition, and passed down to the card content.
    val context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 1.dp,
    ) {
        // A null address becomes an empty string. The contact name is passed as the subtitle and
        // the phone as the note, and both may be null.
        AddressCard(
            title = label,
            iconTint = color,
            address = address.orEmpty(),
            subtitle = contactName,
            note = contactPhone,
            context = context,
        )
    }
}

@Composable
private fun EmptyState() {
    // Shown when loading has finished with no error and no order. The column centres the icon and
    // the two texts on both axes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Outlined.Inventory2,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.outline,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text("Şu an aktif bir teslimatın yok", style = MaterialTheme.typography.titleMedium)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Harita sekmesinden bir sipariş kabul ettiğinde takibi buradan yapacaksın.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ErrorState(text: String, onRetry: () -> Unit) {
    // Shows the error text centred with a retry button. Pressing retry sets no local state, so
    // what appears next depends on the view model's new uiState.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.error,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Retry calls onRetry directly, which is viewModel.refresh as passed from ActiveJobScreen.
        Button(onClick = onRetry) { Text("Tekrar Dene") }
    }
}

/**
 * Maps the status string to a label and an accent colour. Accepted and Assigned share one label
 * and colour.
 */
@Composable
private fun StatusBadge(status: String) {
    // An unrecognised status falls back to its raw text with the outline colour, so new backend
    // values still show.
    val (label, color) = when (status) {
        "Accepted", "Assigned" -> "Atandı" to AssignedColor
        "PickedUp" -> "Yolda" to MaterialTheme.colorScheme.primary
        "Delivered" -> "Teslim Edildi" to SuccessColor
        else -> status to MaterialTheme.colorScheme.outline
    }
    // RoundedCornerShape(50) rounds the corners by 50 percent, which gives a pill shape. The
    // background uses the accent colour at 15 percent alpha, so it always matches the label's
    // colour.
    Surface(
        shape = RoundedCornerShape(50),
        color = color.copy(alpha = 0.15f),
    ) {
        StatusBadgeContent(label, color.value.toLong()).invoke(currentComposer, 0)
    }
}
