/*
 * Shows a live delivery price quote inside the customer flow. QuoteScreen builds a quote request
 * from the coordinator's draft addresses and hands it to the view model whenever the request or
 * connectivity changes. It sends each new estimate back to the coordinator and stops the model
 * when the screen leaves composition. The scrolling middle shows one of four states from the
 * model's state: missing addresses, first-load skeleton, full error, or the quote itself.
 * quoteBody draws the price, reference card, breakdown and surge note, with breakdownRow for each
 * line and summaryCard/summaryRow for the addresses. A pinned bottom button starts the courier
 * call only when a clean estimate exists.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.Dimens
import app.theme.SkText
import app.theme.SkTheme
import app.theme.TextStyles
import app.theme.formatCurrency
import app.theme.formatMinutes
import app.ui.components.ErrorMode
import app.ui.components.ErrorStateWithMessage
import app.ui.components.Orientation
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonBox
import app.ui.components.cornerMark
import app.ui.components.SKRoadStripe as roadStripe
import app.ui.components.rememberOnline
import app.ui.motion.AnimatedNumber
import app.ui.motion.ClickableModifiers

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres

import java.math.BigDecimal

/**
 * Müşteri akışında canlı fiyat teklifi ekranı.
 *
 * Fiyat geri bildirimleri:
 *   - Yeni fiyat geldiğinde tutar sayaç animasyonuyla gösterilir.
 *   - Fiyat değişince kısa bir "Fiyat güncellendi" yazısı çıkar.
 *   - Yoğunluk farkı satırındaki bilgi düğmesi açıklamayı açıp kapatır.
 */
@Composable
fun QuoteScreen(
    koordinatoru: MusteriAkisKoordinatoru,
    onGeri: () -> Unit,
    onKuryeCagir: () -> Unit,
    modifier: Modifier = Modifier,
    onAdresSec: () -> Unit,
    model: A4FiyatViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
) {
    // The theme is read from a composition local, so every color below follows the theme supplied
    // higher in the tree.
    val tema = SkTheme.LocalSkTheme.current
    // Collecting the model's state flow makes the whole screen recompose on each new state value,
    // so every branch below reflects the latest estimate, error and flags.
    val durum by model.uiState.collectAsState()
    // İnternet durumu: offline uyarı bandı ve tahmin isteği için.
    val online = rememberOnline()

    // Akış koordinatöründeki adresler değiştikçe tahmini yeniden çek.
    val taslak = koordinatoru.uiState
    // The request is derived again on every recomposition from the coordinator's current draft; it
    // matters only as an effect key, so an equal request does not restart the fetch.
    val istek = taslak.toQuoteRequest()
    // LaunchedEffect cancels the running block and starts a new one whenever either key changes,
    // so switching an address or going offline/online calls hazirla again with the current values.
    LaunchedEffect(istek, online) { model.hazirla(istek, online) }
    // Yeni tahmin geldiğinde koordinatöre aktar.
    LaunchedEffect(durum.tahmin) { koordinatoru.tahminiKaydet(durum.tahmin) }
    // Ekrandan ayrılırken modeli durdur.
    DisposableEffect(Unit) { onDispose { model.durdur() } }

    // The outer column stacks the offline banner, top bar, progress bar, the weighted scrolling
    // area and the pinned action area, with system bar insets kept clear.
    Column(
        modifier = SkTheme.screenBackground(modifier.fillMaxSize())
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The banner gets the same online value that drives the fetch and retries, so what it
        // shows matches the state the model was asked to use.
        OfflineBanner(online = online)
        // Paylaşımlı müşteri üst çubuğu.
        customerTopBar(title = "Fiyat teklifi", onBack = onGeri)
        // İlerleme çubuğu: rota adres adımında değilse 3. adım.
        val ilerleme = if ("musteri/fiyat".startsWith("musteri/adres/")) ProgressStep(1) else ProgressStep(3)
        customerProgressBar(ilerleme)

        // weight(1f) lets this column take only the leftover height and scroll inside it, which
        // keeps the bottom action column always visible.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.xlSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.height(Dimens.smallSpacing))
            // The address summary is drawn above every state, including the missing-address and
            // error branches, so the user always sees which route is being priced.
            summaryCard(taslak.pickupAddress, taslak.dropoffAddress)
            // Eksik-giriş geri bildirimi: iki adres seçilmeden fiyat istenmez.
            if (durum.eksikGiris) {
                Column(
                    Modifier.fillMaxWidth().padding(vertical = Dimens.spaceXl),
                    verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    SkText("Fiyat için iki adres gerekiyor.", TextStyles.subtitle, color = tema.colors.textPrimary, textAlign = TextAlign.Center)
                    SkText("Alış ve teslimat noktasını seçtiğinizde ücreti hemen gösteririz.", TextStyles.body, color = tema.colors.textSecondary, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(Dimens.smallSpacing))
                    // The chip hands control back through onAdresSec; this branch comes first, so
                    // missing addresses win over any loading, error or stale estimate.
                    customerChip("Adresleri seç", onAdresSec)
                }
                // Yükleme iskeleti: ilk tahmin gelene kadar blok şekiller gösterilir.
            } else if (durum.yukleniyor && durum.tahmin == null) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.xlSpacing),
                    verticalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The three skeleton blocks are fixed-size placeholders, and they appear only
                    // while loading with no estimate yet at all.
                    SkeletonBox(Modifier, shape = RoundedCornerShape(14.dp), height = 120.dp)
                    SkeletonBox(Modifier, shape = RoundedCornerShape(48.dp), height = 200.dp)
                    SkeletonBox(Modifier, shape = RoundedCornerShape(14.dp), height = 180.dp)
                }
                // Fiyat alınamadıysa yeniden deneme seçenekli hata durumu.
            } else if (durum.tahmin == null && durum.hata != null) {
                // The non-null assertion holds because this branch is reached only when hata is
                // not null; it fills the whole area because there is no estimate to show.
                ErrorStateWithMessage(
                    message = durum.hata!!,
                    errorCode = durum.hataKodu,
                    online = online,
                    onRetry = { model.yenidenDene(online) },
                )
            } else if (durum.tahmin != null) {
                // The skeleton branch needs a null estimate, so during a refresh the previous
                // quote stays on screen instead of flashing back to placeholders.
                quoteBody(durum, model.fiyatReferansi, model::yogunlukAciklamasi)
                // An error that arrives while an estimate exists uses the compact row mode under
                // the stale quote rather than replacing it.
                if (durum.hata != null) {
                    ErrorStateWithMessage(
                        message = durum.hata!!,
                        errorCode = durum.hataKodu,
                        online = online,
                        mode = ErrorMode.Satir,
                        onRetry = { model.yenidenDene(online) },
                    )
                }
                // Sigorta primi kırılımda ayrı satır olarak görünür.
                customerSwitchRow(
                    title = "Gönderiyi sigortala",
                    checked = taslak.sigortali,
                    onDegisti = { koordinatoru.sigortaSec(it) },
                    subtitle = "Prim tutarı fiyat kırılımında ayrı satırda görünür.",
                )
            }
            // The trailing spacer keeps the last scrolled item from touching the pinned action
            // area.
            Spacer(Modifier.height(Dimens.spaceXl))
        }

        // This column is outside the scroll, so the update notice, main button and tracking hint
        // stay fixed at the bottom.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.smallSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Kısa geri bildirim: fiyat değişti.
            if (durum.guncellendiMetni) {
                // Whether this notice is shown comes entirely from the model's guncellendiMetni
                // flag; how long it stays is decided there.
                SkText("Fiyat güncellendi", TextStyles.bodySmall, color = tema.colors.accent)
            }
            // Ana aksiyon; tahmin varsa tutar etikette gösterilir.
            val callLabel = durum.tahmin?.let {
                "Kurye Çağır  ·  " +
                    it.price.toBigDecimal().formatCurrency(known = true)
            } ?: "Kurye Çağır"
            // The button is enabled only with an estimate, no error and both addresses, so an
            // error during a refresh disables calling even though the old price is still shown;
            // the label above carries the price only when an estimate exists.
            customerMainButton(
                text = callLabel,
                onClick = onKuryeCagir,
                enabled = durum.tahmin != null && durum.hata == null && !durum.eksikGiris,
            )
            SkText(
                "Kurye yola çıkınca canlı takip başlar",
                TextStyles.bodySmall,
                color = tema.colors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// --- gövde ------------------------------------------------------------------

/**
 * Tahmini ücret ve teslim süresi, referans kartı, tutarlıysa fiyat kırılımı
 * ve açıksa yoğunluk farkı açıklaması.
 */
@Composable
fun quoteBody(
    durum: A4Durumu,
    referans: FiyatReferansi,
    onDensityToggle: (Boolean) -> Unit,
) {
    val tema = SkTheme.LocalSkTheme.current
    // With no estimate the function returns before drawing anything, so callers may invoke it
    // freely; t is non-null for the rest of the body.
    val t = durum.tahmin ?: return

    // --- fiyat merkezi + teslim süresi ---
    Column(
        modifier = Modifier.fillMaxWidth().cornerMark(),
        verticalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SkText("TAHMİNİ ÜCRET", TextStyles.section, color = tema.colors.textSecondary)
        // BigDecimal.valueOf(Double) uses the double's canonical string form, so 49.9 animates as
        // 49.9 rather than its long binary expansion.
        AnimatedNumber(
            value = durum.tahmin?.price?.let { BigDecimal.valueOf(it) },
            style = TextStyles.figure,
            color = tema.colors.textPrimary,
            semanticsText = "TAHMİNİ ÜCRET",
        )
        // 0 veya negatif süre için anlamsız dakika metni gösterme.
        val teslim = when {
            t.estimatedMinutes <= 0 -> "Tahmini teslim: birazdan"
            // Estimates of 1 to 59 minutes print the raw number, e.g. 45 gives "45 dakika içinde";
            // 60 and above go through formatMinutes.
            t.estimatedMinutes < 60 -> "Tahmini teslim: ${t.estimatedMinutes} dakika içinde"
            else -> "Tahmini teslim: ${t.estimatedMinutes.formatMinutes()} içinde"
        }
        SkText(teslim, TextStyles.body, color = tema.colors.textSecondary, textAlign = TextAlign.Center)
    }
    Spacer(Modifier.height(Dimens.smallSpacing))

    // --- referans kartı ---
    Column(
        modifier = SkTheme.card(Modifier.fillMaxWidth(), tema),
        verticalArrangement = Arrangement.spacedBy(Dimens.tinySpacing),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Title, summary and subtitle come straight from the model's price reference, which
            // this card only displays.
            SkText(referans.baslik, TextStyles.body, color = tema.colors.textSecondary, modifier = Modifier.weight(1f))
            SkText(referans.ozet, TextStyles.bodySmall, color = tema.colors.textTertiary)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            SkText(referans.altBaslik, TextStyles.bodySmall, color = tema.colors.textTertiary, modifier = Modifier.weight(1f))
            // The reference amount is formatted with known = false, unlike the quote amounts, and
            // is prefixed with a tilde.
            SkText(
                "~${referans.tutar.formatCurrency(known = false)} (${referans.aciklama})",
                TextStyles.numeric,
                color = tema.colors.textTertiary,
            )
        }
    }
    Spacer(Modifier.height(Dimens.smallSpacing))

    // --- kırılım tablosu ---
    // Kalemlerin toplamı fiyattan 0,01'den fazla saparsa kırılım gösterilmez.
    val kırılımToplami = t.baseFare + t.distanceFare + t.surgeAdjustment + t.windowDiscount + t.insurancePremium
    // With a base of 20, distance 30 and surge 5, the sum is 55; a price of 55.004 is within 0.01
    // and shows the table, while 55.5 hides it. The tolerance absorbs floating-point rounding in
    // the sum.
    val kırılımTutarli = kotlin.math.abs(kırılımToplami - t.price) <= 0.01
    if (kırılımTutarli) {
        SkText("FİYAT KIRILIMI", TextStyles.section, color = tema.colors.textSecondary)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.tinySpacing),
        ) {
            // Sıfır olan isteğe bağlı kalemler listelenmez.
            val satırlar = buildList {
                add(KirilimSatiri("base", "Başlangıç ücreti", t.baseFare, false))
                add(KirilimSatiri("distance", "Mesafe ücreti", t.distanceFare, false))
                if (t.surgeAdjustment != 0.0) add(KirilimSatiri("surge", "Yoğunluk farkı", t.surgeAdjustment, true))
                if (t.windowDiscount != 0.0) add(KirilimSatiri("window", "Zaman penceresi indirimi", t.windowDiscount, false))
                if (t.insurancePremium != 0.0) add(KirilimSatiri("insurance", "Sigorta primi", t.insurancePremium, false))
            }
            satırlar.forEach { satir ->
                breakdownRow(
                    satir = satir,
                    onInfo = { onDensityToggle(!durum.yogunlukAcik) },
                )
            }
            // The stripe separates the item lines from the total.
            roadStripe(modifier = Modifier.padding(vertical = Dimens.smallSpacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                SkText("Toplam", TextStyles.subtitle, color = tema.colors.textPrimary, modifier = Modifier.weight(1f))
                // The total shows the quoted price itself, not the computed sum; the two differ by
                // at most 0.01 whenever this table is visible.
                SkText(t.price.toBigDecimal().formatCurrency(known = true), TextStyles.numeric, color = tema.colors.textPrimary)
            }
        }
    }

    // --- yoğunluk açıklaması: yalnız yoğunluk farkı varken ve açıldığında ---
    if (t.surgeAdjustment != 0.0 && durum.yogunlukAcik) {
        // The note depends only on a nonzero surge and the open flag, not on the breakdown check,
        // so it keeps whatever open state the model holds even when the table is hidden.
        Column(
            modifier = SkTheme.card(Modifier.fillMaxWidth(), tema),
            verticalArrangement = Arrangement.spacedBy(Dimens.tinySpacing),
        ) {
            SkText("Yoğunluk farkı nedir?", TextStyles.subtitle, color = tema.colors.textPrimary)
            SkText(
                "Şu anda bu bölgede talep kurye sayısının üzerinde. Talep normale döndüğünde bu satır kendiliğinden düşer.",
                TextStyles.bodySmall, color = tema.colors.textSecondary,
            )
        }
    }
}

/**
 * Fiyat kırılımında tek satır; yoğunluk satırında bilgi düğmesi de gösterilir.
 */
@androidx.compose.runtime.Composable
fun breakdownRow(satir: KirilimSatiri, onInfo: () -> Unit) {
    val tema = SkTheme.LocalSkTheme.current
    // The 32 dp minimum height keeps rows with and without the info icon the same height.
    Row(Modifier.fillMaxWidth().heightIn(min = 32.dp), verticalAlignment = Alignment.CenterVertically) {
        SkText(satir.etiket, TextStyles.body, color = tema.colors.textSecondary, modifier = Modifier.weight(1f))
        // Each line amount is formatted with known = true, like the total.
        SkText(satir.tutar.toBigDecimal().formatCurrency(known = true), TextStyles.numeric, color = tema.colors.textPrimary)
        if (satir.yogunlukMu) {
            // The click target carries its own spoken label, which is why the icon passes a null
            // content description.
            Box(
                modifier = ClickableModifiers.accessibleClickable(
                    ClickableModifiers.pressFeedback(Modifier, tema),
                    false,
                    "Yoğunluk farkı nedir?",
                    onInfo,
                ),
                contentAlignment = Alignment.Center,
            ) { Icon(Icons.Outlined.Info, null, modifier = Modifier.size(Dimens.iconSize), tint = tema.colors.textSecondary) }
        }
    }
}

// --- gönderim özeti ---------------------------------------------------------

@androidx.compose.runtime.Composable
fun summaryCard(alis: TaslakAdres?, teslimat: TaslakAdres?) {
    val tema = SkTheme.LocalSkTheme.current
    // Both addresses are nullable; a missing one falls through to the row's placeholder text.
    Column(modifier = SkTheme.card(Modifier.fillMaxWidth(), tema), verticalArrangement = Arrangement.Top) {
        summaryRow(true, alis?.tamAdres(), "Nereden alınacak")
        // The vertical stripe is inset 5 dp so it sits between the pickup and dropoff markers.
        roadStripe(modifier = Modifier.padding(start = 5.dp, top = Dimens.tinySpacing, bottom = Dimens.tinySpacing), orientation = Orientation.Dikey, length = 20.dp)
        summaryRow(false, teslimat?.tamAdres(), "Nereye teslim edilecek")
    }
}

/**
 * One address line: a marker chosen by alis (true for pickup, as summaryCard passes), then the
 * address text or a dimmed placeholder when the text is null or blank, at most two lines.
 */
@androidx.compose.runtime.Composable
fun summaryRow(alis: Boolean, text: String?, placeholder: String) {
    val tema = SkTheme.LocalSkTheme.current
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing), verticalAlignment = Alignment.CenterVertically) {
        addressPoint(alis)
        // A null, empty or whitespace-only text shows the placeholder, and the same test picks the
        // tertiary color, so text and color always agree.
        SkText(
            text = text?.takeIf { it.isNotBlank() } ?: placeholder,
            style = TextStyles.body,
            color = if (text.isNullOrBlank()) tema.colors.textTertiary else tema.colors.textPrimary,
            modifier = Modifier.weight(1f),
            maxLines = 2,
        )
    }
}
