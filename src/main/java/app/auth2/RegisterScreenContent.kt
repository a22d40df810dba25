/*
 * Draws a vertically scrolling registration form from the current RegisterState and routes each
 * edit and the submit tap to RegisterViewModel. Data flows one way: every text field shows the
 * value and error it reads from uiState, and its onValueChange hands new text to the matching
 * view-model handler, which must update uiState before the field shows it. The MutableState flags
 * for password visibility, pending navigation and highlight belong to the caller; they are read
 * here and passed on to helper objects. invoke must run inside composition and takes the padding
 * supplied by the enclosing layout.
 */
package app.auth2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.callbacks.ClosureLambda
import app.delivery.FieldLabelContent
import auth.nfc.ClickHandler
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel

/** Scrollable register form laid out inside the given padding. */
class RegisterScreenContent(
    private val viewModel: RegisterViewModel,
    private val focusManager: FocusManager,
    private val uiState: State<RegisterState>,
    private val showPassword: MutableState<Boolean>,
    private val showConfirmPassword: MutableState<Boolean>,
    private val pendingNavigation: MutableState<Boolean>,
    private val isHighlighted: MutableState<Boolean>,
) {
    /**
     * Reads uiState.value many times within one composition, and each read is tracked, so any
     * change to RegisterState recomposes this whole body rather than a single field.
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        // The outer padding is applied first and the 24dp horizontal inset is added on top of it,
        // so the two insets sum. verticalScroll comes after both, so only the content inside the
        // insets scrolls. rememberScrollState keeps the scroll position across recompositions.
        // spacedBy puts 12dp between every pair of children, spacers included, so each Spacer adds
        // to that gap rather than replacing it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(horizontal = 24.dp)
                .verticalScroll(
                    state = rememberScrollState()
                ),
            verticalArrangement = Arrangement.spacedBy(
                space = 12.dp,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // With the 12dp arrangement gap after it, this puts the first field 8 + 12 = 20dp
            // below the top of the scroll area.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 8.dp
                    )
            )

            // Each field takes a value and a nullable error from the same snapshot. The error
            // alone drives both supportingText and isError, so the message and the error colouring
            // appear and clear together. For example, a null fullNameError gives no supporting
            // slot and isError false.
            val value = uiState.value.fullName
            val supportingText = uiState.value.fullNameError
            OutlinedTextField(
                value = value,
                onValueChange = viewModel::onFullNameChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda3Body,
                supportingText = supportingText?.let {
                    // The error text is wrapped in FieldLabelContent for the supportingText slot.
                    // Each field passes its own integer alongside the message.
                    FieldLabelContent(
                        errorMessage = it,
                        19,
                    )
                },
                isError = supportingText != null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        0,
                    )
                ),
                singleLine = true,
            )
            // KeyboardType.Number only asks the soft keyboard for a numeric layout and does not
            // filter input. Pasted or hardware-typed characters still reach onTcknChange, so any
            // checking of the value rests with the view model.
            val value2 = uiState.value.tckn
            val supportingText2 = uiState.value.tcknError
            OutlinedTextField(
                value = value2,
                onValueChange = viewModel::onTcknChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda4Body,
                supportingText = supportingText2?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        22,
                    )
                },
                isError = supportingText2 != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Number,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        1,
                    )
                ),
                singleLine = true,
            )
            // The email keyboard type is likewise only a layout hint. The text is passed to
            // onEmailChange unchanged.
            val value3 = uiState.value.email
            val supportingText3 = uiState.value.emailError
            OutlinedTextField(
                value = value3,
                onValueChange = viewModel::onEmailChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda5Body,
                supportingText = supportingText3?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        23,
                    )
                },
                isError = supportingText3 != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Email,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        2,
                    )
                ),
                singleLine = true,
            )
            // The phone keyboard is a hint as well, and ImeAction.Next keeps the chain of Next
            // actions going from field to field.
            val value4 = uiState.value.phone
            val supportingText4 = uiState.value.phoneError
            OutlinedTextField(
                value = value4,
                onValueChange = viewModel::onPhoneChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda6Body,
                supportingText = supportingText4?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        16,
                    )
                },
                isError = supportingText4 != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Phone,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        3,
                    )
                ),
                singleLine = true,
            )
            // KeyboardCapitalization.Characters only asks the keyboard to default to capitals. The
            // text is not upper-cased here, so onVehiclePlateChange receives whatever case was
            // typed.
            val value5 = uiState.value.vehiclePlate
            val supportingText5 = uiState.value.vehiclePlateError
            OutlinedTextField(
                value = value5,
                onValueChange = viewModel::onVehiclePlateChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda7Body,
                supportingText = supportingText5?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        17,
                    )
                },
                isError = supportingText5 != null,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Companion.Characters,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        4,
                    )
                ),
                singleLine = true,
            )
            // A numeric keyboard hint like the one on the tckn field, with the same lack of input
            // filtering.
            val value6 = uiState.value.vkn
            val supportingText6 = uiState.value.vknError
            OutlinedTextField(
                value = value6,
                onValueChange = viewModel::onVknChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda8Body,
                supportingText = supportingText6?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        18,
                    )
                },
                isError = supportingText6 != null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Number,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        5,
                    )
                ),
                singleLine = true,
            )
            // The password field and the confirm field below read separate visibility flags, so
            // revealing one leaves the other masked. The trailing icon gets the same showPassword
            // state that picks the visual transformation below.
            val value7 = uiState.value.password
            val supportingText7 = uiState.value.passwordError
            OutlinedTextField(
                value = value7,
                onValueChange = viewModel::onPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda9Body,
                // ScreenContentLambda is a Java composable-lambda body: it is called here with
                // the composer of this slot.
                trailingIcon = {
                    ScreenContentLambda(
                        showPassword,
                        1
                    ).invoke(currentComposer, 0)
                },
                supportingText = supportingText7?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        20,
                    )
                },
                isError = supportingText7 != null,
                visualTransformation = if (showPassword.value) {
                    // VisualTransformation changes only what is drawn. value7 and the text sent to
                    // onPasswordChange stay unmasked in either branch.
                    VisualTransformation.None
                } else {
                    // The masking transformation is built again on each recomposition while
                    // showPassword is false.
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Password,
                    imeAction = ImeAction.Companion.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = FocusMoveKeyboardActions(
                        focusManager = focusManager,
                        6,
                    )
                ),
                singleLine = true,
            )
            // This is the last text field, so it asks for ImeAction.Done instead of Next. Its
            // onDone goes to a ClosureLambda that receives both the focus manager and the view
            // model, unlike the earlier fields, whose Next actions receive only the focus manager.
            val value8 = uiState.value.confirmPassword
            val supportingText8 = uiState.value.confirmPasswordError
            OutlinedTextField(
                value = value8,
                onValueChange = viewModel::onConfirmPasswordChange,
                modifier = Modifier.fillMaxWidth(),
                label = ScreenLambdas.registerLambda10Body,
                // ScreenContentLambda is a Java composable-lambda body: it is called here with
                // the composer of this slot.
                trailingIcon = {
                    ScreenContentLambda(
                        showConfirmPassword,
                        2
                    ).invoke(currentComposer, 0)
                },
                supportingText = supportingText8?.let {
                    FieldLabelContent(
                        errorMessage = it,
                        21,
                    )
                },
                isError = supportingText8 != null,
                visualTransformation = if (showConfirmPassword.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Companion.Password,
                    imeAction = ImeAction.Companion.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = ClosureLambda(
                        7,
                        focusManager = focusManager,
                        viewModel = viewModel
                    )
                ),
                singleLine = true,
            )

            // This form-level message is drawn only when non-null. When it is absent, the Column
            // drops both the Text and one 12dp gap, so the buttons move up.
            val errorMessage = uiState.value.errorMessage
            if (errorMessage != null) {
                androidx.compose.material3.Text(
                    text = errorMessage,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.error,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
                )
            }
            // Together with the arrangement gaps on both sides, this leaves 12 + 8 + 12 = 32dp
            // between the last field or error text and the outlined button.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 8.dp
                    )
            )
            // Both the container colour and the NfcStatusContent passed as content read
            // isHighlighted, so the button's look and its content change together when the flag
            // flips. The click is handled by a ClickHandler built around pendingNavigation.
            androidx.compose.material3.OutlinedButton(
                onClick = ClickHandler(
                    pendingNavigation,
                    7
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        height = 56.dp
                    ),
                shape = androidx.compose.material3.MaterialTheme.shapes.medium,
                colors = if (isHighlighted.value) {
                    // Only the container colour is overridden when highlighted. The other
                    // outlined-button colours keep their defaults, the same as in the
                    // unhighlighted branch.
                    androidx.compose.material3.ButtonDefaults.outlinedButtonColors(
                        containerColor = androidx.compose.material3.MaterialTheme.colorScheme.primaryContainer
                    )
                } else {
                    androidx.compose.material3.ButtonDefaults.outlinedButtonColors()
                },
                content = NfcStatusContent(isHighlighted),
            )
            // Separates the two 56dp buttons by 12 + 8 + 12 = 32dp.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 8.dp
                    )
            )
            // enabled is false while isLoading is true, so taps during a running request do not
            // call onSubmitRegister again. The button's content lambda runs RegisterButtonContent
            // with the same uiState and passes it the button's row scope as this.
            androidx.compose.material3.Button(
                onClick = viewModel::onSubmitRegister,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        height = 56.dp
                    ),
                enabled = !uiState.value.isLoading,
                shape = androidx.compose.material3.MaterialTheme.shapes.medium,
                content = {
                    RegisterButtonContent(
                        uiState
                    )(this)
                },
            )
            // This adds 24dp after the submit button, on top of the 12dp arrangement gap, so the
            // scroll ends 36dp below the button.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 24.dp
                    )
            )
        }
    }
}
