/*
 * Renders the customer's address step: a map the view model moves and follows, a search box with
 * suggestions grouped by source, and a form for building details, door code, notes and, for
 * deliveries, the recipient's contact details. AddressScreen reads the view model's state and
 * starts three effects, keyed on the destination, the state's camera target and the camera state.
 * Every edit goes back through a view-model method, while AddressForm only displays state and
 * forwards input. Location permission is checked once per context and decides both the map's
 * my-location layer and whether the locate button is shown. Private wrappers and
 * AddressFormComponents map this file's parameter names onto the shared theme and customer
 * components.
 */
@file:JvmName("AddressScreen")

package app.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationServices
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.support.collectAsUiState
import app.theme.SKTextStyle
import app.theme.SkTheme as Theme
import app.theme.SkText
import app.theme.Spacing
import app.theme.TextStyles
import app.theme.skEkranZemini
import app.ui.components.BugunInfo
import app.ui.components.ErrorMode
import app.ui.components.ErrorState
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonBox
import app.ui.components.rememberOnline
import app.util.nullIfBlank
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import app.delivery.A2Durumu as AddressState
import app.delivery.AddressFormComponents as CustomerComponents

// Granting either one is enough to show the user's own location.
val LOCATION_PERMISSIONS = arrayOf(
  Manifest.permission.ACCESS_COARSE_LOCATION,
  Manifest.permission.ACCESS_FINE_LOCATION,
)

/**
 * Hosts the whole address step and wires the map, the search and the form to one view model and
 * the flow coordinator. Results leave the screen only through onSonuc, which is handed to
 * confirmAddress, and through onGeri from the top bar.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun AddressScreen(
  destination: AddressTarget,
  koordinatoru: MusteriAkisKoordinatoru,
  onGeri: () -> Unit,
  onSonuc: (AdresSonrakiRota) -> Unit,
  modifierOrNull: Modifier?,
  modelOrNull: A2AdresViewModel?,
) {
  // Java callers pass null for the two optional parameters.
  val modifier = modifierOrNull ?: Modifier
  // Without a passed model, Hilt supplies one from the current ViewModelStoreOwner, so
  // recompositions keep getting the same instance.
  val model = modelOrNull ?: hiltViewModel()
  val theme = Theme.current
  val state by model.uiStateFlow.collectAsUiState()
  // This holds the rememberOnline result, true while online; it feeds both the banner and the
  // form's error line.
  val offline = rememberOfflineState()
  val context = LocalContext.current
  // True if either the coarse or the fine permission is granted. It is keyed on the context, so it
  // is computed once for a given context rather than on every recomposition.
  val hasPendingChange = remember(context) {
    LOCATION_PERMISSIONS.any { part ->
      ContextCompat.checkSelfPermission(
        context,
        part,
      ) == PackageManager.PERMISSION_GRANTED
    }
  }
  // Remembered across recompositions; the map starts at DEFAULT_CAMERA_POSITION until moveCamera
  // applies a target from the state.
  val cameraController = rememberCameraPositionState {
    position = DEFAULT_CAMERA_POSITION
  }

  // Runs again whenever the destination changes, and passes the permission flag so resolveAddress
  // knows whether the device location may be used.
  LaunchedEffect(destination) {
    model.resolveAddress(destination, hasPendingChange, koordinatoru, context)
  }

  // A new cameraTarget cancels the previous coroutine before starting this one, so only the latest
  // target is applied.
  LaunchedEffect(state.cameraTarget) {
    model.moveCamera(cameraController, state.cameraTarget)
  }

  // The camera state is remembered, so this key stays the same and followCamera is started once
  // for as long as the composition lives.
  LaunchedEffect(cameraController) {
    model.followCamera(cameraController)
  }

  // The background comes before the inset paddings, so it fills behind the system bars while the
  // content stays clear of them and of the keyboard.
  Column(
    modifier = modifier
      .fillMaxSize()
      .themeBackground()
      .statusBarsPadding()
      .imePadding()
      .navigationBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    ConnectionBanner(offline)
    CustomerComponents.customerTopBar(title = destination.title, onBack = onGeri)
    // The progress step follows the route this screen is shown under.
    val route = "musteri/adres/" + destination.id
    // The route is built with the "musteri/adres/" prefix, so the first branch always matches. For
    // an id of 7 the route is "musteri/adres/7", which gives CustomerProgress(1).
    val progress = when {
      route.startsWith("musteri/adres/") -> CustomerProgress(1)
      route == "musteri/paket" -> CustomerProgress(2)
      route == "musteri/fiyat" -> CustomerProgress(3)
      else -> null
    }
    if (progress != null) {
      CustomerComponents.customerProgressBar(progress)
    }
    // weight(1f) gives the map whatever height is left after the bars and the form. The 160dp
    // minimum keeps part of the map visible even when the form takes its full 420dp.
    Box(
      modifier = Modifier
        .weight(1f)
        .heightIn(min = 160.dp),
    ) {
      // The built-in location button and toolbar are turned off because this screen draws its own
      // locate button below.
      GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraController,
        properties = MapProperties(isMyLocationEnabled = hasPendingChange),
        uiSettings = MapUiSettings(
          mapToolbarEnabled = false,
          myLocationButtonEnabled = false,
          zoomControlsEnabled = false,
        ),
      )
      // The pin stays fixed at the map's centre while the camera moves beneath it.
      CenterPin(modifier = Modifier.align(Alignment.Center))
      // This column is drawn after the map, so the search box and its panel lie on top of the map.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(Spacing.md),
      ) {
        // Every focus change, gaining or losing focus, goes to aramaAcildi, and state.searchOpen
        // then decides whether the panel is shown.
        SearchField(
          text = state.searchText,
          onChange = model::aramaMetniDegisti,
          onFocus = model::aramaAcildi,
        )
        if (state.searchOpen) {
          SuggestionsPanel(state, model::oneriSecildi)
        }
      }
      // The locate button exists only when a location permission was granted, so
      // requestLastLocation is reached only in that case.
      if (hasPendingChange) {
        Box(
          modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(Spacing.md)
            .cardShadow(theme)
            .background(theme.colors.surface, RoundedCornerShape(theme.sizes.buttonRadius))
            .pressable(
              onClickLabel = "Konumuma git",
              onClick = {
                requestLastLocation(context) { latitude, longitude ->
                  model.myLocationFound(latitude, longitude)
                }
              },
            ),
          contentAlignment = Alignment.Center,
        ) {
          // The icon has no description of its own; the click label on the surrounding box names
          // the action.
          Icon(
            imageVector = Icons.Outlined.MyLocation,
            contentDescription = null,
            modifier = Modifier.size(Spacing.icon),
            tint = theme.colors.textPrimary,
          )
        }
      }
    }
    // The online flag is passed as hasPendingChange. The click lambda hands confirmAddress the
    // state read in this composition.
    AddressForm(
      state,
      model,
      offline,
      onClick = { model.confirmAddress(state, koordinatoru, onSonuc) },
    )
  }
}

/**
 * Displays the geocoded address and the editable delivery details. Its hasPendingChange parameter
 * reaches the geocode error line only, as that line's online flag.
 */
@Composable
fun AddressForm(
  state: AddressState,
  model: A2AdresViewModel,
  hasPendingChange: Boolean,
  onClick: () -> Unit,
) {
  val theme = Theme.current
  // Capped at 420dp and scrollable, so a long form scrolls inside the sheet instead of squeezing
  // the map further.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .heightIn(max = 420.dp)
      .background(
        theme.colors.surface,
        RoundedCornerShape(
          topStart = theme.sizes.cardRadius,
          topEnd = theme.sizes.cardRadius,
          bottomEnd = 0.dp,
          bottomStart = 0.dp,
        ),
      )
      .verticalScroll(rememberScrollState())
      .padding(Spacing.lg),
    verticalArrangement = Arrangement.spacedBy(Spacing.md),
    horizontalAlignment = Alignment.Start,
  ) {
    val address = state.resolvedAddress
    // While geocoding runs, two placeholder lines stand in for the address and the district.
    if (state.geocoding) {
      SkeletonLines(height = 18.dp)
      SkeletonLines(height = 14.dp, width = 160.dp)
    } else {
      // If addressNotFound is set, or openAddress is null or blank, the title falls back to the
      // fixed text. For example, an address with openAddress " " shows "Adres seçilmedi".
      val baseline = if (state.addressNotFound) {
        "Adres seçilmedi"
      } else {
        address?.openAddress.nullIfBlank() ?: "Adres seçilmedi"
      }
      SkText(
        text = baseline,
        style = TextStyles.title,
        color = theme.colors.textPrimary,
      )
      // The district line is left out entirely when there is no district, so no empty row is
      // drawn.
      val district = address?.district
      if (district != null) {
        SkText(
          text = district,
          style = TextStyles.subtitle,
          color = theme.colors.textSecondary,
        )
      }
    }
    Row(
      horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
      verticalAlignment = Alignment.Top,
    ) {
      // The three fields split the row equally. onFocus is passed on as the enabled flag, so a
      // read-only state disables every detail field.
      CustomerComponents.customerTextField(
        value = state.building,
        onChange = model::binaDegisti,
        placeholder = "Bina",
        modifier = Modifier.weight(1f),
        onFocus = !state.isReadOnly(),
        keyboardType = KeyboardType.Text,
      )
      CustomerComponents.customerTextField(
        value = state.floor,
        onChange = model::katDegisti,
        placeholder = "Kat",
        modifier = Modifier.weight(1f),
        onFocus = !state.isReadOnly(),
        keyboardType = KeyboardType.Text,
      )
      CustomerComponents.customerTextField(
        value = state.apartment,
        onChange = model::daireDegisti,
        placeholder = "Daire",
        modifier = Modifier.weight(1f),
        onFocus = !state.isReadOnly(),
        keyboardType = KeyboardType.Text,
      )
    }
    CustomerComponents.customerTextField(
      value = state.doorCode,
      onChange = model::kapiKoduDegisti,
      placeholder = "Kapı zilinde ne yazıyor?",
      modifier = Modifier.fillMaxWidth(),
      onFocus = !state.isReadOnly(),
    )
    CustomerComponents.customerTextField(
      value = state.directions,
      onChange = model::tarifDegisti,
      placeholder = "Kurye için not (opsiyonel)",
      modifier = Modifier.fillMaxWidth(),
      onFocus = !state.isReadOnly(),
    )
    // The divider, the recipient fields and the switch appear only for deliveries.
    if (state.isDelivery()) {
      CustomerComponents.customerDivider()
      // The name field is disabled when the recipient enters the address themselves. Its error
      // shows only after the field was touched and the trimmed name is shorter than two
      // characters, so " A" trims to "A", has length 1, and shows the error.
      CustomerComponents.customerTextField(
        value = state.contactName,
        onChange = model::kisiAdiDegisti,
        placeholder = "Alıcı adı",
        modifier = Modifier.fillMaxWidth(),
        onFocus = !state.recipientIsSelf,
        error = if (state.isDelivery() && !state.recipientIsSelf) {
          if (state.nameTapped &&
            state.contactName.trim().length < 2
          ) {
            "Alıcının adını yazın."
          } else {
            null
          }
        } else {
          null
        },
        onTouched = model::adDokunuldu,
      )
      // Unlike the name field, the phone field stays enabled even when the recipient enters the
      // address themselves. Its error appears once the field was touched and isTurkishMobile is
      // false.
      CustomerComponents.customerTextField(
        value = state.contactPhone,
        onChange = model::telefonDegisti,
        placeholder = "Alıcı telefonu",
        modifier = Modifier.fillMaxWidth(),
        keyboardType = KeyboardType.Phone,
        error = if (state.isDelivery()) {
          if (state.phoneTapped &&
            !state.isTurkishMobile()
          ) {
            "Telefon numarasını 5 ile başlayacak şekilde girin."
          } else {
            null
          }
        } else {
          null
        },
        onTouched = model::telefonDokunuldu,
      )
      CustomerComponents.customerSwitchRow(
        title = "Adresi alıcı kendisi girsin",
        checked = state.recipientIsSelf,
        onCheckedChange = model::aliciKendiGirsinDegisti,
        hint = "Alıcıya SMS gider, konumunu kendisi işaretler.",
      )
    }
    // Being outside the service area takes precedence, so at most one of the two problem lines is
    // shown.
    if (!state.isWithinBounds()) {
      EmptyState(
        message = BugunInfo.HizmetAlaniDisi,
        mode = ErrorMode.Satir,
      )
    } else if (state.geocodeError != null) {
      ErrorStateWithMessage(
        message = state.geocodeError,
        code = state.geocodeErrorCode,
        showSupport = hasPendingChange,
        mode = ErrorMode.Satir,
        onRetry = model::tekrarDene,
      )
    }
    // The button is enabled only while canProceed holds.
    CustomerComponents.customerMainButton(
      text = "Bu adresi kullan",
      onClick = onClick,
      onFocus = state.canProceed(),
    )
    Spacer(Modifier.height(Spacing.xs))
  }
}

/**
 * The 40dp icon is raised by 20dp, half its height, so its bottom, the pin's tip, sits on the map
 * centre rather than its middle.
 */
@Composable
fun CenterPin(modifier: Modifier) {
  val theme = Theme.current
  Icon(
    imageVector = Icons.Outlined.Place,
    contentDescription = null,
    modifier = modifier
      .size(40.dp)
      .offset(y = (-20).dp),
    tint = theme.colors.primary,
  )
}

/**
 * A single-line search box that reports focus through onFocus, both when it gains focus and when
 * it loses it.
 */
@Composable
fun SearchField(
  text: String,
  onChange: (String) -> Unit,
  onFocus: (Boolean) -> Unit,
) {
  val theme = Theme.current
  OutlinedTextField(
    value = text,
    onValueChange = onChange,
    modifier = Modifier
      .fillMaxWidth()
      .background(theme.colors.surface, RoundedCornerShape(theme.sizes.radius))
      .onFocusChanged { onFocus(it.isFocused) },
    textStyle = themedTextStyle(TextStyles.body, theme.colors.textPrimary),
    placeholder = { SearchPlaceholder(theme) },
    leadingIcon = {
      Icon(
        imageVector = Icons.Outlined.Search,
        contentDescription = null,
        tint = theme.colors.textSecondary,
      )
    },
    singleLine = true,
    shape = RoundedCornerShape(theme.sizes.radius),
  )
}

/**
 * Shows one of three things: placeholder rows while searching, a no-results message, or the
 * suggestions grouped under their source titles.
 */
@Composable
fun SuggestionsPanel(
  state: AddressState,
  onPick: (AddressSuggestion) -> Unit,
) {
  val theme = Theme.current
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = Spacing.sm)
      .background(theme.colors.surface, RoundedCornerShape(theme.sizes.cardRadius))
      .heightIn(max = 280.dp)
      .verticalScroll(rememberScrollState())
      .padding(vertical = Spacing.sm),
  ) {
    if (state.searching) {
      // Three fixed skeleton rows stand in for results while a search is running.
      repeat(3) {
        SkeletonLines(
          modifier = Modifier.padding(Spacing.lg, Spacing.sm),
          height = 16.dp,
        )
      }
    } else if (state.suggestions.isEmpty()) {
      Column(modifier = Modifier.padding(Spacing.lg)) {
        SkText(
          text = "Sonuç bulunamadı.",
          style = TextStyles.title,
          color = theme.colors.textPrimary,
        )
        SkText(
          text = "Aramayı kısaltın ya da noktayı doğrudan haritadan işaretleyin.",
          style = TextStyles.subtitle,
          color = theme.colors.textSecondary,
        )
      }
    } else {
      // Suggestions are shown grouped by source, in the order the sources are declared.
      val groups = AddressSource.entries.mapNotNull { source ->
        val list = state.suggestions.filter { it.source == source }
        // Sources with no matching suggestion are dropped. For example, if the state holds only
        // suggestions from the second declared source, only that header and its rows are drawn.
        if (list.isEmpty()) null else source to list
      }
      groups.forEach { (source, items) ->
        SkText(
          text = source.title,
          style = TextStyles.header,
          modifier = Modifier.padding(Spacing.lg, Spacing.sm),
          color = theme.colors.textSecondary,
        )
        items.forEach { suggestion ->
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .heightIn(min = theme.sizes.row)
              .pressable(onClick = { onPick(suggestion) })
              .padding(Spacing.lg, Spacing.sm),
          ) {
            // Title and description are cut to one line each, which keeps the rows at about the
            // touch-target height.
            SkText(
              text = suggestion.title,
              style = TextStyles.body,
              color = theme.colors.textPrimary,
              maxLines = 1,
            )
            suggestion.description?.let { description ->
              SkText(
                text = description,
                style = TextStyles.subtitle,
                color = theme.colors.textSecondary,
                maxLines = 1,
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Delivers the fused provider's cached last location, if any, to onResult. The only caller in this
 * file is the locate button, which is shown only after a location permission was granted.
 */
@SuppressLint("MissingPermission")
fun requestLastLocation(context: Context, onResult: (Double, Double) -> Unit) {
  // runCatching only catches exceptions thrown while setting up the request. A failed task has no
  // failure listener, so nothing is reported.
  runCatching {
    val fused = LocationServices.getFusedLocationProviderClient(context)
    @Suppress("MissingPermission")
    fused.lastLocation
      .addOnSuccessListener { location ->
        if (location != null) {
          // A null location, meaning no cached fix, produces no callback at all, so the view model
          // is not told anything.
          onResult(location.latitude, location.longitude)
        }
      }
  }
}

/** Where the map starts before the screen's state moves it: the fixed fallback centre. */
private val DEFAULT_CAMERA_POSITION: CameraPosition =
  CameraPosition.fromLatLngZoom(LatLng(41.0082, 28.9784), 12f)

/** True while the device is online (the offline banner and the error line read it). */
@Composable
private fun rememberOfflineState(): Boolean = rememberOnline()

/**
 * Forwards the online flag from rememberOnline to the shared offline banner.
 */
@Composable
private fun ConnectionBanner(online: Boolean) = OfflineBanner(online = online)

/**
 * Applies the theme's screen background through skEkranZemini.
 */
@Composable
private fun Modifier.themeBackground(): Modifier = skEkranZemini()

/**
 * clip = false lets the shadow draw outside the button's rounded bounds.
 */
private fun Modifier.cardShadow(theme: app.theme.Theme): Modifier =
  shadow(elevation = 4.dp, shape = RoundedCornerShape(theme.sizes.buttonRadius), clip = false)

/**
 * onClickLabel is what accessibility services read as the action; the default null leaves the
 * default label.
 */
private fun Modifier.pressable(onClickLabel: String? = null, onClick: () -> Unit): Modifier =
  clickable(onClickLabel = onClickLabel, onClick = onClick)

/** One skeleton line of the given height (and width; the full width without one). */
@Composable
private fun SkeletonLines(modifier: Modifier = Modifier, height: Dp, width: Dp? = null) =
  SkeletonBox(modifier = modifier, height = height, width = width)

/**
 * Builds the search text style from the theme's text style and the given colour.
 */
@Composable
private fun themedTextStyle(style: SKTextStyle, color: Color) = app.theme.textStyle(style, color)

/**
 * Placeholder text for the search box, drawn in the secondary text colour.
 */
@Composable
private fun SearchPlaceholder(theme: app.theme.Theme) {
  SkText(
    text = "Adres ara",
    style = TextStyles.body,
    color = theme.colors.textSecondary,
  )
}

/** A problem line of the form (mode [ErrorMode.Satir]). */
@Composable
private fun EmptyState(message: BugunInfo, mode: ErrorMode) = ErrorState(type = message, mode = mode)

/** A geocoding error as a line with a retry; [showSupport] is the online flag it is judged with. */
@Composable
private fun ErrorStateWithMessage(
  message: String?,
  code: Int?,
  showSupport: Boolean,
  mode: ErrorMode,
  onRetry: () -> Unit,
) {
  // A null message draws nothing, so the caller's non-null check and this one both keep an empty
  // error row off the screen.
  if (message == null) return
  app.ui.components.ErrorStateWithMessage(
    message = message,
    errorCode = code,
    online = showSupport,
    mode = mode,
    onRetry = onRetry,
  )
}

/** The customer flow's components under the parameter names the address form passes. */
internal object AddressFormComponents {
  /**
   * Shows the title and calls onBack through the shared customer top bar.
   */
  @Composable
  fun customerTopBar(title: String, onBack: () -> Unit) =
    app.delivery.customerTopBar(title = title, onBack = onBack)

  /**
   * Draws the given step on the shared progress bar.
   */
  @Composable
  fun customerProgressBar(progress: ProgressState) = app.delivery.customerProgressBar(progress)

  @Composable
  fun customerDivider() = app.delivery.customerDivider()

  /**
   * placeholder becomes the shared field's label, onFocus becomes its enabled flag and onTouched
   * runs when the field loses focus. Callers that leave out error and onTouched get no error text
   * and no focus-loss action.
   */
  @Composable
  fun customerTextField(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    onFocus: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    error: String? = null,
    onTouched: () -> Unit = {},
  ) = app.delivery.customerTextField(
    value = value,
    onDegisti = onChange,
    label = placeholder,
    modifier = modifier,
    enabled = onFocus,
    keyboardType = keyboardType,
    validationError = error,
    onFocusLost = onTouched,
  )

  /**
   * hint becomes the switch row's subtitle and is absent by default.
   */
  @Composable
  fun customerSwitchRow(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    hint: String? = null,
  ) = app.delivery.customerSwitchRow(
    title = title,
    checked = checked,
    onDegisti = onCheckedChange,
    subtitle = hint,
  )

  /**
   * onFocus is passed on as the button's enabled flag, which is where the form's canProceed result
   * ends up.
   */
  @Composable
  fun customerMainButton(text: String, onClick: () -> Unit, onFocus: Boolean) =
    app.delivery.customerMainButton(text = text, onClick = onClick, enabled = onFocus)
}

/** A suggestion row is at least a touch target high. */
private val app.theme.Dimens.row: Dp get() = minTouchTarget
