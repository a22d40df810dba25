package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** The typed number grouped for display ([PhoneFormatter.format]). */
fun formatPhone(input: String): String = PhoneFormatter.format(input)

/** "+905321234567" for a Turkish mobile number, else null ([PhoneFormatter.normalize]). */
fun normalizePhone(input: String): String? = PhoneFormatter.normalize(input)

/** A view model's state flow as Compose state. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
