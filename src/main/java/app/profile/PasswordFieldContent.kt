/*
 * Shows a warning text above a masked single-line password field that is bound to a MutableState
 * owned by the caller. Each keystroke writes straight into that state, so the caller reads
 * password.value when it confirms.
 */
package app.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@Composable
internal fun PasswordFieldContent(
    password: MutableState<String>
) {
    Column {
        Text(
            "Bu işlem geri alınamaz. Onaylamak için şifreni gir. " +
                "Kurye cüzdanında bakiye varsa önce çekmen gerekir."
        )
        Spacer(Modifier.height(12.dp))
        // PasswordVisualTransformation only masks what is displayed, so password.value holds the
        // plain text. The Password keyboard type and singleLine affect input only and do no
        // validation.
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Şifre") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true
        )
    }
}
