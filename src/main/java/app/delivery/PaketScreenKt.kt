/*
 * Renders the package-details step of the customer flow: a scrolling area for choosing one of the
 * package sizes, a fragile-contents switch and an optional photo, above a fixed bottom bar with
 * the continue button. Size and fragile choices are written straight to the coordinator, and its
 * paketGirdisi is read back during composition to mark the selected card and the switch. Photo
 * work goes through the view model: the picker callback hands it the chosen uri together with the
 * coordinator, and its uiState drives the loading, error or preview area. The continue callback is
 * reachable only once a size is set.
 */
@file:JvmName("PaketScreenKt")

package app.delivery

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.Dimens
import app.theme.LocalSkTheme
import app.theme.SkType
import app.theme.TextStyles
import app.theme.skEkranZemini as screenBackground
import app.ui.components.DocumentSourceSheet
import app.ui.components.Hairline
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonBox
import app.ui.components.rememberDocumentSourcePicker
import app.ui.modifiers.iconButtonBackground
import app.ui.motion.motionClickable as skClickable
import app.ui.motion.appearAnimation as animateOnAppear
import app.ui.motion.animateOnAppearStaggered
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru

@Composable
fun PaketScreen(
    koordinator: MusteriAkisKoordinatoru,
    onGeri: () -> Unit,
    onDevam: () -> Unit,
    modifier: Modifier?,
    model: A3PaketViewModel?,
) {
    // Java callers pass null for the two optional parameters.
    val modifier = modifier ?: Modifier
    // hiltViewModel() is called only when no model was passed in, so a caller-supplied instance is
    // used as is.
    val model = model ?: hiltViewModel()
    val renkler = LocalSkTheme.current
    val girdi = koordinator.paketGirdisi
    // collectAsState subscribes to the flow and recomposes on each new emission; .value reads the
    // snapshot for this pass.
    val state = model.uiState.collectAsState().value
    // The coordinator is passed along with the uri, the same way fotografiKaldir receives it
    // below.
    val picker = rememberDocumentSourcePicker { uri -> model.onFotografSecildi(uri, koordinator) }
    // Fotoğraf değiştiğinde önizleme yeniden yüklenir
    LaunchedEffect(girdi.fotografUri) {
        // The effect also runs once on first composition, and a change of key cancels any load
        // still running before a new one starts.
        model.onizlemeyiYukle(girdi)
    }

    // The root column stacks the banner, top bar, progress bar, weighted scroll area and bottom
    // bar; status and navigation bar paddings keep the first and last items clear of the system
    // bars.
    Column(
        modifier = modifier.fillMaxSize().screenBackground()
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OfflineBanner()
        customerTopBar(
            title = "Paket bilgisi",
            onBack = onGeri,
            trailing = { PaketHeader(renkler) },
        )
        customerProgressBar(
            progress = if ("musteri/paket".startsWith("musteri/adres/")) {
                CustomerProgress(1)
            } else {
                CustomerProgress(2)
            },
        )

        // İçerik — boyut, foto, kırılacak
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceL),
            horizontalAlignment = Alignment.Start,
        ) {
            // The enclosing column takes weight(1f) of the root, so only this part scrolls and the
            // bottom button column keeps its place at the foot.
            Spacer(Modifier.height(Dimens.spaceS))

            SkType(
                text = "Ne kadar büyük?",
                style = TextStyles.heading,
                modifier = Modifier.animateOnAppear(),
                color = renkler.colors.textPrimary,
            )
            // chunked(2) splits the four sizes into two rows of two, and the stagger index is
            // row*2+column, so the cards get 0 to 3 in reading order; for example, row 1, column 0
            // gives 1*2+0 = 2.
            PackageSize.entries.chunked(2).forEachIndexed { satirIndex, satir ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spaceM),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each card compares itself with the coordinator's current size, so at most
                    // one card is highlighted, and none is while boyut is null.
                    satir.forEachIndexed { sutunIndex, boyut ->
                        SizeCard(
                            boyut = boyut,
                            secili = girdi.boyut == boyut,
                            onClick = { koordinator.boyutSec(boyut) },
                            // Kartlar sırayla belirir
                            modifier = Modifier.weight(1f).animateOnAppearStaggered(satirIndex * 2 + sutunIndex),
                        )
                    }
                }
            }

            Hairline()
            // The checked state comes from the coordinator's input and changes go back through
            // kirilacakSec, so the switch shows whatever the coordinator holds.
            customerSwitchRow(
                title = "İçinde kırılacak bir şey var",
                checked = girdi.kirilacak,
                onDegisti = koordinator::kirilacakSec,
            )

            Hairline()
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spaceM),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip only opens the source sheet by setting sheetVisible; the chosen file
                // arrives through the callback given to rememberDocumentSourcePicker.
                customerChip(
                    label = "Fotoğraf ekle",
                    onClick = { picker.sheetVisible = true },
                    leading = { AddPhotoIconContent(colors = renkler) },
                )
                SkType(
                    text = "isteğe bağlı",
                    style = TextStyles.body,
                    color = renkler.colors.textTertiary,
                )
            }
            when {
                // Branches are checked in order: loading wins over an error, and an error wins
                // over a preview; with none of the three set, nothing is drawn under the chip.
                state.fotografYukleniyor -> {
                    SkeletonBox(Modifier.size(96.dp), height = 96.dp)
                }

                state.fotografHatasi -> {
                    SkType(
                        text = "Fotoğraf eklenemedi. Tekrar deneyin.",
                        style = TextStyles.body,
                        color = renkler.colors.error,
                    )
                }

                state.onizleme != null -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spaceM),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The enclosing branch has just checked onizleme against null, so !! does
                        // not throw here.
                        Image(
                            bitmap = state.onizleme!!,
                            contentDescription = null,
                            modifier = Modifier.size(96.dp)
                                .clip(RoundedCornerShape(renkler.shapes.cornerRadius)),
                            contentScale = ContentScale.Crop,
                        )
                        // Removal goes through the view model with the coordinator, matching how a
                        // picked photo is added.
                        Box(
                            modifier = Modifier
                                .iconButtonBackground(renkler)
                                .skClickable(
                                    onClickLabel = "Fotoğrafı kaldır",
                                    onClick = { model.fotografiKaldir(koordinator) },
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Delete,
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.iconSize),
                                tint = renkler.colors.textSecondary,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(Dimens.spaceXl))
        }

        // Alta sabit devam — boyuta göre aktif
        Column(
            modifier = Modifier.padding(Dimens.screenPadding, Dimens.spaceS),
            verticalArrangement = Arrangement.spacedBy(Dimens.spaceS),
            horizontalAlignment = Alignment.Start,
        ) {
            // The hint and the disabled button both depend on girdi.boyut, so onDevam cannot fire
            // until a size is chosen, while the fragile switch and the photo stay optional.
            if (girdi.boyut == null) {
                SkType(
                    text = "Devam etmek için bir boyut seçin.",
                    style = TextStyles.body,
                    color = renkler.colors.textSecondary,
                )
            }
            customerMainButton(
                text = "Fiyatı gör",
                onClick = onDevam,
                enabled = girdi.boyut != null,
            )
        }
    }

    // The sheet sits outside the root column and reads the picker state, so it is shown when the
    // chip sets sheetVisible.
    DocumentSourceSheet(
        state = picker,
        title = "Fotoğraf ekle",
    )
}

/**
 * Draws one selectable size card; selection changes the fill, the border colour and width (2 dp
 * against 1 dp) and the icon tint, and because a border draws inside its bounds the card keeps the
 * same size.
 */
@Composable
fun SizeCard(
    boyut: PackageSize,
    secili: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val renkler = LocalSkTheme.current
    // The when has no else branch, so adding a PackageSize entry will not compile until it gets an
    // icon here.
    val simge = when (boyut) {
        PackageSize.Zarf -> Icons.Outlined.MailOutline
        PackageSize.Kucuk -> Icons.Outlined.Inventory2
        PackageSize.Orta -> Icons.Outlined.ShoppingBag
        PackageSize.Buyuk -> Icons.Outlined.Archive
    }
    val cizgi = if (secili) renkler.colors.primary else renkler.colors.border
    // Background and border come before skClickable and padding, so the whole card, padding
    // included, takes the click; the click label joins title and description as "title,
    // description", giving screen readers the card's meaning while the icon has no content
    // description.
    Column(
        modifier = modifier
            .heightIn(min = 120.dp)
            .background(
                if (secili) renkler.colors.primaryContainer else renkler.colors.surface,
                RoundedCornerShape(renkler.shapes.cornerRadius),
            )
            .border(
                width = if (secili) 2.dp else 1.dp,
                color = cizgi,
                shape = RoundedCornerShape(renkler.shapes.cornerRadius),
            )
            .skClickable(onClickLabel = "${boyut.title}, ${boyut.description}", onClick = onClick)
            .padding(Dimens.spaceL),
        verticalArrangement = Arrangement.spacedBy(Dimens.spaceS),
        horizontalAlignment = Alignment.Start,
    ) {
        Icon(
            imageVector = simge,
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize),
            tint = if (secili) renkler.colors.textPrimary else renkler.colors.textSecondary,
        )
        // All three lines read from the enum entry, stepping down in style from subtitle to
        // caption and in colour from primary to tertiary text.
        SkType(text = boyut.title, style = TextStyles.subtitle, color = renkler.colors.textPrimary)
        SkType(text = boyut.description, style = TextStyles.body, color = renkler.colors.textSecondary)
        SkType(text = boyut.detail, style = TextStyles.caption, color = renkler.colors.textTertiary)
    }
}
