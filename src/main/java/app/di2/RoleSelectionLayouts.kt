/*
 * Builds the Compose onboarding screen where the user picks between a customer role and a courier
 * role. RoleSelectionScreen sets the customer theme and hands off to RolSecimGovde. RolSecimGovde
 * keeps the chosen role in remembered state, restarts an effect each time it changes and passes
 * the same state to RoleSelectionBody inside a BoxWithConstraints. The side-by-side layout, with
 * animated weights, and the stacked layout each draw two YariKart cards, which pick the role text
 * and dimming and re-theme their content for that role. A choice travels back through the onSelect
 * callbacks, and UstBlok, AltigenIsareti and AltBaglanti supply the header, the mark and the
 * "decide later" link.
 */
@file:JvmName("RoleSelectionLayouts")

package app.di2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.Dimens2
import app.theme.SKThemeProvider
import app.theme.SkTheme
import app.theme.SkType
import app.theme.TextStyles
import app.theme.Theme
import app.ui.components.Orientation
import app.ui.components.SpacingTokens
import app.ui.components.SKRoadStripe as roadStripe
import app.di2.Dimens.compactWidth
import app.di2.Dimens.largeWidth
import app.di2.Dimens.mediumWidth
import app.di2.Dimens.minSpacing
import app.ui.motion.AnimatedVisualBlock
import app.ui.motion.AnimationDefaults
import app.ui.motion.LocalReduceMotion
import app.ui.motion.animateOnAppearStaggered as keyedModifier
import app.ui.motion.appearAnimation as fitHeight
import app.ui.motion.clickable

/**
 * Stacks the customer card, a horizontal road stripe and the courier card. Card width is capped at
 * compactWidth; at a 400dp width the 0.32 share is 128dp, used only when compactWidth is larger.
 * keyedModifier indexes 0 and 1 stagger the appearance so the customer card comes first. A null
 * width makes each card fill the column, and compact is simply the inverse of wide.
 */
@Composable
@JvmName("alternativeLayout")
fun AltAltaYerlesim(width: Dp, selectedRole: OnboardingRole?, wide: Boolean, onSelect: (OnboardingRole) -> Unit) {
    val cardWidth = minOf(compactWidth.dp, 0.32f * width)
    val modifier = Modifier.fillMaxWidth()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens2.large), horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier.keyedModifier(0),
            contentAlignment = Alignment.TopStart
        ) {
            YariKart(Theme.CUSTOMER_THEME, OnboardingRole.Customer, selectedRole, null, cardWidth, !wide, onSelect)
        }
        roadStripe()
        Box(
            modifier = Modifier.keyedModifier(1),
            contentAlignment = Alignment.TopStart
        ) {
            YariKart(Theme.COURIER_THEME, OnboardingRole.Courier, selectedRole, null, cardWidth, !wide, onSelect)
        }
    }
}

@Composable
fun AltBaglanti(enabled: Boolean, onClick: () -> Unit) {
    val theme = SkTheme.LocalSkTheme.current
    // semantics(true) merges the text into the clickable node so accessibility reads a single
    // button, and heightIn keeps the touch target at least the theme button height even though the
    // label is a caption. The fitHeight argument evaluates to 80.
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = theme.sizes.buttonHeight).semantics(true) {}.clickable(
        enabled = enabled,
        onClick = onClick
    ).fitHeight(minOf(80, 240) + maxOf(0, 0)), contentAlignment = Alignment.Center) {
        Text(text = "Daha sonra karar veririm",
        style = SkType.textStyle(TextStyles.caption, theme.colors.textSecondary).copy(textDecoration = TextDecoration.Underline))
    }
}

@Composable
fun AltigenIsareti(size: Dp = 20.dp) {
    val theme = SkTheme.LocalSkTheme.current
    // The stroke scales linearly with size; at the default 20dp it is about 1.46dp.
    val strokeWidth = 0.072916664f * size
    // The mark is decorative, so clearAndSetSemantics hides it from accessibility. The draw lambda
    // is remembered on stroke width and theme, so it is rebuilt only when one of them changes.
    Canvas(
        modifier = Modifier.size(size).clearAndSetSemantics {},
        onDraw = remember(strokeWidth, theme) { AnimatedVisualBlock(strokeWidth.value, theme, 1) }
    )
}

@Composable
fun MetinBlogu(title: String, description: String, theme: Theme, showArrow: Boolean, width: Dp?) {
    // widthModifier gives the column a fixed width when one is passed, and fills the parent
    // otherwise.
    Column(modifier = widthModifier(Modifier, width), verticalArrangement = Arrangement.spacedBy(Dimens2.small)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens2.medium), verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title all leftover space, so the arrow stays pinned to the end
            // and a long title wraps instead of pushing the arrow out.
            SkType.SkText(title, TextStyles.title, Modifier.weight(1.0f), theme.colors.textPrimary)
            if (showArrow) {
                // The arrow repeats what the title says, so it carries no content description.
                Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowForward, contentDescription = null, modifier = Modifier.size(Dimens2.iconSize), tint = theme.colors.accent)
            }
        }
        SkType.SkText(description, TextStyles.caption, color = theme.colors.textSecondary)
    }
}

@Composable
fun RolSecimGovde(modifier: Modifier, onAction: () -> Unit, onRoleSelected: (OnboardingRole) -> Unit) {
    val theme = SkTheme.LocalSkTheme.current
    val reducedMotion = LocalReduceMotion.current
    // Null means no role has been chosen yet. The effect and the body share this one state object,
    // so a write from the body is seen by the effect.
    var selectedRole = remember { mutableStateOf<OnboardingRole?>(null) }

    // The key is the selected value, so each change cancels the running block and starts it again.
    // The block itself is remembered on the callback and on reducedMotion.
    LaunchedEffect(selectedRole.value, remember(onRoleSelected, reducedMotion) { RoleSelectionEffect(reducedMotion, onRoleSelected, selectedRole) })

    // The background is applied before the paddings, so it fills behind the system bars while the
    // content is inset. RoleSelectionBody returns a function that is invoked with the
    // BoxWithConstraints scope, which lets the body read the available size.
    BoxWithConstraints(
        modifier = SkTheme.screenBackground(modifier.fillMaxSize(), theme).systemBarsPadding().padding(horizontal = theme.sizes.horizontalPadding).padding(top = Dimens2.large, bottom = Dimens2.medium),
        content = { RoleSelectionBody(selectedRole, onAction, reducedMotion)(this) }
    )
}

@Composable
fun RoleSelectionScreen(modifier: Modifier = Modifier, onAction: () -> Unit, onRoleSelected: (OnboardingRole) -> Unit) {
    // The root uses the customer theme, and each card later overrides it with its own role's
    // theme.
    SKThemeProvider(
        tema = Theme.CUSTOMER_THEME,
        content = { RolSecimGovde(modifier, onAction, onRoleSelected) }
    )
}

@Composable
fun UstBlok() {
    val theme = SkTheme.LocalSkTheme.current
    // Merged semantics make accessibility read the mark, app name and question as one header.
    Column(
        modifier = Modifier.fillMaxWidth().semantics(true) {}.fitHeight(),
        verticalArrangement = Arrangement.spacedBy(Dimens2.medium),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(Dimens2.medium), verticalAlignment = Alignment.CenterVertically) {
            AltigenIsareti()
            SkType.SkText("tezteslim", TextStyles.heading, color = theme.colors.textPrimary)
        }
        SkType.SkText("Nasıl devam etmek istersiniz?", TextStyles.body, color = theme.colors.textPrimary)
    }
}

@Composable
@JvmName("sideBySideLayout")
fun YanYanaYerlesim(width: Dp, selectedRole: OnboardingRole?, reducedMotion: Boolean, forceStacked: Boolean, onSelect: (OnboardingRole) -> Unit) {
    // This is the customer card's share of the row. The courier card's 0.42 mirrors the customer's
    // 0.58, so the chosen card is always the wider one.
    val targetWeight = when (selectedRole) {
        null -> 0.5f
        OnboardingRole.Customer -> 0.58f
        OnboardingRole.Courier -> 1.0f - 0.58f
    }
    // The weight eases to its target over 240 ms, and reducedMotion is passed on to
    // createTweenSpec.
    val customerWeight = animateFloatAsState(
        targetValue = targetWeight,
        animationSpec = AnimationDefaults.createTweenSpec(240, AnimationDefaults.StandardEasing, reducedMotion),
        label = "rolSecimPay"
    )
    // At a 500dp width the 0.78 share is 390dp, and mediumWidth caps it when it is smaller.
    val cardWidth = minOf(mediumWidth.dp, 0.78f * width)
    // This is true only when the width reaches largeWidth and stacking is not forced.
    val isCompactMode = width >= largeWidth.dp && !forceStacked

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(((minSpacing - SpacingTokens.smallSpacing) / 2.0f).dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.weight(customerWeight.value).fillMaxHeight().keyedModifier(0),
            contentAlignment = Alignment.TopStart
        ) {
            YariKart(Theme.CUSTOMER_THEME, OnboardingRole.Customer, selectedRole, width, cardWidth, isCompactMode, onSelect)
        }
        roadStripe(orientation = Orientation.Dikey)
        // The courier weight is one minus the animated customer weight, so the two shares always
        // sum to 1 throughout the animation.
        Box(
            modifier = Modifier.weight(1.0f - customerWeight.value).fillMaxHeight().keyedModifier(1),
            contentAlignment = Alignment.TopStart
        ) {
            YariKart(Theme.COURIER_THEME, OnboardingRole.Courier, selectedRole, width, cardWidth, isCompactMode, onSelect)
        }
    }
}

@Composable
@JvmName("halfCard")
fun YariKart(theme: Theme, role: OnboardingRole, selectedRole: OnboardingRole?, width: Dp?, maxWidth: Dp, compact: Boolean, onSelect: (OnboardingRole) -> Unit) {
    // Any role other than Customer gets the courier texts.
    val customerRole = role == OnboardingRole.Customer
    val title = if (customerRole) "Paket gönderece\u011fim" else "Kurye olarak çalışaca\u011f\u0131m"
    val desc = if (customerRole) "Kap\u0131dan alal\u0131m, adrese teslim edelim." else "Saatinizi siz seçin, kazanc\u0131n\u0131z\u0131 görün."
    val actionText = if (customerRole) "G\u00f6nderi ak\u0131\u015f\u0131n\u0131 a\u00e7ar." else "Kurye tan\u0131t\u0131m\u0131n\u0131 a\u00e7ar."
    // The card that is not selected is dimmed while a choice is shown
    val alpha = if (selectedRole != null && selectedRole != role) 0.55f else 1.0f
    // The shape follows the card's own theme, not the ambient one.
    val shape = RoundedCornerShape(theme.sizes.cornerRadius)

    // The nested provider re-themes only the card content and leaves the status bar alone.
    // RoleCard's first argument, width != null, separates the side-by-side case from the stacked
    // one, and the function it returns is called at once.
    SKThemeProvider(
        tema = theme,
        applyStatusBar = false,
        content = { RoleCard(width != null, alpha, title, desc, actionText, selectedRole, onSelect, role, theme, shape, width, compact, customerRole, maxWidth)() }
    )
}

/**
 * The parameter is Modifier.Companion, so every result starts a fresh chain. A given width is
 * reduced by Dimens2.cardInset, and a null width fills the parent.
 */
fun widthModifier(modifier: Modifier.Companion, width: Dp?): Modifier {
    if (width != null) {
        return modifier.width(width - Dimens2.cardInset)
    }
    return modifier.fillMaxWidth()
}
