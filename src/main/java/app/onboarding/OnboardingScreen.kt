/*
 * Shows the role-specific introduction screens and records that the user has seen them.
 * OnboardingScreen applies the role's accent theme, and OnboardingContent picks the page list,
 * owns the pager state and wires both the skip link and the bottom button to one finish action.
 * Each page is laid out by onboardingPageView, which sizes its illustration from the available
 * height before onboardingVisual draws it. The current page index goes from the pager to altBlok,
 * which passes it to the dot indicator and the primary button. TopBar and pageIndicator animate
 * their changes with a 120 ms tween whose spec also receives the reduced-motion flag.
 */
package app.onboarding

import app.di2.OnboardingRole
import app.profile.accentFor
import app.profile.rememberOnboardingStore
import app.theme.Dimens
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.SKThemeProvider as SkTheme
import app.theme.TextStyles
import app.theme.skEkranZemini
import app.ui.components.earningsIllustration
import app.ui.components.packageIllustration
import app.ui.components.routeIllustration
import app.ui.motion.AnimationDefaults
import app.ui.motion.LocalReduceMotion as LocalReducedMotion
import app.ui.motion.clickable as clickSafe
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import kotlinx.coroutines.launch

// Height of every indicator dot and width of an unselected one
val smallSpacing = 6.dp

// Width of the selected indicator dot
val largeSpacing = 20.dp

@Composable
fun OnboardingScreen(
    role: OnboardingRole,
    onBitti: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The accent comes from the role, so everything inside, including LocalSkTheme reads below,
    // uses the role's colours.
    SkTheme(accentFor(role)) {
        OnboardingContent(
            role = role,
            onFinished = onBitti,
            modifier = modifier,
        )
    }
}

@Composable
fun OnboardingContent(
    role: OnboardingRole,
    onFinished: () -> Unit,
    modifier: Modifier,
) {
    val theme = LocalSkTheme.current
    val reducedMotion = LocalReducedMotion.current
    val onboardingStore = rememberOnboardingStore()
    val scope = rememberCoroutineScope()
    // Keyed on role, so the list is chosen again only when the role changes. Customer gets
    // customerPages and every other role gets courierPages.
    val pages = remember(role) {
        if (role == OnboardingRole.Customer) {
            IntroPages.customerPages
        } else {
            IntroPages.courierPages
        }
    }
    // pageCount is read through a lambda, so the pager always sees the current size of the
    // remembered list.
    val pagerState = rememberPagerState(pageCount = pages::size)
    // derivedStateOf means readers recompose only when the result flips, not on every page change.
    // With an empty list, lastIndex is -1 and this stays false.
    val lastPageSelected by remember(pagerState, pages) {
        derivedStateOf { pagerState.currentPage == pages.lastIndex }
    }
    // Both skip and the final button call this, so the role is marked as seen before the caller's
    // callback runs, whichever way the user leaves.
    val finishIntro = {
        onboardingStore.markSeen(role)
        onFinished()
    }

    Column(
        modifier = modifier.fillMaxSize().skEkranZemini(theme)
            .systemBarsPadding(),
    ) {
        TopBar(
            isLastPage = lastPageSelected,
            reducedMotion = reducedMotion,
            onSkip = finishIntro,
        )
        // weight(1f) lets the pager take all the height the top bar and bottom block leave.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            key = { index -> pages[index].title },
        ) { pageIndex ->
            onboardingPageView(page = pages[pageIndex])
        }
        altBlok(
            pageCount = pages.size,
            currentPage = pagerState.currentPage,
            reducedMotion = reducedMotion,
            title = if (lastPageSelected) {
                // The label changes only on the last page. For example, a customer on the last
                // page sees "Hemen başlayalım", another role sees "Devam et", and any earlier page
                // shows "Devam".
                if (role == OnboardingRole.Customer) {
                    "Hemen başlayalım"
                } else {
                    "Devam et"
                }
            } else {
                "Devam"
            },
            onClick = {
                if (lastPageSelected) {
                    finishIntro()
                } else {
                    // Pager scrolling is a suspend call, so it runs in the composition-bound scope
                    // and is cancelled if the screen leaves.
                    scope.launch {
                        // This branch runs only when the current page is not the last, so nextPage
                        // never passes lastIndex.
                        val nextPage = pagerState.currentPage + 1
                        // With reduced motion the pager jumps straight to the next page instead of
                        // animating.
                        if (reducedMotion) {
                            pagerState.scrollToPage(nextPage)
                        } else {
                            pagerState.animateScrollToPage(nextPage)
                        }
                    }
                }
            },
        )
    }
}

@Composable
fun TopBar(
    isLastPage: Boolean,
    reducedMotion: Boolean,
    onSkip: () -> Unit,
) {
    val theme = LocalSkTheme.current
    // The skip link fades to fully transparent on the last page and back to opaque if the user
    // swipes back.
    val alpha by animateFloatAsState(
        targetValue = if (isLastPage) 0f else 1f,
        animationSpec = AnimationDefaults.createTweenSpec(
            durationMs = 120,
            easing = AnimationDefaults.DecelerateEasing,
            animationDisabled = reducedMotion,
        ),
        label = "tanitimAtlaOpaklik",
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = theme.sizes.screenPadding, vertical = Dimens.spaceXs),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // On the last page the skip link is faded out, hidden from accessibility and disabled
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Reading the animated alpha inside the layer block means only the draw step
                    // repeats while it animates.
                    this.alpha = alpha
                }
                .then(
                    if (isLastPage) {
                        // Clearing semantics hides the invisible link from screen readers, while
                        // enabled = false below stops taps, so a transparent link can't be
                        // triggered.
                        Modifier.clearAndSetSemantics {}
                    } else {
                        Modifier
                    },
                )
                .heightIn(min = theme.sizes.touchTarget)
                .clickSafe(
                    enabled = !isLastPage,
                    onClick = onSkip,
                )
                .padding(horizontal = Dimens.spaceXs),
            contentAlignment = Alignment.Center,
        ) {
            SkText(
                text = "Atla",
                style = TextStyles.label,
                color = theme.colors.textSecondary,
            )
        }
    }
}

@Composable
fun onboardingPageView(page: IntroPage) {
    val theme = LocalSkTheme.current
    // BoxWithConstraints exposes maxWidth and maxHeight, from which all sizes below are derived.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // With maxWidth 360dp and screenPadding 16dp, contentWidth is 328dp and startPadding is
        // max(16, 16) = 16dp. The start and end padding sit outside the 328dp column, which is
        // centred on the screen with its content.
        val contentWidth = maxWidth - (theme.sizes.screenPadding * 2)
        val startPadding = max((maxWidth - contentWidth) / 2, theme.sizes.screenPadding)
        // Screens shorter than 650dp switch to compact mode, which shrinks the illustration cap
        // and the gaps.
        val showCompactMode = maxHeight < 650.dp
        val compactLimit = if (showCompactMode) {
            120.dp
        } else {
            180.dp
        }
        // For example, at maxHeight 600dp: max(168, 176) = 176, then min(176, 120) = 120dp. At
        // 800dp: max(224, 176) = 224, then min(224, 180) = 180dp.
        val visualHeight = min(
            max(maxHeight * 0.28f, 176.dp),
            compactLimit,
        )
        val verticalSpace = if (showCompactMode) {
            // Compact mode reuses the selected dot width, 20dp, as its gap below the illustration.
            largeSpacing
        } else {
            24.dp
        }
        val textSpace = if (showCompactMode) {
            // Compact mode reuses the dot height, 6dp, as its gap between title and description.
            smallSpacing
        } else {
            12.dp
        }
        val textAlignment = if (showCompactMode) {
            Arrangement.Top
        } else {
            Arrangement.Center
        }
        val sectionHeight = if (showCompactMode) {
            24.dp
        } else {
            48.dp
        }
        Column(
            modifier = Modifier
                .padding(
                    start = startPadding,
                    top = 28.dp,
                    end = startPadding,
                    bottom = 24.dp,
                )
                .width(contentWidth),
            verticalArrangement = textAlignment,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The box height is fixed to visualHeight, while the drawn size may be smaller, so the
            // text starts at the same place for every illustration.
            onboardingVisual(
                kind = page.visual,
                maxSize = visualHeight,
                modifier = Modifier.height(visualHeight),
            )
            Spacer(modifier = Modifier.height(verticalSpace))
            // The title is limited to one line and the description to three, which keeps the page
            // height predictable.
            SkText(
                text = page.title,
                style = TextStyles.titleText,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(textSpace))
            SkText(
                text = page.description,
                style = TextStyles.bodyText,
                color = theme.colors.textSecondary,
                textAlign = TextAlign.Center,
                maxLines = 3,
            )
            // The weighted spacer takes up the height left below the text, so the content stays
            // near the top of the page.
            Spacer(
                modifier = Modifier
                    .height(sectionHeight)
                    .weight(1f),
            )
        }
    }
}

@Composable
fun altBlok(
    pageCount: Int,
    currentPage: Int,
    reducedMotion: Boolean,
    title: String,
    onClick: () -> Unit,
) {
    val theme = LocalSkTheme.current
    // Horizontal padding matches the page content, so the button lines up with the text above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = theme.sizes.screenPadding)
            .padding(
                top = Dimens.spaceM,
                bottom = Dimens.spaceXl,
            ),
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceL),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator sits above the button, spaced by Dimens.spaceL.
        pageIndicator(
            total = pageCount,
            reducedMotion = reducedMotion,
            page = currentPage,
        )
        primaryButton(
            label = title,
            onClick = onClick,
        )
    }
}

@Composable
fun primaryButton(
    label: String,
    onClick: () -> Unit,
) {
    val theme = LocalSkTheme.current
    // clickSafe comes before background and padding, so the whole rounded area, padding included,
    // responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = theme.sizes.buttonHeight)
            .clickSafe(onClick = onClick)
            .background(
                color = theme.colors.primary,
                shape = RoundedCornerShape(theme.sizes.cornerRadius),
            )
            .padding(
                horizontal = Dimens.spaceM,
                vertical = Dimens.spaceS,
            ),
        contentAlignment = Alignment.Center,
    ) {
        SkText(
            text = label,
            style = TextStyles.buttonText,
            color = theme.colors.onPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun pageIndicator(
    total: Int,
    reducedMotion: Boolean,
    page: Int,
) {
    val theme = LocalSkTheme.current
    Row(
        modifier = Modifier.clearAndSetSemantics {
            contentDescription =
                "${page + 1}. sayfa, toplam $total sayfa"
        },
        horizontalArrangement = Arrangement.spacedBy(Dimens.spaceXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One dot per page. Each call holds its own animation state, tied to its position in this
        // loop.
        repeat(total) { visibleIndex ->
            val isSelected = visibleIndex == page
            // The selected dot grows from 6dp to 20dp wide, and the dot it replaces shrinks back
            // over the same 120 ms tween.
            val progress by animateDpAsState(
                targetValue = if (isSelected) {
                    largeSpacing
                } else {
                    smallSpacing
                },
                animationSpec = AnimationDefaults.createTweenSpec(
                    durationMs = 120,
                    easing = AnimationDefaults.DecelerateEasing,
                    animationDisabled = reducedMotion,
                ),
                label = "tanitimNokta",
            )
            // CircleShape on a 20dp by 6dp box gives a pill for the selected dot. The 6dp square
            // unselected dots become circles.
            Box(
                modifier = Modifier
                    .size(
                        width = progress,
                        height = smallSpacing,
                    )
                    .background(
                        color = if (isSelected) {
                            theme.colors.primary
                        } else {
                            theme.colors.muted
                        },
                        shape = CircleShape,
                    ),
            )
        }
    }
}

/**
 * Picks each illustration's preferred size, caps it at maxSize, and draws the matching composable
 * inside the caller's modifier. For example, Rota in compact mode gets min(200, 120) = 120dp, and
 * Paket on a tall screen keeps 150dp under the 180dp cap. The first when is an expression, so the
 * compiler requires a branch for every IntroVisual entry.
 */
@Composable
@JvmName("onboardingVisual")
fun onboardingVisual(
    kind: IntroVisual,
    maxSize: Dp,
    modifier: Modifier,
) {
    // Each illustration has its own preferred size, capped by the available space
    val visualSize = when (kind) {
        IntroVisual.Paket -> 150.dp.coerceAtMost(maxSize)
        IntroVisual.Rota -> 200.dp.coerceAtMost(maxSize)
        IntroVisual.Kazanc -> 170.dp.coerceAtMost(maxSize)
    }
    when (kind) {
        IntroVisual.Paket -> packageIllustration(
            size = visualSize,
            modifier = modifier,
        )

        IntroVisual.Rota -> routeIllustration(
            size = visualSize,
            modifier = modifier,
        )

        IntroVisual.Kazanc -> earningsIllustration(
            size = visualSize,
            modifier = modifier,
        )
    }
}
