/*
 * Shows a bottom-sheet style list of document sources: a title, then one clickable SourceRow for
 * each offered source. The camera row and the file row appear only when their flags are true,
 * while the gallery row always appears. Each row gets its callback exactly as passed in, so the
 * caller handles what each choice does.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Belge kaynağı alt sayfasının içeriği: başlık, isteğe bağlı kamera satırı,
 * galeri satırı ve isteğe bağlı dosya satırı.
 */
@Composable
fun DocumentSourceSheetContent(
    title: String,
    showCamera: Boolean,
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    showFileOption: Boolean,
    onFileClick: () -> Unit,
) {
    // spacedBy(0.dp) adds no gap between children, so any separation comes from their own padding,
    // as with the title's 12dp vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
        )

        // When showCamera is false, onCameraClick is never attached to anything and so cannot
        // fire.
        if (showCamera) {
            SourceRow(
                icon = Icons.Filled.PhotoCamera,
                title = "Kamera ile Çek",
                description = "Belgeyi şimdi fotoğrafla",
                onClick = onCameraClick
            )
        }

        // This row has no flag, so with both flags false the sheet holds only the title and this
        // row.
        SourceRow(
            icon = Icons.Filled.PhotoLibrary,
            title = "Galeriden Seç",
            description = "Daha önce çektiğin fotoğraf",
            onClick = onGalleryClick
        )

        // The file row is placed after the gallery row, so the order stays camera, gallery, file
        // whichever flags are set.
        if (showFileOption) {
            SourceRow(
                icon = Icons.Filled.UploadFile,
                title = "Dosyalardan Seç",
                description = "PDF veya görsel",
                onClick = onFileClick
            )
        }
    }
}
