/*
 * Renders a phone-verification flow as Compose UI. PhoneVerificationContent collects the view
 * model's UI state, forwards activity and connectivity changes to it, and shows either PhoneStep
 * or CodeStep depending on the state's step. Each step reads one PhoneVerificationState snapshot
 * and sends user input back through view-model method references, so the view model owns the
 * flow's state and the composables hold only focus requesters. The buttons, fields, code boxes,
 * checkbox and top bar below take their colors and sizes from LocalSkTheme. When the state reports
 * verified, the view model is told first and the navigation callback runs after it.
 */
@file:JvmName("PhoneScreenKt")

package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.Dimens
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.TextStyles
import app.theme.Theme
import app.theme.formatDuration
import app.theme.skEkranZemini as screenBackground
import app.theme.textStyle
import app.ui.motion.appearAnimation as staggeredEntrance
import app.ui.components.EmptyStateIcon as EmptyIcon
import app.ui.components.EmptyState
import app.ui.components.SKBosDurumIcerigi as EmptyStateContent
import app.ui.components.ErrorMode
import app.ui.components.ErrorState
import app.ui.components.OfflineBanner
import app.ui.components.rememberOnline
import app.ui.motion.motionClickable
import app.ui.motion.withMotion as withPressMotion
import app.util.collectState
import app.util.formatPhone
import app.util.normalizePhone
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel

/** [SkText] with the text under the name this file passes it. */
@Composable
private fun SkText(
    ui: String,
    style: app.theme.SKTextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = app.theme.SkText(ui, style, modifier, color, textAlign)

/** The phone step of the flow (`musteri/dogrula`), as the flow's graph calls it. */
@Composable
fun phoneContent(
    modifier: Modifier?,
    isActive: Boolean,
    onGeri: () -> Unit,
    onBackToStart: () -> Unit,
    onDogrulandi: () -> Unit,
    onOpenUrl: ((String) -> Unit)?,
    model: A5TelefonViewModel?,
) = PhoneVerificationContent(modifier ?: Modifier, isActive, onGeri, onBackToStart, onDogrulandi, onOpenUrl ?: {}, model ?: hiltViewModel())

/** The primary button of the payment step: [PrimaryButton]. */
@Composable
fun SkPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) = PrimaryButton(text, onClick, modifier, enabled, loading)

/**
 * Code-entry step: it shows six code boxes and derives the remaining-attempts warning, the lock
 * message and the enabled state of the resend button from the state snapshot.
 */
@Composable
fun CodeStep(state: PhoneVerificationState, vm: A5TelefonViewModel, theme: Theme) {
    // The requester is attached to CodeBoxes below. LaunchedEffect runs after the first
    // composition, when the node is attached, so the code field takes focus once on entry.
    val focus = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit) { focus.requestFocus() }
    val verifying = state.verifying
    // The effect is keyed on verifying, so it reruns on each change, but it only hides the
    // keyboard when verifying becomes true and never shows it again. The controller can be null,
    // and then nothing happens.
    LaunchedEffect(verifying) { if (state.verifying) keyboard?.hide() }

    Spacer(Modifier.height(Dimens.gapS))
    SkText(
        ui = "Kodu girin",
        style = TextStyles.title,
        modifier = Modifier.staggeredEntrance(),
        color = theme.colors.primaryText,
    )
    SkText(
        ui = "${formatPhone(state.phone)} numarasına 6 haneli kod gönderdik",
        style = TextStyles.subtitle,
        modifier = Modifier.staggeredEntrance(40),
        color = theme.colors.secondaryText,
    )

    Spacer(Modifier.height(Dimens.gapS))
    val codeError = state.codeError
    // Input is blocked while locked or verifying, so the code cannot change mid-check. Raw text
    // goes straight to vm::kodYaz, and this composable applies no filtering or length cap itself.
    CodeBoxes(
        code = state.code,
        onCodeChanged = vm::kodYaz,
        enabled = !state.isLocked && !verifying,
        isError = codeError != null,
        modifier = Modifier.focusRequester(focus).staggeredEntrance(80),
        theme = theme,
    )
    if (codeError != null) {
        SkText(codeError, TextStyles.caption, color = theme.colors.errorText)
    }
    // Worked cases: wrong=3 gives 5-3=2, which is in 1..2, so "2 deneme hakkınız kaldı." is shown.
    // wrong=4 gives 1. wrong=1 gives 4, so no warning. wrong=5 gives 0, so no warning. It is also
    // suppressed while locked, so the warning and the lock message never appear together.
    val wrong = state.wrongAttempts
    // Toplam 5 deneme; yalnızca son iki hak kaldığında uyarılır
    val warning = if (!state.isLocked && wrong > 0 && 5 - wrong in 1..2) {
        "${5 - wrong} deneme hakkınız kaldı."
    } else {
        null
    }
    if (warning != null) {
        SkText(warning, TextStyles.caption, color = theme.colors.warningText)
    }
    // The remaining lock time comes from lockRemainingSeconds through formatDuration. It is
    // recomputed on every recomposition, so the text follows the state's countdown.
    val lockMessage = if (state.isLocked) {
        "Çok fazla hatalı deneme. ${
            formatDuration(state.lockRemainingSeconds)
        } sonra tekrar deneyebilirsiniz."
    } else {
        null
    }
    if (lockMessage != null) {
        SkText(lockMessage, TextStyles.caption, color = theme.colors.errorText)
    }
    // The inline spinner appears only during verification, and it matches the disabled CodeBoxes
    // above.
    if (verifying) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.gapS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = theme.colors.accent,
                strokeWidth = 2.dp,
            )
            SkText("Doğrulanıyor…", TextStyles.caption, color = theme.colors.secondaryText)
        }
    }

    Spacer(Modifier.height(Dimens.gapS))
    // While remaining is above zero, the label shows the countdown, for example 30 gives "Kodu
    // tekrar gönder (30)", and the button is disabled. It becomes tappable only when remaining is
    // exactly 0, no send is in flight and the account is not locked.
    val remaining = state.remainingSeconds
    TextButton(
        baslik = if (remaining > 0) "Kodu tekrar gönder ($remaining)" else "Kodu tekrar gönder",
        onClick = vm::tekrarGonder,
        enabled = remaining == 0 && !state.sending && !state.isLocked,
    )
    // Changing the number is blocked only during verification. It stays available while locked or
    // sending.
    TextButton(
        baslik = "Numarayı değiştir",
        onClick = vm::numarayiDegistir,
        enabled = !verifying,
    )
}

/**
 * A single hidden text field holds the code, and six drawn boxes display it. The text and cursor
 * are painted transparent, so only the decoration boxes are visible. The NumberPassword keyboard
 * gives a digit pad, and the content description gives the field one accessible label.
 */
@Composable
fun CodeBoxes(
    code: String,
    onCodeChanged: (String) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    modifier: Modifier,
    theme: Theme,
) {
    BasicTextField(
        value = code,
        onValueChange = onCodeChanged,
        enabled = enabled,
        textStyle = textStyle(TextStyles.input, Color.Transparent),
        cursorBrush = SolidColor(Color.Transparent),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        ),
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = "6 haneli doğrulama kodu"
            },
        decorationBox = { _ ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gapS),
            ) {
                // Each box shows the character at its index. The box at index == code.length is
                // the next one to fill and is drawn as focused. Example: code "12" shows digits in
                // boxes 0–1 with primaryText borders, box 2 with a 2dp accent border, and boxes
                // 3–5 with the plain border. With six characters, no box is focused, and
                // characters past six are not drawn.
                repeat(6) { index ->
                    val char = code.getOrNull(index)
                    val focused = index == code.length
                    // The error color takes precedence over the focused and filled colors, so all
                    // six boxes turn red together.
                    val borderColor = when {
                        isError -> theme.colors.errorText
                        focused -> theme.colors.accent
                        char != null -> theme.colors.primaryText
                        else -> theme.colors.border
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = theme.sizes.fieldMinHeight)
                            .border(
                                width = if (focused) 2.dp else 1.dp,
                                color = borderColor,
                                shape = RoundedCornerShape(theme.sizes.cornerRadius),
                            )
                            .background(
                                theme.colors.fieldBackground,
                                RoundedCornerShape(theme.sizes.cornerRadius),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        SkText(
                            char?.toString().orEmpty(),
                            TextStyles.input,
                            color = theme.colors.primaryText,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Builds the consent sentence with two clickable spans. A click passes the key "kosullar" or
 * "gizlilik" to onOpenUrl, not an address, so mapping each key to a page is left to the caller.
 * remember(onOpenUrl) keeps each listener stable until the callback itself changes. The link color
 * is primaryText, not the accent color.
 */
@Composable
fun AgreementRow(onOpenUrl: (String) -> Unit, theme: Theme) {
    val accent = theme.colors.primaryText

    val linkStyle = TextLinkStyles(
        style = SpanStyle(
            color = accent,
            textDecoration = TextDecoration.Underline,
        )
    )

    val agreementText = buildAnnotatedString {
        append("Devam ederek ")
        withLink(LinkAnnotation.Clickable(tag = "kosullar", linkInteractionListener = remember(onOpenUrl) { LinkInteractionListener { onOpenUrl("kosullar") } }, styles = linkStyle)) {
            append("Kullanım Koşulları")
        }
        append(" ve ")
        withLink(LinkAnnotation.Clickable(tag = "gizlilik", linkInteractionListener = remember(onOpenUrl) { LinkInteractionListener { onOpenUrl("gizlilik") } }, styles = linkStyle)) {
            append("Gizlilik Politikası")
        }
        append("'nı kabul etmiş olursunuz.")
    }

    androidx.compose.material3.Text(
        agreementText,
        style = textStyle(TextStyles.footnote, theme.colors.secondaryText),
    )
}

/**
 * Number-entry step: a fixed +90 prefix box, the local-number field, the marketing consent
 * checkbox, the agreement text and the send button.
 */
@Composable
fun PhoneStep(
    state: PhoneVerificationState,
    vm: A5TelefonViewModel,
    onOpenUrl: (String) -> Unit,
    theme: Theme,
) {
    // The phone field takes focus once, after the first composition attaches the requester.
    val focus = remember { FocusRequester() }
    LaunchedEffect(Unit) { focus.requestFocus() }

    Spacer(Modifier.height(Dimens.gapS))
    SkText(
        ui = "Telefon numaranız",
        style = TextStyles.title,
        modifier = Modifier.staggeredEntrance(),
        color = theme.colors.primaryText,
    )
    SkText(
        ui = "Kuryeniz sizi bu numaradan arayabilir.",
        style = TextStyles.subtitle,
        modifier = Modifier.staggeredEntrance(40),
        color = theme.colors.secondaryText,
    )

    Spacer(Modifier.height(Dimens.gapS))
    // An error reported by the view model wins. Otherwise a local format error shows only after
    // the field was touched, is non-empty and normalizePhone rejects it. An empty field never
    // shows this message, even after it has been touched.
    val phoneError = state.phoneError
        ?: if (state.phoneTouched && state.phone.isNotEmpty() && normalizePhone(state.phone) == null) {
            "Telefon numarasını 5 ile başlayacak şekilde girin."
        } else {
            null
        }
    // +90 öneki SABİT; yanına yalnızca yerel kısmı yazılır (ülke kodu tekrarlanmaz)
    Row(
        modifier = Modifier.fillMaxWidth().staggeredEntrance(80),
        horizontalArrangement = Arrangement.spacedBy(Dimens.gapS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .heightIn(min = theme.sizes.fieldMinHeight)
                .background(theme.colors.mutedBackground, RoundedCornerShape(theme.sizes.cornerRadius))
                .border(1.dp, theme.colors.border, RoundedCornerShape(theme.sizes.cornerRadius))
                .padding(horizontal = Dimens.inset),
            contentAlignment = Alignment.Center,
        ) {
            SkText("+90", TextStyles.input, color = theme.colors.secondaryText)
        }
        // The field stores the raw text passed to vm::telefonYaz. PhoneMaskTransformation changes
        // only how it is displayed. Losing focus calls vm.onPhoneFocusLost.
        PhoneField(
            deger = state.phone,
            onDegisti = vm::telefonYaz,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focus)
                .onFocusChanged { focusState ->
                    if (!focusState.isFocused) vm.onPhoneFocusLost()
                }
                .semantics {
                    // The extra description is set only when the view model reports phoneError.
                    // Otherwise the field keeps its default semantics.
                    val error = state.phoneError
                    if (error != null) {
                        contentDescription = "Telefon numarası. Hata: $error"
                    }
                },
            placeholder = "5__ ___ __ __",
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            visualTransformation = PhoneMaskTransformation,
            isError = phoneError != null,
        )
    }
    if (phoneError != null) {
        SkText(phoneError, TextStyles.caption, color = theme.colors.errorText)
    }

    AgreementCheckbox(
        checked = state.commercialConsent,
        onDegisti = vm::ticariIletiDegistir,
        modifier = Modifier.staggeredEntrance(120),
    )

    AgreementRow(onOpenUrl, theme)

    // Send is enabled only when normalizePhone accepts the number, no send is running and the
    // shipment is present. While sending, loading also blocks taps inside PrimaryButton.
    PrimaryButton(
        ui = if (state.sending) "Gönderiliyor…" else "Kodu gönder",
        onClick = vm::koduGonder,
        modifier = Modifier.staggeredEntrance(160),
        enabled = normalizePhone(state.phone) != null &&
            !state.sending && !state.shipmentMissing,
        loading = state.sending,
    )
}

/**
 * Screen-level host: it wires lifecycle, connectivity and verification effects to the view model,
 * then lays out the banner, the top bar and the current step, or the empty state when the shipment
 * is missing.
 */
@Composable
fun PhoneVerificationContent(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    onGeri: () -> Unit,
    onBackToStart: () -> Unit,
    onDogrulandi: () -> Unit,
    onOpenUrl: (String) -> Unit = {},
    model: A5TelefonViewModel = hiltViewModel(),
) {
    // Reading state.value during composition subscribes this composable, so each new snapshot from
    // uiState recomposes the screen.
    val state = model.uiState.collectState()
    val theme = LocalSkTheme.current
    val online = rememberOnline()
    // Keyed effects also run on the first composition, so the view model receives the initial
    // activity and connectivity values as well as every later change.
    LaunchedEffect(isActive) { model.onActiveChanged(isActive) }
    LaunchedEffect(online) { model.onConnectivityChanged(online) }
    // The effect is keyed on verified, so it fires when the value changes, not on every
    // recomposition. onVerifiedHandled is called before onDogrulandi, so the view model is
    // acknowledged before navigation leaves the screen.
    LaunchedEffect(state.value.verified) {
        if (state.value.verified) {
            model.onVerifiedHandled()
            onDogrulandi()
        }
    }

    // The background is applied before the insets, so it fills behind the system bars. imePadding
    // comes last and lifts the content above the keyboard.
    Column(
        modifier = modifier
            .fillMaxSize()
            .screenBackground(theme)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        OfflineBanner(online = online)
        TopBar(onBack = onGeri, title = null)
        // A missing shipment replaces both steps with an empty state. Its button calls
        // onBackToStart.
        if (state.value.shipmentMissing) {
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                EmptyState(
                    EmptyStateContent(
                        EmptyIcon.Paket,
                        "Önce gönderinizi tamamlayın.",
                        "Telefonunuzu yalnızca kurye çağırırken istiyoruz.",
                        "Başa dön",
                    ),
                    null,
                    onBackToStart,
                )
            }
        } else {
            // The weighted, scrollable column fills the height left under the banner and the top
            // bar, so long content stays reachable when the keyboard is up.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = theme.sizes.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.inset),
            ) {
                when (state.value.step) {
                    VerificationStep.Phone -> PhoneStep(state.value, model, onOpenUrl, theme)
                    VerificationStep.Code -> CodeStep(state.value, model, theme)
                }
                // A general error is shown under either step. A retry button is offered only when
                // error.canRetry is true.
                val error = state.value.error
                if (error != null) {
                    ErrorState(
                        error,
                        mode = ErrorMode.Satir,
                        onRetry = if (error.canRetry) model::tekrarDene else null,
                    )
                }
                Spacer(Modifier.height(Dimens.s))
            }
        }
    }
}

/**
 * canTap merges enabled and !loading. The background color and the click handler both follow it,
 * so a loading button looks and acts disabled.
 */
@Composable
fun PrimaryButton(
    ui: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    val canTap = enabled && !loading
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = theme.sizes.buttonHeight)
            .background(
                if (canTap) colors.accent else colors.border,
                RoundedCornerShape(theme.sizes.buttonRadius),
            )
            .motionClickable(
                enabled = canTap,
                onClick = onClick,
            )
            .padding(horizontal = Dimens.s, vertical = Dimens.m),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the label stays in onAccent next to the spinner. In the non-loading
        // disabled case it switches to disabledText.
        if (loading) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.gapS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = colors.onAccent,
                    strokeWidth = 2.dp,
                )
                SkText(
                    ui = ui,
                    style = TextStyles.buttonLabel,
                    color = colors.onAccent,
                )
            }
        } else {
            SkText(
                ui = ui,
                style = TextStyles.buttonLabel,
                color = if (canTap) colors.onAccent else colors.disabledText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Outlined button with a fixed label. If accentColor is left as Color.Unspecified, it falls back
 * to primaryText. The label color does not change when disabled, and only clicks are blocked.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accentColor: Color = Color.Unspecified,
) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    val color = if (accentColor == Color.Unspecified) colors.primaryText else accentColor
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = theme.sizes.secondaryButtonHeight)
            .border(1.dp, colors.border, RoundedCornerShape(theme.sizes.buttonRadius))
            .motionClickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = Dimens.s, vertical = Dimens.m),
        contentAlignment = Alignment.Center,
    ) {
        SkText(
            ui = "Gönderilerim",
            style = TextStyles.buttonLabel,
            color = color,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Themed single text field. When isError is set, the border becomes 2dp and uses the error color.
 * A null minHeight falls back to the theme's fieldMinHeight.
 */
@Composable
fun PhoneField(
    deger: String,
    onDegisti: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    singleLine: Boolean = true,
    minHeight: Dp? = null,
) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    val border = if (isError) colors.errorText else colors.border
    val fieldMinHeight = minHeight ?: theme.sizes.fieldMinHeight
    BasicTextField(
        value = deger,
        onValueChange = onDegisti,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = fieldMinHeight)
            .background(colors.fieldBackground, RoundedCornerShape(theme.sizes.cornerRadius))
            .border(
                if (isError) 2.dp else 1.dp,
                border,
                RoundedCornerShape(theme.sizes.cornerRadius),
            )
            .padding(horizontal = Dimens.inset, vertical = Dimens.m),
        textStyle = textStyle(TextStyles.input, colors.primaryText),
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        singleLine = singleLine,
        cursorBrush = SolidColor(colors.accent),
        decorationBox = { inner ->
            Box(
                contentAlignment = Alignment.CenterStart,
            ) {
                // The placeholder is drawn only while the value is empty and the placeholder is
                // non-empty. inner() is called after it, so the real text field and caret sit on
                // top.
                if (deger.isEmpty() && placeholder.isNotEmpty()) {
                    SkText(placeholder, TextStyles.input, color = colors.disabledText)
                }
                inner()
            }
        },
    )
}

/**
 * Full-width text-only button. If color is left as Color.Unspecified, it uses primaryText. When
 * disabled, the label switches to disabledText and the click is ignored.
 */
@Composable
fun TextButton(
    baslik: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Unspecified,
) {
    val theme = LocalSkTheme.current
    val text = if (color == Color.Unspecified) theme.colors.primaryText else color
    Box(
        modifier = modifier
            .fillMaxWidth()
            .withPressMotion(theme)
            .motionClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        SkText(
            ui = baslik,
            style = TextStyles.buttonLabel,
            color = if (enabled) text else theme.colors.disabledText,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The whole row is the click target and reports !checked to onDegisti, so the caller owns the
 * checked value. The box's semantics are cleared, so accessibility reads the row once with its
 * click label. The check icon is drawn only when checked.
 */
@Composable
fun AgreementCheckbox(
    checked: Boolean,
    onDegisti: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .withPressMotion(theme)
            .motionClickable(
                onClickLabel = "Kampanya ve fırsatlardan haberdar olmak istiyorum",
                onClick = { onDegisti(!checked) },
            )
            .padding(vertical = Dimens.gapS),
        horizontalArrangement = Arrangement.spacedBy(Dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(22.dp)
                .background(
                    if (checked) colors.accent else Color.Transparent,
                    RoundedCornerShape(6.dp),
                )
                .border(
                    width = 1.5.dp,
                    color = if (checked) colors.accent else colors.border,
                    shape = RoundedCornerShape(6.dp),
                )
                .clearAndSetSemantics { },
            contentAlignment = Alignment.Center,
        ) {
            if (checked) {
                Icon(Icons.Outlined.Check, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.onAccent)
            }
        }
        SkText(
            ui = "Kampanya ve fırsatlardan haberdar olmak istiyorum",
            style = TextStyles.caption,
            modifier = Modifier.weight(1f),
            color = colors.secondaryText,
        )
    }
}

/**
 * A back arrow appears only when onBack is non-null. Otherwise a fixed spacer keeps the leading
 * inset. A null title is replaced by a weighted spacer, so any actions still sit at the end of the
 * row.
 */
@Composable
fun TopBar(
    onBack: (() -> Unit)?,
    title: String?,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.gapS, vertical = Dimens.gapS),
        horizontalArrangement = Arrangement.spacedBy(Dimens.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            Box(
                modifier = Modifier
                    .withPressMotion(theme)
                    .motionClickable(onClickLabel = "Geri", onClick = onBack),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    tint = colors.primaryText,
                )
            }
        } else {
            Spacer(Modifier.width(Dimens.m))
        }
        if (title != null) {
            SkText(
                ui = title,
                style = TextStyles.heading,
                modifier = Modifier.weight(1f),
                color = colors.primaryText,
            )
        } else {
            Spacer(Modifier.weight(1f))
        }
        actions?.invoke()
    }
}
