/*
 * Shows the delivery-confirmation controls for a job: an instruction line, a single-line field for
 * the recipient's code, and a proof-photo area. The code text and the proof bitmap live in
 * MutableState objects owned by the caller, so edits here write straight back to them and the
 * caller can read them when submitting. Both photo buttons run the same onAction callback.
 */
package app.activejob.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

@Composable
fun DeliveredContent(
    status: String,
    onAction: () -> Unit,
    codeState: MutableState<String>,
    proofBitmap: MutableState<Bitmap?>
) {
    // Exact, case-sensitive match, so any other status, such as "delivered" or "PickedUp", renders
    // nothing at all.
    if (status == "Delivered") {
        Column {
            Text(
                "Alıcıdan SMS ile aldığı 4 haneli teslim kodunu sor ve gir.",
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(
                value = codeState.value,
                onValueChange = { codeState.value = it },
                modifier = Modifier.fillMaxWidth(),
                readOnly = false,
                label = ActiveJobLambdas.codeFieldLabel,
                singleLine = true
            )
            Spacer(Modifier.height(12.dp))

            // Read once into a local so the null check can smart-cast. With a bitmap, the preview
            // is cropped to full width by 140dp and a small text button sits under it; otherwise a
            // full-width outlined button takes its place.
            val bitmap = proofBitmap.value
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Teslim kanıtı",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(140.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.height(4.dp))
                TextButton(onClick = onAction, content = ActiveJobLambdas.proofTextButtonContent)
            } else {
                OutlinedButton(
                    onClick = onAction,
                    modifier = Modifier.fillMaxWidth(),
                    content = ActiveJobLambdas.proofButtonContent
                )
            }
        }
    }
}
