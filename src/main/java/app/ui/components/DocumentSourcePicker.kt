/*
 * Offers a bottom sheet for taking a document from the camera, the gallery or the file picker, and
 * delivers the chosen Uri, or null, through DocumentSourceState.onPicked. The state's sheetVisible
 * flag drives the sheet: show() opens it, and every row closes it before launching its contract.
 * For the camera, launchCameraCapture creates a cache file and stores its Uri in pendingUri. The
 * TakePicture result then reads pendingUri back once the photo is saved, so the launch and the
 * result must share one state object.
 */
package app.ui.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.theme.SkTheme as RampeTheme
import java.io.File

/** Kamera/galeri/dosya seçimini sunan sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentSourceSheet(
    state: DocumentSourceState,
    modifier: Modifier = Modifier,
    title: String,
    showCamera: Boolean = true,
    mimeType: String = "*/*",
) {
    val context = LocalContext.current
    // Checked once per context. On a device without any camera the camera row never appears, even
    // when showCamera is true.
    val hasCamera = remember(context) {
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    // A false result from a cancelled or unsaved capture calls nothing, so onPicked is not called
    // when the user backs out of the camera.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { saved -> if (saved) state.onPicked(state.pendingUri) }

    // Kamera izni verildiğinde çekim başlatılır.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted -> if (granted) launchCameraCapture(context, state, cameraLauncher) }

    // GetContent and OpenDocument give null when the user cancels, and that null is passed on to
    // onPicked.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri -> state.onPicked(uri) }

    val documentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> state.onPicked(uri) }

    // All four launchers are created above this return, so they stay in composition after the
    // sheet closes. A result that arrives once the sheet is hidden still reaches its callback.
    if (!state.sheetVisible) return

    ModalBottomSheet(
        onDismissRequest = { state.sheetVisible = false },
        modifier = modifier,
    ) {
        Text(
            text = title,
            style = RampeTheme.typography.body,
            modifier = Modifier.padding(horizontal = RampeTheme.spacing.m, vertical = RampeTheme.spacing.s),
        )
        if (showCamera && hasCamera) {
            SourceRow(
                title = "Kamerayla Çek",
                description = "Ön yüzü sığsın",
                icon = Icons.Default.PhotoCamera,
                onClick = {
                    state.sheetVisible = false
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        launchCameraCapture(context, state, cameraLauncher)
                    } else {
                        // Capture starts only from the permission callback, after a grant. A
                        // denial starts nothing and calls no callback.
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                },
            )
        }
        SourceRow(
            title = "Galeriden Seç",
            description = "Kayıtlı fotoğraflardan",
            icon = Icons.Default.Image,
            onClick = { state.sheetVisible = false; galleryLauncher.launch("image/*") },
        )
        SourceRow(
            title = "Dosyadan Seç",
            description = "PDF veya fotoğraf",
            icon = Icons.Default.Folder,
            onClick = { state.sheetVisible = false; documentLauncher.launch(arrayOf(mimeType)) },
        )
        Spacer(Modifier.height(RampeTheme.spacing.l))
    }
}

@Composable
fun SourceRow(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        headlineContent = { Text(title, style = RampeTheme.typography.bodyStrong) },
        supportingContent = { Text(description, style = RampeTheme.typography.caption) },
        leadingContent = { Icon(icon, contentDescription = null, tint = RampeTheme.colors.primary) },
    )
}

/**
 * remember has no keys, so the first onPicked lambda is kept for the life of the composition. A
 * different lambda passed on a later recomposition is not used.
 */
@Composable
fun rememberDocumentSourcePicker(
    onPicked: (Uri?) -> Unit,
): DocumentSourceState = remember { DocumentSourceState(onPicked) }

/**
 * Kamera uygulamasını açar. Geçici URI FileProvider'dan üretilir.
 * URI üretilemezse state.onPicked(null) çağrılır.
 */
fun launchCameraCapture(
    context: Context,
    state: DocumentSourceState,
    launcher: androidx.activity.result.ActivityResultLauncher<Uri>,
) {
    // A failure in making the directory, the temp file or the content Uri yields null instead of
    // throwing. The authority has to match a FileProvider declared as packageName plus
    // ".fileprovider".
    val uri = runCatching {
        val imagesDir = File(context.cacheDir, "images").apply { mkdirs() }
        // createTempFile puts a unique part between the prefix and the suffix, so repeated
        // captures get separate files under cache/images.
        val imageFile = File.createTempFile("belge_", ".jpg", imagesDir)
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile,
        )
    }.getOrNull()
    // This is set before launching, even to null, because the TakePicture callback reads the Uri
    // from here and does not receive it.
    state.pendingUri = uri
    if (uri != null) {
        launcher.launch(uri)
    } else {
        state.onPicked(null)
    }
}
