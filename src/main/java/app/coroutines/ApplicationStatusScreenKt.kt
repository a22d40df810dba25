/*
 * Renders an application status screen from the state that B4BasvuruDurumuViewModel publishes on
 * uiStateFlow. ApplicationStatusContent is the entry point: it pushes connectivity to the view
 * model, starts the first load once, and lays out an offline banner, a top bar, and then an error
 * view, a loading skeleton or the status content. The content is built from the smaller
 * composables below, and each one takes the shared Theme to pick colours and sizes. Status and
 * document condition are mapped to an icon and tint through when blocks. The JvmName annotation
 * fixes the class name that Java callers use for these top-level functions.
 */
@file:JvmName("ApplicationStatusScreenKt")

package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.UploadFile
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.motion.appearAnimation as entranceAnimation
import app.ui.motion.animateOnAppearStaggered as staggeredEntrance
import app.theme.Dimens2
import app.theme.LocalSkTheme
import app.theme.SkType
import app.theme.TextStyles
import app.theme.Theme
import app.theme.skKart as cardSurface
import app.theme.skEkranZemini as screenBackground
import app.ui.components.ErrorState
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonBox
import app.ui.components.SkeletonGate
import app.ui.components.rememberOnline
import app.ui.motion.ClickableModifiers
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel

/**
 * Filled accent button. The clickable modifier wraps the fill, and padding is added after it, so
 * the whole coloured area takes the tap, padding included. heightIn sets only a minimum, so the
 * button grows if its text wraps.
 */
@Composable
public fun MainButton(
    text: String,
    onClick: () -> Unit,
    theme: Theme,
) {
    val shape: RoundedCornerShape = RoundedCornerShape(theme.sizes.radius)
    Box(modifier = ClickableModifiers.clickable(Modifier
                .fillMaxWidth()
                .heightIn(min = theme.sizes.buttonHeight)
                .background(color = theme.colors.primaryAccent, shape = shape)
        , onClick = onClick)
                .padding(horizontal = Dimens2.horizontalPadding, vertical = Dimens2.spacingMedium), contentAlignment = Alignment.Center
    ) {
        SkType.SkText(text, TextStyles.button, color = theme.colors.onPrimary, textAlign = TextAlign.Center)
    }
}

@Composable
public fun ApplicationStatusContent(
    modifier: Modifier?,
    onBack: (() -> Unit)?,
    onBelgeYukle: () -> Unit,
    onYenidenBasvur: () -> Unit,
    onPrimaryAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    viewModel: B4BasvuruDurumuViewModel?,
) {
    // Called from Java with nulls for the modifier and the view model.
    val modifier = modifier ?: Modifier
    // Hilt supplies the view model only when the caller passes none. An injected instance always
    // wins over Hilt.
    val model = viewModel ?: hiltViewModel()
    // collectAsState recomposes this function on each new emission. Because state is a delegated
    // property, each read of its fields sees the latest value.
    val state by model.uiStateFlow.collectAsState()
    val theme = LocalSkTheme.current
    val online = rememberOnline()
    // Keyed on online, so the effect restarts and pushes the value on first composition and again
    // each time connectivity flips.
    LaunchedEffect(online) { model.syncOnlineState(online) }
    // The Unit key runs this once per entry into composition. If the screen leaves composition and
    // comes back, loadInitial runs again.
    LaunchedEffect(Unit) { model.loadInitial() }
    // Routes the main button to the callback that fits the current status.
    val onStatusAction: (ApplicationStatus) -> Unit = remember(onBelgeYukle, onYenidenBasvur, model) {
        { status ->
            when (status) {
                // UploadRequired is matched by equality and RejectedStatus by type, so a rejected
                // status that carries data still matches. Any other status reloads through
                // model.yukle.
                ApplicationStatus.UploadRequired -> onBelgeYukle()
                is ApplicationStatus.RejectedStatus -> onYenidenBasvur()
                else -> model.yukle()
            }
        }
    }
    // The background is applied before the inset paddings, so it extends under the status bar, the
    // navigation bar and the keyboard, while the children stay inside them.
    Column(modifier = modifier.fillMaxSize().screenBackground(theme).statusBarsPadding().navigationBarsPadding().imePadding(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OfflineBanner(online = online)
        TopBar(onBack, theme)
        // The error view is shown whenever `error` is set. Otherwise this falls to the skeleton
        // branch, where the gate shows the placeholder while loading.
        if (state.error != null) {
            // weight(1f) gives the error view all the height left below the banner and the top
            // bar, so the error is centred in that space.
            Box(modifier = Modifier.weight(1.0F).fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The check above guarantees `error` is non-null here, but `state` is a
                // delegated property and cannot be smart-cast, so `!!` is needed.
                ErrorState(state.error!!, onRetry = model::yukle)
            }
        }
        else {
            // error is null in this branch, so the gate shows Skeleton exactly while loading is
            // true and the content otherwise. The gate also takes the remaining height through
            // weight.
            SkeletonGate(state.loading && state.error == null, Modifier.weight(1.0F).fillMaxWidth(), { Skeleton(theme) }) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = Dimens2.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(Dimens2.spacingLarge),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The status is read once per composition, and the button lambda captures this
                    // value. A tap therefore acts on the status that was on screen.
                    val status = state.status
                    HeroIcon(status, theme)
                    DocumentList(state, theme)
                    // The main button is always shown. For example, RejectedStatus calls
                    // onYenidenBasvur, while Reviewing triggers a reload.
                    MainButton("Devam et", { onStatusAction(status) }, theme)
                    // The extra buttons appear only when their callbacks are given. This one uses
                    // onPrimaryAction and the next uses onSecondaryAction.
                    if (onPrimaryAction != null) {
                        SecondaryButton("Destek", theme, onPrimaryAction)
                    }
                    if (onSecondaryAction != null) {
                        SecondaryButton("Çıkış yap", theme, onSecondaryAction)
                    }
                }
            }
        }
    }
}

/**
 * Assigning the vals in every branch of the when makes it exhaustive over DocumentCondition, so a
 * new condition will not compile until it gets an icon and a tint. Expiring and Rejected share the
 * danger tint but use different icons.
 */
@Composable
public fun DocumentStatusIcon(condition: DocumentCondition, theme: Theme) {
    val icon: ImageVector
    val tint: Color
    when (condition) {
        DocumentCondition.Ok -> {
            icon = Icons.Outlined.Check
            tint = theme.colors.success
        }
        DocumentCondition.Pending -> {
            icon = Icons.Outlined.HourglassEmpty
            tint = theme.colors.warning
        }
        DocumentCondition.Missing -> {
            icon = Icons.Outlined.UploadFile
            tint = theme.colors.accent
        }
        DocumentCondition.Expiring -> {
            icon = Icons.Outlined.CalendarMonth
            tint = theme.colors.danger
        }
        DocumentCondition.Rejected -> {
            icon = Icons.Outlined.Refresh
            tint = theme.colors.danger
        }
    }
    // The null content description leaves the icon out of accessibility reading. The row title
    // carries the meaning.
    Icon(icon, null, Modifier.size(22.dp), tint)
}

/**
 * A card with a section heading, then one row per document in list order. An empty list leaves
 * only the heading.
 */
@Composable
public fun DocumentList(state: ApplicationStatusState, theme: Theme) {
    Column(modifier = Modifier.fillMaxWidth().cardSurface(theme), verticalArrangement = Arrangement.spacedBy(Dimens2.spacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        SkType.SkText("BELGELERİN", TextStyles.sectionTitle, color = theme.colors.textSecondary)
        for ((index, row) in state.documents.withIndex()) {
            // Each row passes its own position as the stagger index, so the rows enter one after
            // another, not all at once.
            Row(modifier = Modifier.fillMaxWidth().staggeredEntrance(index), horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingMedium),
                verticalAlignment = Alignment.Top
            ) {
                DocumentStatusIcon(row.condition, theme)
                Column(modifier = Modifier.weight(1.0F), verticalArrangement = Arrangement.spacedBy(Dimens2.spacingSmall),
                    horizontalAlignment = Alignment.Start
                ) {
                    SkType.SkText(row.title, TextStyles.body, color = theme.colors.textPrimary)
                    // The note line appears only when a note exists. Its colour turns to danger
                    // for the same two conditions that get a danger icon tint.
                    if (row.note != null) {
                        SkType.SkText(row.note, TextStyles.label, color = if ((row.condition == DocumentCondition.Expiring || row.condition == DocumentCondition.Rejected)) theme.colors.danger else theme.colors.textSecondary)
                    }
                }
            }
        }
    }
}

/**
 * A card with a danger border at 40 percent alpha around a heading and the given reason text. The
 * entrance animation is applied after the padding, so it covers the whole padded card.
 */
@Composable
public fun ReasonCard(reason: String, theme: Theme) {
    Row(modifier = Modifier.fillMaxWidth().background(color = theme.colors.surface,
            shape = RoundedCornerShape(theme.sizes.cardRadius)
        ).border(width = 1.dp,
            color = theme.colors.danger.copy(alpha = 0.4F),
            shape = RoundedCornerShape(theme.sizes.cardRadius)
        ).padding(Dimens2.spacingLarge).entranceAnimation(120), horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingMedium),
        verticalAlignment = Alignment.Top
    ) {
        Icon(Icons.Outlined.ErrorOutline, null, Modifier.size(20.dp), theme.colors.danger)
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(Dimens2.spacingSmall), horizontalAlignment = Alignment.Start
        ) {
            SkType.SkText("GEREKÇE", TextStyles.sectionTitle, color = theme.colors.textSecondary)
            SkType.SkText(reason, TextStyles.caption, color = theme.colors.textPrimary)
        }
    }
}

/**
 * Outlined counterpart of MainButton: a border in place of a fill, and text in textPrimary.
 * onClick is the last parameter, so callers can pass it as a trailing lambda.
 */
@Composable
public fun SecondaryButton(
    text: String,
    theme: Theme,
    onClick: () -> Unit,
) {
    val shape: RoundedCornerShape = RoundedCornerShape(theme.sizes.radius)
    Box(modifier = ClickableModifiers.clickable(Modifier
                .fillMaxWidth()
                .heightIn(min = theme.sizes.secondaryButtonHeight)
                .border(width = 1.dp, color = theme.colors.border, shape = shape)
        , onClick = onClick)
                .padding(horizontal = Dimens2.horizontalPadding, vertical = Dimens2.spacingMedium), contentAlignment = Alignment.Center
    ) {
        SkType.SkText(text, TextStyles.button, color = theme.colors.textPrimary, textAlign = TextAlign.Center)
    }
}

/**
 * A loading placeholder that follows the shape of the real content. The 72dp box matches
 * HeroIcon's size, two bars stand in for text lines, and a card holds five 14dp lines in place of
 * document rows.
 */
@Composable
public fun Skeleton(theme: Theme) {
    Column(modifier = Modifier.fillMaxSize().padding(vertical = Dimens2.horizontalPadding,
            horizontal = theme.sizes.topPadding
        ), verticalArrangement = Arrangement.spacedBy(Dimens2.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkeletonBox(width = 72.dp, height = 72.dp)
        SkeletonBox(width = 200.dp, height = 24.dp)
        SkeletonBox(width = 160.dp, height = 14.dp)
        Column(modifier = Modifier.fillMaxWidth().cardSurface(theme), verticalArrangement = Arrangement.spacedBy(Dimens2.spacingMedium),
            horizontalAlignment = Alignment.Start
        ) {
            for (i in 0 until 5) {
                SkeletonBox(height = 14.dp)
            }
        }
    }
}

/**
 * Picks the icon and tint from the status. UploadRequired and Reviewing are matched by equality,
 * Rejected and Expired by type, and every other status falls to the else branch with the verified
 * icon in success tint.
 */
@Composable
public fun HeroIcon(kind: ApplicationStatus, theme: Theme) {
    val icon: ImageVector
    val tint: Color
    when (kind) {
        ApplicationStatus.UploadRequired -> {
            icon = Icons.Outlined.UploadFile
            tint = theme.colors.primaryAccent
        }
        ApplicationStatus.Reviewing -> {
            icon = Icons.Outlined.HourglassEmpty
            tint = theme.colors.warning
        }
        is ApplicationStatus.RejectedStatus -> {
            icon = Icons.Outlined.ErrorOutline
            tint = theme.colors.danger
        }
        is ApplicationStatus.ExpiredStatus -> {
            icon = Icons.Outlined.CalendarMonth
            tint = theme.colors.danger
        }
        else -> {
            icon = Icons.Outlined.VerifiedUser
            tint = theme.colors.success
        }
    }
    // The tint colours both the circular border and the icon, so the circle and glyph always
    // match.
    Box(modifier = Modifier
            .size(72.dp)
            .border(width = 2.dp, color = tint, shape = CircleShape)
            .entranceAnimation()
        , contentAlignment = Alignment.Center
    ) {
        Icon(icon, null, Modifier.size(32.dp), tint)
    }
}

/**
 * The urgency level picks one tint for both the warning icon and the 40 percent alpha border. The
 * text stays in textPrimary at every level.
 */
@Composable
public fun DeadlineWarning(text: String, kind: UrgencyLevel, theme: Theme) {
    val tint: Color
    when (kind) {
        UrgencyLevel.Low -> {
            tint = theme.colors.textSecondary
        }
        UrgencyLevel.Medium -> {
            tint = theme.colors.warning
        }
        UrgencyLevel.High -> {
            tint = theme.colors.danger
        }
    }
    Row(modifier = Modifier.fillMaxWidth().background(color = theme.colors.surface,
            shape = RoundedCornerShape(theme.sizes.cardRadius)
        ).border(width = 1.dp,
            color = (tint.copy(alpha = 0.4F)),
            shape = RoundedCornerShape(theme.sizes.cardRadius)
        ).padding(Dimens2.spacingLarge), horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Outlined.WarningAmber, null, Modifier.size(20.dp), tint)
        // weight(1f) lets long text wrap within the remaining width rather than push the icon out
        // of the row.
        SkType.SkText(text, TextStyles.label, Modifier.weight(1.0F), theme.colors.textPrimary)
    }
}

@Composable
public fun TopBar(onBack: (() -> Unit)?, theme: Theme) {
    // The row keeps its padding even without a back button, so the content below starts at the
    // same height in both cases.
    Row(modifier = Modifier.fillMaxWidth().padding(Dimens2.topBarPadding), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            // The back control appears only when onBack is given. onClickLabel gives accessibility
            // services a name for the tap action, since the icon has no description.
            Box(modifier = ClickableModifiers.clickable(ClickableModifiers.rippleOf(Modifier, theme), onClickLabel = "Geri", onClick = onBack), contentAlignment = Alignment.Center) {
                    Icon(Icons.Outlined.Close, null, Modifier.size(Dimens2.iconSize), theme.colors.textPrimary)
            }
        }
        // The trailing weighted spacer takes the rest of the width and keeps the close icon pinned
        // at the start.
        Spacer(Modifier.weight(1.0F))
    }
}
