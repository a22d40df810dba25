/*
 * Draws a modal bottom sheet with two tabs over a horizontal pager: page 0 is a phone-and-code
 * sign-in driven by LoginViewModel, and page 1 is a scrolling sign-up form driven by
 * RegisterViewModel. The tab row and the pager share one pager state, so a tab click moves the
 * pager and a swipe moves the highlighted tab. Each page reads its view model's state flow and
 * sends edits back through the view model. When that state reports success, the page calls onClose
 * from a launched effect.
 */
package app.compose.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth2.PagerLaunchAction
import app.auth2.RegisterButtonContent
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel

/** The sign-in sheet the home screen's "Giriş yap" row opens: tabs over a pager, sign-in by phone and code, and sign-up. */
object BottomSheetContent {
    /**
     * Tab labels by page index. The list's size sets the pager's page count, and the pager below
     * treats index 0 as sign-in, so reordering this list would put each label over the wrong page.
     */
    private val tabs = listOf("Giriş yap", "Kayıt ol")

    /**
     * [onDismiss] runs when the sheet is swiped or tapped away, [onClose] once the user is signed in
     * or registered, [onAction] from the courier-application link. Null view models take the
     * route's own.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Sheet(
        onDismiss: () -> Any?,
        onClose: () -> Any?,
        onAction: () -> Any?,
        modifier: Modifier?,
        loginViewModel: LoginViewModel? = null,
        registerViewModel: RegisterViewModel? = null,
    ) {
        // A view model passed in by the caller wins; otherwise hiltViewModel supplies one from the
        // current view model store owner.
        val login = loginViewModel ?: hiltViewModel<LoginViewModel>()
        val register = registerViewModel ?: hiltViewModel<RegisterViewModel>()
        // The page count is read through a lambda and is always 2 here. This one state drives both
        // the tab highlight and the pager.
        val pagerState = rememberPagerState { tabs.size }
        val scope = rememberCoroutineScope()
        ModalBottomSheet(onDismissRequest = { onDismiss() }, modifier = modifier ?: Modifier) {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // Each tab's click action is remembered per scope, pager state and index, so the
                // same object is reused across recompositions instead of being rebuilt.
                tabs.forEachIndexed { index, label ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = remember(scope, pagerState, index) { PagerLaunchAction(scope, pagerState, index) }::invoke,
                        text = { Text(label) },
                    )
                }
            }
            // Any page other than 0 is the sign-up form.
            HorizontalPager(state = pagerState) { page ->
                if (page == 0) LoginPage(login, onClose) else RegisterPage(register, onClose, onAction)
            }
        }
    }

    /**
     * Sign-in takes two steps on one page: first a phone number and a send-code button, then, once
     * the state says a code was sent, a code field and a sign-in button.
     */
    @Composable
    private fun LoginPage(viewModel: LoginViewModel, onClose: () -> Any?) {
        // Reading the collected value subscribes this composable to the flow, so every state
        // change recomposes the page.
        val state = viewModel.uiState.collectAsState().value
        // The effect restarts only when the flag changes. It also runs on first composition, so an
        // already authenticated state closes the sheet at once.
        LaunchedEffect(state.isAuthenticated) { if (state.isAuthenticated) onClose() }
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Typing stores the new text and clears the phone error in one update, so an old
            // message does not stay under a corrected number.
            OutlinedTextField(
                value = state.phone,
                onValueChange = { value -> viewModel.updateState { it.copy(phone = value, phoneError = null) } },
                label = { Text("Telefon") },
                isError = state.phoneError != null,
                supportingText = state.phoneError?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth(),
            )
            // isCodeSent switches to the second step; the phone field stays visible and editable
            // above it.
            if (state.isCodeSent) {
                OutlinedTextField(
                    value = state.otpCode,
                    onValueChange = { value -> viewModel.updateState { it.copy(otpCode = value, codeError = null) } },
                    label = { Text("Doğrulama kodu") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Sign-in stays disabled while a request runs and until a non-blank code is typed.
                Button(onClick = viewModel::onSubmitLogin, enabled = !state.isLoading && state.otpCode.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                    Text("Giriş yap")
                }
            } else {
                // Disabled while loading, so repeated taps cannot start a second request before
                // the first one ends.
                Button(onClick = viewModel::onRequestCode, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                    Text("Kod gönder")
                }
            }
            // A general error from the view model, shown under whichever step is active.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }

    /**
     * The form scrolls vertically because its eight fields and two buttons can be taller than the
     * sheet.
     */
    @Composable
    private fun RegisterPage(viewModel: RegisterViewModel, onClose: () -> Any?, onAction: () -> Any?) {
        // The State object is kept as well as its value, because RegisterButtonContent takes the
        // State itself rather than a snapshot.
        val uiState = viewModel.uiState.collectAsState()
        val state = uiState.value
        // Same pattern as sign-in: the effect restarts only when isRegistered changes, and it
        // closes the sheet once the flag is true.
        LaunchedEffect(state.isRegistered) { if (state.isRegistered) onClose() }
        // verticalScroll comes before padding, so the padding scrolls with the content instead of
        // framing a fixed viewport.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each field hands its text straight to the view model's own change handler; the
            // keyboard type defaults to plain text.
            Field("Ad soyad", state.fullName, state.fullNameError, viewModel::onFullNameChange)
            Field("T.C. Kimlik No", state.tckn, state.tcknError, viewModel::onTcknChange, KeyboardType.Number)
            Field("E-posta", state.email, state.emailError, viewModel::onEmailChange, KeyboardType.Email)
            Field("Telefon", state.phone, state.phoneError, viewModel::onPhoneChange, KeyboardType.Phone)
            Field("Plaka", state.vehiclePlate, state.vehiclePlateError, viewModel::onVehiclePlateChange)
            Field("Vergi Kimlik No", state.vkn, state.vknError, viewModel::onVknChange, KeyboardType.Number)
            // The Password keyboard type is also what makes Field mask the text.
            Field("Şifre", state.password, state.passwordError, viewModel::onPasswordChange, KeyboardType.Password)
            Field("Şifre (tekrar)", state.confirmPassword, state.confirmPasswordError, viewModel::onConfirmPasswordChange, KeyboardType.Password)
            // A form-wide error, separate from the per-field errors above.
            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Only isLoading disables the submit button, so it can be tapped while fields are
            // still empty.
            Button(onClick = viewModel::onSubmitRegister, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                // RegisterButtonContent returns row content, which is invoked here with the
                // button's RowScope as receiver.
                RegisterButtonContent(uiState)(this)
            }
            // Calls onAction for the courier application; this button does not close the sheet
            // itself.
            TextButton(onClick = { onAction() }, modifier = Modifier.fillMaxWidth()) { Text("Kurye olarak başvur") }
        }
    }

    /**
     * The shared single-line field of the sign-up form. A non-null error both marks the field and
     * is shown beneath it; a null error shows nothing.
     */
    @Composable
    private fun Field(
        label: String,
        value: String,
        error: String?,
        onChange: (String) -> Unit,
        keyboardType: KeyboardType = KeyboardType.Text,
    ) {
        // Only KeyboardType.Password masks the input; every other type, Number included, shows
        // plain text.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(label) },
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            singleLine = true,
            visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
