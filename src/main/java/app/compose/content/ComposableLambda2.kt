/*
 * Renders one of ten composable lambda bodies behind a single Function2, choosing the body by
 * caseId each time the Compose runtime calls it with a Composer and a changed-bits Int. The two
 * captured values are cast inside each case to what that body needs, such as a selected period and
 * its callback, a theme and content, map state and a view model, or a load state and a view model.
 * Every body follows the same order: it skips when the runtime allows, opens a trace section,
 * remembers callbacks or factories keyed on the captured values, emits child composables, then
 * closes the trace. All paths return Unit.
 */
package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

import callbacks.CapturedCallback

import chatui.ChatInputKt
import chatui.ChatUiState

import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.LatLng
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel

import customer.MapNodeFactory
import app.delivery.TrackingScreenKt
import customer.TrackingUiState

import mapstate.MapUiState

import o5.MapApplier

import profile.ProfileSingletons

import app.ui.components.BugunInfo
import state.ScreenLoaderKt

import theme.SkTextKt
import theme.SkTypography
import app.theme.TextFormats
import app.theme.TextStyles
import app.theme.Theme
import app.theme.ThemeValues
import app.theme.UserRole

import tracking.TitleContent

// Several composable lambda bodies share this class; caseId selects which one runs.
class ComposableLambda2(
    val caseId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The runtime calls this with the Composer as p1 and the changed bitmask as p2. Casts are
     * unchecked, so a caseId paired with captured values of the wrong types fails with
     * ClassCastException at the cast inside the branch, not when the object is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseId is fixed per instance, so one object always renders the same body. Any value
        // outside 0 to 8 falls through to the else branch.
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Every branch uses this skip test: the whole group is reused only when the low
                // two bits equal 2 and the composer reports skipping. For example, changed = 6
                // gives 6 and 3 = 2, so it may skip, while changed = 3 gives 3 and the body always
                // runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing runs only while a trace is in progress. The key and label identify
                    // this body in the trace output.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -691843633, changed, -1,
                            "com.fentazo.sadecekurye.leaderboard.PeriodTabs.<anonymous> (LeaderboardScreen.kt:60)"
                        )
                    }
                    val selectedPeriod = capturedFirst as LeaderboardPeriod
                    val onSelect = capturedSecond as Function1<*, *>
                    // One Tab is emitted per LeaderboardPeriod entry, in declaration order.
                    // Because the captured period is cast to a non-null LeaderboardPeriod, exactly
                    // one entry compares equal and is marked selected.
                    for (period in LeaderboardPeriod.values()) {
                        val isSelected = selectedPeriod == period
                        // The replace group scopes the remembered click action to this iteration,
                        // so each tab keeps its own slot. Start and end calls must stay paired.
                        composer.startReplaceGroup(-989435370)
                        // The non-short-circuit or makes both changed calls run, so both inputs
                        // are recorded on every pass. The action is rebuilt only when the callback
                        // or the period differs from the last pass, or on first composition when
                        // the slot still holds Composer.Empty.
                        val invalid = composer.changed(onSelect) or composer.changed(period)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = CapturedAction(0, onSelect, period)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        // The label is wrapped with rememberComposableLambda, so the lambda
                        // instance stays stable across recompositions while its captured period is
                        // kept current.
                        TabKt.Tab_wqdebIU(
                            isSelected, onClick as Function0<*>, null, false,
                            ComposableLambdaKt.rememberComposableLambda(1325070146, true, LabelContent(period, 0), composer, 54),
                            null, 0L, 0L, null, composer, 24576, 492
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1156715744, changed, -1,
                            "com.fentazo.sadecekurye.musteri.A8TakipIcerik.<anonymous>.<anonymous> (A8TakipScreen.kt:176)"
                        )
                    }
                    // The current step is read from the captured State during composition, so this
                    // body recomposes when that state changes. The step is passed together with
                    // the captured theme.
                    TrackingScreenKt.stepIndicator(
                        ((capturedSecond as State<*>).value as TrackingUiState).currentStep,
                        capturedFirst as Theme, composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1073818744, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAlan.<anonymous>.<anonymous> (MusteriBilesenleri.kt:273)"
                        )
                    }
                    // The captured string is shown in the field-label style, coloured with the
                    // theme's error colour taken from the second captured value.
                    SkTextKt.SkText(
                        capturedFirst as String, TextStyles.fieldLabel, null, (capturedSecond as Theme).colors.error,
                        null, 0, 0, composer, 0, 116
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            275483848, changed, -1,
                            "com.fentazo.sadecekurye.core.ui.theme.SKThemeProvider.<anonymous> (SKTheme.kt:398)"
                        )
                    }
                    // The captured theme supplies both the role that picks the base scheme and the
                    // colours that override it.
                    val theme = capturedFirst as Theme
                    val colors = theme.colors
                    // Kurye gets the dark base scheme and every other role gets the light one. The
                    // copy below replaces each listed colour role, so only roles not named keep
                    // the base scheme's values.
                    val baseScheme = if (theme.role == UserRole.Kurye) darkColorScheme() else lightColorScheme()
                    // errorContainer is the error colour at 16 percent alpha, the scrim is black
                    // at half alpha, and onError is white for every role. The captured content
                    // renders inside this MaterialTheme with the app typography.
                    MaterialThemeKt.MaterialTheme(
                        baseScheme.copy(
                            primary = colors.primary,
                            onPrimary = colors.onPrimary,
                            primaryContainer = colors.primaryContainer,
                            onPrimaryContainer = colors.textPrimary,
                            secondary = colors.surfaceAlt,
                            onSecondary = colors.textPrimary,
                            secondaryContainer = colors.surfaceAlt,
                            onSecondaryContainer = colors.textPrimary,
                            tertiary = colors.accent,
                            onTertiary = ThemeValues.onAccent,
                            background = colors.background,
                            onBackground = colors.textPrimary,
                            surface = colors.surface,
                            onSurface = colors.textPrimary,
                            surfaceVariant = colors.surfaceAlt,
                            onSurfaceVariant = colors.textSecondary,
                            error = colors.error,
                            onError = Color.White,
                            errorContainer = colors.error.copy(alpha = 0.16f),
                            onErrorContainer = colors.textPrimary,
                            outline = colors.border,
                            outlineVariant = colors.border,
                            scrim = Color.Black.copy(alpha = 0.5f)
                        ),
                        null, SkTypography.typography, capturedSecond as Function2<*, *, *>, composer, 384, 2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The captured holder and its c member are fetched before the skip test and
                // outside any group, so they are read on skipped passes too.
                val mapUpdater = capturedFirst as o5.c1_2
                val uiState = mapUpdater.c
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            704030801, changed, -1,
                            "com.google.maps.android.compose.launchSubcomposition.<anonymous>.<anonymous> (GoogleMap.kt:225)"
                        )
                    }
                    // This outer replace group wraps the node emission. It is closed after endNode
                    // and before the provider call further down.
                    composer.startReplaceGroup(-2039993954)
                    // The map and view handles come from the composer's applier, so this body has
                    // to run under a MapApplier, and these casts fail otherwise.
                    val googleMap = (composer.applier as MapApplier).a
                    val accessibilityView = (composer.applier as MapApplier).b
                    if (mapUpdater.a.value as Boolean) {
                        accessibilityView.setImportantForAccessibility(4)
                    }
                    // Density and layout direction come from composition locals. A change in
                    // either one invalidates the remembered factory and is also pushed to the
                    // existing node through the updater.
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    composer.startReplaceGroup(-513396093)
                    // googleMap is compared by identity through changedInstance, while the other
                    // three inputs use changed. A new factory is built when any of the four
                    // differs or on first composition.
                    val invalid = composer.changed(mapUpdater) or composer.changedInstance(googleMap) or
                        composer.changed(density) or composer.changed(layoutDirection)
                    var nodeFactory = composer.rememberedValue()
                    if (invalid || nodeFactory === Composer.Empty) {
                        nodeFactory = MapNodeFactory(mapUpdater, googleMap, density, layoutDirection, 1)
                        composer.updateRememberedValue(nodeFactory)
                    }
                    composer.endReplaceGroup()
                    // This check runs before startNode, because the node can only be emitted when
                    // the composer's applier is a MapApplier. Otherwise invalidApplier is called.
                    if (composer.applier !is MapApplier) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startNode()
                    // On first insertion, the remembered factory builds the node. On later passes
                    // the existing node is reused, and only the updater calls below touch it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory as () -> Any)
                    } else {
                        composer.useNode()
                    }
                    // update applies its block only when the value changed after insertion,
                    // leaving first values to the factory, which already received density and
                    // layout direction. set applies its block on insertion as well. For example,
                    // an unchanged density on a later pass runs no block, while a new padding
                    // value runs its block once.
                    val updater = Updater<Any>(composer)
                    updater.update(density, o5.j.j)
                    updater.update(layoutDirection, o5.j.l)
                    updater.update(mapUpdater.b.value as String?, o5.j.m)
                    updater.update(mapUpdater.d.value as PaddingValues, o5.a1_2(googleMap, 16))
                    updater.set(mapUpdater.e.value as LocationSource?, o5.a1_2(googleMap, 17))
                    mapUpdater.a()
                    updater.set(false, o5.a1_2(googleMap, 18))
                    mapUpdater.a()
                    updater.set(false, o5.a1_2(googleMap, 19))
                    updater.set(mapUpdater.a().a, o5.a1_2(googleMap, 20))
                    mapUpdater.a()
                    updater.set(false, o5.a1_2(googleMap, 21))
                    mapUpdater.a()
                    updater.set(null, o5.a1_2(googleMap, 0))
                    mapUpdater.a()
                    updater.set(null, o5.a1_2(googleMap, 1))
                    updater.set(mapUpdater.a().b, o5.a1_2(googleMap, 2))
                    updater.set(mapUpdater.a().c, o5.a1_2(googleMap, 3))
                    updater.set(mapUpdater.a().d, o5.a1_2(googleMap, 4))
                    updater.set(mapUpdater.h.value as Int?, o5.a1_2(googleMap, 5))
                    updater.set(mapUpdater.b().a, o5.a1_2(googleMap, 6))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 7))
                    updater.set(mapUpdater.b().b, o5.a1_2(googleMap, 8))
                    updater.set(mapUpdater.b().c, o5.a1_2(googleMap, 9))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 10))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 11))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 12))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 13))
                    updater.set(mapUpdater.b().d, o5.a1_2(googleMap, 14))
                    mapUpdater.b()
                    updater.set(true, o5.a1_2(googleMap, 15))
                    // The state value is pushed to the node last, just before the node is closed.
                    // Its own group must end before the outer replace group ends.
                    updater.update(uiState.value as o5.h_2, o5.j.k)
                    composer.endNode()
                    composer.endReplaceGroup()
                    o5.p0.c(composer, 0)
                    // The same state value is provided through a composition local to the captured
                    // content, so children read the value that is current on this pass.
                    CompositionLocalKt.CompositionLocalProvider(
                        o5.i_2.a.provides(uiState.value as o5.h_2),
                        capturedSecond as Function2<*, *, *>, composer, ProvidedValue.`$stable`
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val state = capturedFirst as State<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1943107907, changed, -1,
                            "com.fentazo.sadecekurye.feature.map.presentation.MapScreen.<anonymous>.<anonymous>.<anonymous> (MapScreen.kt:94)"
                        )
                    }
                    // This group handles the surge zones. Inactive zones are filtered out, and
                    // each remaining zone yields four corner points built from its min and max
                    // coordinates, plus a centre point.
                    composer.startReplaceGroup(251420007)
                    (state.value as MapUiState).surgeZones.filter { it.isActive }.forEach { zone ->
                        val points = listOf(
                            LatLng(zone.minLat, zone.minLon),
                            LatLng(zone.minLat, zone.maxLon),
                            LatLng(zone.maxLat, zone.maxLon),
                            LatLng(zone.maxLat, zone.minLon)
                        )
                        // The colour is chosen by multiplier, checking the highest threshold
                        // first: 2.4 takes the first branch, 1.7 the second and 1.2 the third. The
                        // next call also receives this colour at 0.9 alpha.
                        val fillColor = if (zone.multiplier >= 2.0) {
                            Color(0x55E53935)
                        } else if (zone.multiplier >= 1.5) {
                            Color(0x55FB8C00)
                        } else {
                            Color(0x553949AB)
                        }
                        o5.o1_2.a(
                            points, fillColor, null, fillColor.copy(alpha = 0.9f), 2.0f, false, null,
                            composer, 100663296, 0
                        )
                        // The point passed here is the rectangle's midpoint; for example,
                        // latitudes 41.00 and 41.02 give 41.01. The second text joins the zone
                        // name with the multiplier formatted to one decimal in the default locale,
                        // so 1.75 becomes x1.8, or x1,8 in locales that use a decimal comma.
                        d3.s_2.a(
                            o5.j1_2(LatLng((zone.maxLat + zone.minLat) / 2.0, (zone.maxLon + zone.minLon) / 2.0)),
                            null, 0.0f, 0L, 0L, "Yo\u011funluk bonusu aktif",
                            "${zone.name} \u00b7 x${"%.1f".format(zone.multiplier)}",
                            false, null, null, null, null, composer, 805306368, 0, 259582
                        )
                    }
                    // The zone, order and post sections each have their own keyed group, so their
                    // slots stay separate even when one of the lists is empty.
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(251463451)
                    // Orders are emitted in list order at their pickup points. When courierEarning
                    // is null a fixed fallback text is used; otherwise the earning is formatted as
                    // currency.
                    val mapViewModel = capturedSecond as MapViewModel
                    (state.value as MapUiState).orders.forEach { order ->
                        val markerState = o5.j1_2(LatLng(order.pickupLat, order.pickupLon))
                        val snippet = order.courierEarning?.let { TextFormats.formatCurrency(it.toDouble()) }
                            ?: "Hakedi\u015f hesaplan\u0131yor"
                        val title = order.pickupAddress
                        // Each order gets its own replace group, so its click callback is
                        // remembered per iteration. The callback is rebuilt when the view model or
                        // the order instance differs by identity.
                        composer.startReplaceGroup(1770445096)
                        val invalid = composer.changedInstance(mapViewModel) or composer.changedInstance(order)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = CapturedCallback(9, mapViewModel, order)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        d3.s_2.a(
                            markerState, null, 0.0f, 0L, 0L, title, snippet, false, onClick as Function1<*, *>,
                            null, null, null, composer, 0, 0, 243198
                        )
                    }
                    composer.endReplaceGroup()
                    (state.value as MapUiState).posts.forEach { post ->
                        val postLat = post.latitude
                        val postLng = post.longitude
                        val wazePin = post.wazePinType
                        // The group opens before the null checks, so every post has a group
                        // whether or not anything is emitted. A post lacking latitude, longitude
                        // or pin type produces no call, and a null textContent falls back to a
                        // fixed string.
                        composer.startReplaceGroup(251500575)
                        if (postLat != null && postLng != null && wazePin != null) {
                            d3.s_2.a(
                                o5.j1_2(LatLng(postLat, postLng)), null, 0.0f, 0L, 0L,
                                post.textContent ?: "Acil durum bildirimi", "${wazePin.icon} ${wazePin.label}",
                                false, null, null, null, null, composer, 0, 0, 259582
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val onConfirm = capturedFirst as Function0<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -764998778, changed, -1,
                            "com.fentazo.sadecekurye.feature.profile.presentation.ProfileScreen.<anonymous> (ProfileScreen.kt:371)"
                        )
                    }
                    // The click action is remembered and keyed only on onConfirm. On first
                    // composition, or when onConfirm changes, it is rebuilt with the captured
                    // dialog state.
                    composer.startReplaceGroup(185157504)
                    val invalid = composer.changed(onConfirm)
                    val dialogState = capturedSecond as MutableState<*>
                    var onButtonClick = composer.rememberedValue()
                    if (invalid || onButtonClick === Composer.Empty) {
                        onButtonClick = CapturedAction(26, onConfirm, dialogState)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    composer.endReplaceGroup()
                    // The label is a fixed composable from ProfileSingletons, so only the click
                    // action varies between passes.
                    ButtonKt.TextButton(
                        onButtonClick as Function0<*>, null, false, null, null, null, null, null, null,
                        ProfileSingletons.buttonLabel, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // BugunScreen: loader with an optional retry action
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            449348828, changed, -1,
                            "com.fentazo.sadecekurye.bugun.BugunIcerik.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BugunScreen.kt:172)"
                        )
                    }
                    val loadState = capturedFirst as BugunInfo
                    val viewModel = capturedSecond as BugunViewModel
                    // The bound reference to yukle is remembered and rebuilt only when the view
                    // model instance changes, so ScreenLoader receives the same function object
                    // across recompositions.
                    composer.startReplaceGroup(-1165282840)
                    val invalid = composer.changedInstance(viewModel)
                    var reload = composer.rememberedValue()
                    if (invalid || reload === Composer.Empty) {
                        reload = viewModel::yukle
                        composer.updateRememberedValue(reload)
                    }
                    composer.endReplaceGroup()
                    // canRetry() decides the fourth argument: when it returns false, null is
                    // passed instead of the remembered reload.
                    ScreenLoaderKt.ScreenLoader(
                        loadState, null, null,
                        (if ((capturedFirst as BugunInfo).canRetry()) reload else null) as Function0<*>?,
                        composer, 0, 6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // ChatScreen: message input bar
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val state = capturedSecond as State<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1418734085, changed, -1,
                            "com.fentazo.sadecekurye.chat.ChatScreen.<anonymous> (ChatScreen.kt:68)"
                        )
                    }
                    // Both fields are read from State.value during composition, so this body
                    // recomposes whenever the chat state changes.
                    val input = (state.value as ChatUiState).input
                    val isSending = (state.value as ChatUiState).isSending
                    val viewModel = capturedFirst as ChatViewModel
                    composer.startReplaceGroup(143933560)
                    // Two separately keyed groups remember bound references to onInputChange and
                    // send. Each is rebuilt only when the view model instance changes, which keeps
                    // the input bar's callbacks stable between recompositions.
                    val inputInvalid = composer.changedInstance(viewModel)
                    var onInputChange = composer.rememberedValue()
                    if (inputInvalid || onInputChange === Composer.Empty) {
                        onInputChange = viewModel::onInputChange
                        composer.updateRememberedValue(onInputChange)
                    }
                    composer.endReplaceGroup()
                    val sendViewModel = capturedFirst as ChatViewModel
                    composer.startReplaceGroup(143935183)
                    val sendInvalid = composer.changedInstance(sendViewModel)
                    var onSend = composer.rememberedValue()
                    if (sendInvalid || onSend === Composer.Empty) {
                        onSend = sendViewModel::send
                        composer.updateRememberedValue(onSend)
                    }
                    composer.endReplaceGroup()
                    // Only the input text, the sending flag and the two remembered callbacks are
                    // passed on; the rest of the chat state is not used here.
                    ChatInputKt.ChatInputBar(
                        input, isSending, onInputChange as Function1<*, *>, onSend as Function0<*>, composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // TrackingScreen: top app bar
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            364635107, changed, -1,
                            "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous> (TrackingScreen.kt:65)"
                        )
                    }
                    // The title and the slot after the modifier are passed as remembered
                    // composable lambdas. The title reads the captured State, and the other slot
                    // is built from the captured callback.
                    AppBarKt.TopAppBar_GHTll3U(
                        ComposableLambdaKt.rememberComposableLambda(
                            941712295, true, TitleContent(capturedFirst as State<*>, 0), composer, 54
                        ),
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -372117591, true, SlotContent(24, capturedSecond as Function0<*>), composer, 54
                        ),
                        null, 0.0f, null, null, null, composer, 390, 250
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
        // Every branch ends here, so each call returns Unit whatever caseId selected.
        return Unit
    }
}
