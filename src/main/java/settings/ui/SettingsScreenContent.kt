/*
 * Builds the settings screen. settingsScreen resolves a view model, collects its config flow as
 * SettingsState, and provides the model through a composition local around a Scaffold whose body
 * is SettingsScreenContent. That body stacks two titled cards: a notifications toggle, and a card
 * holding the language picker and the app version. The language row reads the model from the local
 * rather than from a parameter, so it must sit under settingsScreen's provider. Without a provider
 * the row falls back to "tr" and ignores selections. Menu entries follow
 * SettingsScreenSingletons.languages in order, matched by index to four text lambdas.
 */
@file:JvmName("SettingsScreenKt")

package settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.LambdaDispatch
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.StateFlow
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel

/**
 * Takes the state already collected by settingsScreen, so reading state.value here recomposes on
 * each new SettingsState without a second collector.
 */
@Composable
private fun SettingsScreenContent(
    viewModel: SettingsViewModel,
    state: State<SettingsState>,
    padding: PaddingValues
) {
    // The Scaffold padding comes before the scroll so content clears the top bar; the 16.dp comes
    // after it, so it scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Genel", modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        SettingsCard {
            // remember keyed on viewModel builds one dispatcher per model and a new one if the
            // model changes; the switch shows notificationsEnabled from the latest state.
            settingsToggleItem(Icons.Default.Notifications, state.value.notificationsEnabled, remember(viewModel) { LambdaDispatch(viewModel, 27) })
        }
        // spacedBy(8.dp) also spaces the spacer itself, so the first card and the next title end
        // up 8 + 8 + 8 = 24.dp apart.
        Spacer(modifier = Modifier.height(8.dp))
        Text("Uygulama", modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
        SettingsCard {
            LanguagePickerItem()
            // Inset 16.dp on both ends so the line does not touch the card edges.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
            settingsInfoItem(Icons.Default.Info, state.value.appVersion)
        }
    }
}

/** The view model of the settings screen on show, for the language row inside its card. */
private val LocalSettingsViewModel = staticCompositionLocalOf<SettingsViewModel?> { null }

/**
 * The settings route: a top bar with a back arrow and the screen's content. [viewModel] null
 * takes the route's own view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun settingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel?) {
    // A passed view model is used as is; only a null argument falls back to Hilt's view model for
    // the current owner.
    val model = viewModel ?: hiltViewModel<SettingsViewModel>()
    // collectAsState on a StateFlow starts from the flow's current value, so the first frame
    // already has settings.
    @Suppress("UNCHECKED_CAST")
    val state = (model.appConfigFlow as StateFlow<SettingsState>).collectAsState()
    // The provider wraps the whole Scaffold so LanguagePickerItem, nested deep in the content, can
    // read the model; being a static local, a change of model recomposes everything below it.
    CompositionLocalProvider(LocalSettingsViewModel provides model) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = SettingsScreenLambdas.headerLambda as @Composable () -> Unit,
                    navigationIcon = {
                        IconButton(onClick = onBack, content = SettingsScreenLambdas.backIconLambda as @Composable () -> Unit)
                    },
                )
            },
        ) { padding -> SettingsScreenContent(model, state, padding) }
    }
}

/** A rounded card that stacks the rows of one settings section. */
@Composable
internal fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The column has no spacing, so rows touch; separators come from the caller, as in the
        // second card.
        Column(content = content)
    }
}

/** The notifications row: its switch shows [checked] and hands a tap to [onCheckedChange]. */
@Composable
internal fun settingsToggleItem(icon: ImageVector, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    ListItem(
        headlineContent = SettingsScreenLambdas.toggleLambda as @Composable () -> Unit,
        supportingContent = SettingsScreenLambdas.rowLambda as @Composable () -> Unit,
        leadingContent = { Icon(icon, null, tint = MaterialTheme.colorScheme.primary) },
        trailingContent = SettingsSwitchContent(checked, onCheckedChange) as @Composable () -> Unit,
    )
}

/** A read-only row: the app version. */
@Composable
internal fun settingsInfoItem(icon: ImageVector, value: String) {
    ListItem(
        headlineContent = SettingsScreenLambdas.itemLambda as @Composable () -> Unit,
        leadingContent = { Icon(icon, null, tint = MaterialTheme.colorScheme.primary) },
        trailingContent = { Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant) },
    )
}

/** The language row: the chosen language's name, and a menu of the four languages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LanguagePickerItem() {
    // Null outside settingsScreen's provider, which is the local's default.
    val model = LocalSettingsViewModel.current
    // Each step is null-safe: with no model or a null language, code becomes "tr". With a model,
    // this row collects the flow itself as well.
    @Suppress("UNCHECKED_CAST")
    val code = (model?.appConfigFlow as StateFlow<SettingsState>?)?.collectAsState()?.value?.language ?: "tr"
    // Finds the name paired with code; an unmatched code is shown raw, so code "xx" with no entry
    // gives label "xx".
    val label = SettingsScreenSingletons.languages.firstOrNull { it.first == code }?.second ?: code
    // Kept across recompositions and starts closed; the box, the dismiss handler and the menu
    // items all write to it.
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
        // With no model the selection is dropped; the label changes only when the flow's language
        // does.
        LanguagePickerContent(label, expanded) { chosen -> model?.setLanguage(chosen) }
    }
}

/** The language menu's items; each one picks its language and closes the menu. */
@Composable
internal fun LanguageMenuItems(expanded: MutableState<Boolean>, onSelect: (String) -> Unit) {
    // languages may hold at most four entries, because texts[index] throws past the fourth; each
    // text pairs with the language at the same position.
    val texts = listOf(
        SettingsScreenLambdas.firstLanguageText,
        SettingsScreenLambdas.secondLanguageText,
        SettingsScreenLambdas.thirdLanguageText,
        SettingsScreenLambdas.fourthLanguageText,
    )
    // The code is reported before the menu closes.
    SettingsScreenSingletons.languages.forEachIndexed { index, (code, _) ->
        DropdownMenuItem(
            text = texts[index] as @Composable () -> Unit,
            onClick = {
                onSelect(code)
                expanded.value = false
            },
        )
    }
}

/** The language row under the name the screen's restart lambdas call. */
@Composable
fun languagePickerItem() = LanguagePickerItem()
