package settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The settings screen's fixed texts, which SettingsScreenLambdas wraps once as composable
 * lambdas: the top bar title, the rows' headlines and the four languages of the picker.
 */
object SettingsScreenSingletons {
    @JvmField val header: @Composable () -> Unit = { Text("Ayarlar") }
    @JvmField val section: @Composable () -> Unit = { Text("Dil") }
    @JvmField val item: @Composable () -> Unit = { Text("Uygulama sürümü") }
    @JvmField val toggle: @Composable () -> Unit = { Text("Bildirimler") }
    @JvmField val row: @Composable () -> Unit = { Text("Sipariş ve mesaj bildirimleri") }
    @JvmField val title: @Composable () -> Unit = { Text("Ayarlar") }

    /** The picker's languages in menu order, as (code, name). */
    @JvmField val languages: List<Pair<String, String>> = listOf(
        "tr" to "Türkçe",
        "en" to "English",
        "ar" to "العربية",
        "ru" to "Русский",
    )

    @JvmField val firstLanguage: @Composable () -> Unit = { Text(languages[0].second) }
    @JvmField val secondLanguage: @Composable () -> Unit = { Text(languages[1].second) }
    @JvmField val thirdLanguage: @Composable () -> Unit = { Text(languages[2].second) }
    @JvmField val fourthLanguage: @Composable () -> Unit = { Text(languages[3].second) }
}
