/*
 * Builds the application status screen as one scrolling, centred column. In order it shows a
 * header card, a title and subtitle chosen from the current status, an optional rejection reason
 * card, an optional expiry warning, the document list, the main button, an optional secondary
 * button and optional footer links. Every value is read from the shared
 * State<ApplicationStatusState>, so Compose recomposes the screen when that state changes. Both
 * buttons get DocumentUploadClickLambda objects built from the selector and the state.
 */
package app.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.motion.appearAnimation
import app.theme.Dimens2
import app.theme.SkType
import app.theme.TextStyles
import app.theme.Theme
import app.ui.motion.ClickableModifiers

/**
 * Basvuru durumu sayfasinin kaydirilabilir icerigi.
 */
class ApplicationStatusContent(
    val theme: Theme,
    val selector: (StatusAction) -> Unit,
    val state: State<ApplicationStatusState>,
    val onPrimaryAction: (() -> Unit)?,
    val onSecondaryAction: (() -> Unit)?
) {

    /**
     * Calling the instance like a function emits the whole screen. It must run inside a
     * composition, because it uses remember and rememberScrollState.
     */
    @Composable
    operator fun invoke() {
        // The padding comes after verticalScroll, so it lies inside the scrolled content. Spacing
        // between items comes from spacedBy(itemGap), not from separate spacers.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = this@ApplicationStatusContent.theme.sizes.horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens2.itemGap),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(
                Modifier
                    .height(Dimens2.headerGap)
            )
            ReasonCardHeader(state.value.status, this@ApplicationStatusContent.theme)
            // This when has no else branch, so it compiles only while these five cases cover every
            // status. A new status type needs a branch here and in the subtitle below.
            val b4DurumBasligi = when (state.value.status) {
                IncompleteStatus -> "Başvurun yarım kaldı"
                ReviewingStatus -> "Başvurun inceleniyor"
                is RejectedStatus -> "Başvurun onaylanmadı"
                is ExpiredStatus -> "Belgenin süresi doldu"
                ApprovedStatus -> "Başvurun onaylandı"
            }
            SkType.Text(
                b4DurumBasligi,
                TextStyles.title,
                Modifier.appearAnimation(40),
                this@ApplicationStatusContent.theme.colors.textPrimary,
                TextAlign.Center
            )
            // Binding the status to b4Durum lets the ExpiredStatus branch smart-cast it and read
            // expiredDocuments.
            val b4DurumAlt = when (val b4Durum = state.value.status) {
                IncompleteStatus -> "Belgelerini yükleyince incelemeye alıyoruz."
                ReviewingStatus -> "Genellikle 1 iş günü sürer."
                is RejectedStatus -> "Aşağıdaki gerekçeyi düzeltip yeniden başvurabilirsin."
                is ExpiredStatus -> {
                    val b4SuresiDolanlar = b4Durum.expiredDocuments
                    // An empty list falls back to "Belgen". For example, ["A", "B"] is joined as
                    // "A, B", which gives "A, B yenilenene kadar iş alamazsın."
                    val b4Ad = if (b4SuresiDolanlar.isEmpty()) "Belgen" else b4SuresiDolanlar.joinToString(", ")
                    "$b4Ad yenilenene kadar iş alamazsın."
                }
                ApprovedStatus -> "İş almaya başlayabilirsin."
            }
            SkType.Text(
                b4DurumAlt,
                TextStyles.body,
                Modifier.appearAnimation(80),
                this@ApplicationStatusContent.theme.colors.textSecondary,
                TextAlign.Center
            )
            // For a non-rejected status, as? yields null and the elvis branch also yields null, so
            // no reason card is shown. A RejectedStatus with a null reason gets the fixed fallback
            // text instead.
            val b4RddGerekce = (state.value.status as? RejectedStatus)?.reason
                ?: if (state.value.status is RejectedStatus) "Gerekçe iletilmedi. Belgelerini kontrol edip yeniden başvur; sorun sürerse destek hattına yaz." else null
            if (b4RddGerekce != null) {
                ReasonCard(b4RddGerekce, this@ApplicationStatusContent.theme)
            }
            // No expiry warning is built while the status is ExpiredStatus.
            val b4YenilemeUyarisi = if (state.value.status is ExpiredStatus) {
                null
            } else {
                val b4YakinTarih = state.value.onboarding?.getDaysUntilNextExpiry()
                // The warning is shown only for 0 to 30 days inclusive. A null onboarding, a
                // negative value or a value above 30 gives no warning. For example, 0 gives the
                // "bugün" text and 12 gives "Belgen 12 gün sonra doluyor."
                if (b4YakinTarih != null && b4YakinTarih in 0..30) {
                    if (b4YakinTarih == 0) "Belgen bugün doluyor. Yenilemezsen iş alamazsın." else "Belgen $b4YakinTarih gün sonra doluyor."
                } else {
                    null
                }
            }
            if (b4YenilemeUyarisi != null) {
                val b4OnboardingDurumu = state.value.onboarding
                val b4Kalan = b4OnboardingDurumu?.getDaysUntilNextExpiry()
                // The urgency comes from the remaining days. For example, 5 maps to Acil, 10 to
                // Uyari and 20 to Bilgi, because the bounds are checked from 7 upward.
                DeadlineWarning(
                    b4YenilemeUyarisi,
                    when {
                        b4OnboardingDurumu == null || b4Kalan == null -> UrgencyLevel.Bilgi
                        b4Kalan <= 7 -> UrgencyLevel.Acil
                        b4Kalan <= 15 -> UrgencyLevel.Uyari
                        else -> UrgencyLevel.Bilgi
                    },
                    this@ApplicationStatusContent.theme
                )
            }
            DocumentList(state.value, this@ApplicationStatusContent.theme)
            // The label follows state.value.action. BelgeYukle reads as renewal when the status is
            // ExpiredStatus, and as a missing-document upload otherwise.
            val actionText = when (state.value.action) {
                StatusAction.BelgeYukle -> if (state.value.status is ExpiredStatus) "Belgeni yenile" else "Eksik belgeyi yükle"
                StatusAction.Tekrar -> "Yeniden başvur"
                StatusAction.Yenile -> "Durumu yenile"
            }
            // Keying remember on selector and state keeps the same click object across
            // recompositions and builds a new one only when either changes. This button passes 0;
            // the secondary button passes 1.
            val rememberedObjB4Buton = remember(selector, state) {
                DocumentUploadClickLambda(selector, state, 0)
            }
            MainButton(
                text = actionText,
                theme = this@ApplicationStatusContent.theme,
                onClick = rememberedObjB4Buton
            )
            // The secondary button appears only for a rejected application.
            val secondActionText = if (state.value.status is RejectedStatus) "Belgelerimi güncelle" else null
            if (secondActionText != null) {
                val rememberedObjB4BelgeGuncelle = remember(state, selector) {
                    DocumentUploadClickLambda(selector, state, 1)
                }
                SecondaryButton(secondActionText, this@ApplicationStatusContent.theme, rememberedObjB4BelgeGuncelle)
            }
            // The divider and the link area are drawn only when at least one footer callback is
            // given. Each link below is then added on its own.
            if (onPrimaryAction != null || onSecondaryAction != null) {
                Spacer(Modifier.height(Dimens2.small))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(this@ApplicationStatusContent.theme.colors.divider)
                )
                Spacer(Modifier.height(Dimens2.small))
                if (onPrimaryAction != null) {
                    // The click handler wraps the pressable modifier, and the padding added after
                    // it enlarges the tappable box around the link text.
                    Box(
                        modifier = ClickableModifiers.clickable(
                            ClickableModifiers.pressable(
                                Modifier,
                                theme
                            ),
                            onClick = onPrimaryAction
                        ).padding(Dimens2.small)
                    ) {
                        SkType.Text(
                            "Müşteri olarak gönderi yap →",
                            TextStyles.body,
                            color = this@ApplicationStatusContent.theme.colors.link
                        )
                    }
                }
                if (onSecondaryAction != null) {
                    Box(
                        modifier = ClickableModifiers.clickable(
                            ClickableModifiers.pressable(
                                Modifier,
                                this@ApplicationStatusContent.theme
                            ),
                            onClick = onSecondaryAction
                        ).padding(Dimens2.small)
                    ) {
                        SkType.Text(
                            "Çıkış yap",
                            TextStyles.label,
                            color = this@ApplicationStatusContent.theme.colors.textMuted
                        )
                    }
                }
            }
            // A bottom gap keeps the last item clear of the bottom edge when the content is
            // scrolled to its end.
            Spacer(
                Modifier
                    .height(Dimens2.footerGap)
            )
        }
    }
}
