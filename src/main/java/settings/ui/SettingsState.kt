package settings.ui

/** The settings screen: the notifications switch, the chosen language code and the app version. */
data class SettingsState(
    val notificationsEnabled: Boolean,
    val language: String,
    val appVersion: String,
)
