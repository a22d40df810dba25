/*
 * Composable entry point for the customer flow. It resolves a coordinator view model through a
 * Hilt factory when defaults are needed, and launches a one-time permission request through an
 * activity-result launcher. It then builds a CustomerNavGraph builder that is rebuilt only when
 * its captured inputs change, and hosts it in a NavHost. The composer's restart scope is given a
 * ScreenRenderer so the whole function can re-run with the same arguments.
 */
package app.delivery;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.coroutines.MultiCaseSuspendLambda;

import routes.PopUpToBuilder;

import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import permission.PermissionRequestAction;

public abstract class CourierFlowScreen {
    /**
     * Bit 0 of changed, when set, makes the function keep the passed modifier and koordinator;
     * when it is clear, both are replaced by the defaults resolved below.
     */
    public static final void show(boolean showOverlay, Modifier modifier, kotlin.jvm.functions.Function0 onBack,
                                 kotlin.jvm.functions.Function2 trackingContent,
                                 kotlin.jvm.functions.Function1 mainContent,
                                 androidx.navigation.NavHostController navController,
                                 MusteriAkisKoordinatoru koordinator,
                                 Composer composer,
                                 int changed) {
        Modifier resolvedModifier;
        MusteriAkisKoordinatoru resolvedKoordinator;
        Composer startRestartGroup = composer.startRestartGroup(-1954118979);
        // For each parameter whose bits in changed are still zero, the value is compared against
        // the slot table here and the outcome is OR'd into dirty; parameters whose bits the caller
        // already set keep the caller's answer.
        int flags = ((changed & 6) == 0
                ? (startRestartGroup.changed(showOverlay) ? 4 : 2) | changed
                : changed) | 48;
        int flags2 = (changed & 384) == 0
                ? flags | (startRestartGroup.changedInstance(onBack) ? 256 : 128)
                : flags;
        int dirty = flags2 | 3072;
        if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(trackingContent) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(mainContent) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= startRestartGroup.changedInstance(navController) ? 1048576 : 524288;
        }
        // koordinator is never compared against the slot table; fixed bits are OR'd in only when
        // the caller left its bits unset.
        if ((changed & 12582912) == 0) {
            dirty |= 4194304;
        }
        // Skipping keeps the earlier output and the arguments as passed, so the restart lambda
        // below still receives the caller's modifier and koordinator.
        if ((dirty & 4793491) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedKoordinator = koordinator;
        } else {
            startRestartGroup.startDefaults();
            // Defaults are computed on first composition or when the composer invalidates them.
            // The modifier argument is then dropped for Modifier.Companion, and the coordinator
            // comes from the current ViewModelStoreOwner, so the same owner returns the same
            // instance.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                Modifier modifier2 = Modifier.Companion;
                startRestartGroup.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 0);
                if (viewModelStoreOwner == null) {
                    // Composing this screen where no ViewModelStoreOwner is provided fails here
                    // with an IllegalStateException.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, startRestartGroup, 0);
                startRestartGroup.startReplaceableGroup(1729797275);
                // Owners without a default factory get CreationExtras.Empty as extras.
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                        : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                MusteriAkisKoordinatoru musteriAkisKoordinatoru = (MusteriAkisKoordinatoru) ViewModelKt.viewModel(
                        MusteriAkisKoordinatoru.class,
                        viewModelStoreOwner,
                        null,
                        factory,
                        defaultViewModelCreationExtras,
                        startRestartGroup, 0, 0);
                // Closes the two groups opened above for the view-model lookup.
                startRestartGroup.endReplaceableGroup();
                startRestartGroup.endReplaceableGroup();
                dirty &= -29360129;
                resolvedModifier = modifier2;
                resolvedKoordinator = musteriAkisKoordinatoru;
            } else {
                // Defaults were resolved earlier, so the defaults group is skipped and the passed
                // values are kept.
                startRestartGroup.skipToGroupEnd();
                dirty &= -29360129;
                resolvedModifier = modifier;
                resolvedKoordinator = koordinator;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1954118979, dirty, -1,
                        "com.fentazo.sadecekurye.musteri.MusteriAkisi (MusteriAkisi.kt:62)");
            }
            // showOverlay is wrapped in a State that always holds its newest value, and that State
            // object is handed to the navigation graph.
            State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(Boolean.valueOf(showOverlay), startRestartGroup, dirty & 14);
            startRestartGroup.startReplaceGroup(-1131501699);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1131501699, 0, -1, "com.fentazo.sadecekurye.izin.rememberBildirimIzni (IzinAkisi.kt:109)");
            }
            // The block that follows reads the Android Context, builds a single-permission request
            // contract and remembers a launcher for it.
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission scrollStateHolder = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
            startRestartGroup.startReplaceGroup(1279791401);
            Object obj = startRestartGroup.rememberedValue();
            // The result callback has no keys, so it is created on the first composition and
            // reused afterwards.
            if (obj == Composer.Companion.getEmpty()) {
                obj = new PopUpToBuilder(27);
                startRestartGroup.updateRememberedValue(obj);
            }
            kotlin.jvm.functions.Function1 resultCallback = (kotlin.jvm.functions.Function1) obj;
            startRestartGroup.endReplaceGroup();
            androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(
                    scrollStateHolder,
                    resultCallback,
                    startRestartGroup,
                    48);
            startRestartGroup.startReplaceGroup(1279794128);
            boolean contextChanged = startRestartGroup.changed(context);
            Object requestValue = startRestartGroup.rememberedValue();
            // The request action is rebuilt when the Context changes, which pairs it with the
            // current context and launcher.
            if (contextChanged || requestValue == Composer.Companion.getEmpty()) {
                requestValue = new PermissionRequestAction(2, context, permissionLauncher);
                startRestartGroup.updateRememberedValue(requestValue);
            }
            kotlin.jvm.functions.Function0 requestPermission = (kotlin.jvm.functions.Function0) requestValue;
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(-1354706708);
            boolean requestChanged = startRestartGroup.changed(requestPermission);
            Object effectValue = startRestartGroup.rememberedValue();
            if (requestChanged || effectValue == Composer.Companion.getEmpty()) {
                effectValue = new MultiCaseSuspendLambda(requestPermission, null, 3);
                startRestartGroup.updateRememberedValue(effectValue);
            }
            kotlin.jvm.functions.Function2 composableFunction2 = (kotlin.jvm.functions.Function2) effectValue;
            startRestartGroup.endReplaceGroup();
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            // Keyed on Unit, the effect runs once when this composable enters composition and is
            // not restarted by later recompositions, even when requestPermission is rebuilt.
            EffectsKt.LaunchedEffect(unit, composableFunction2, startRestartGroup, 6);
            startRestartGroup.startReplaceGroup(-1354691430);
            // The graph builder is rebuilt when any input it captures has changed: the parameters
            // tracked in dirty, the coordinator and controller instances, or the overlay State.
            // Without this it would keep stale values.
            boolean evaluateSupported = ((dirty & 14) == 4)
                    | startRestartGroup.changedInstance(resolvedKoordinator)
                    | startRestartGroup.changedInstance(navController)
                    | ((dirty & 896) == 256)
                    | ((dirty & 7168) == 2048)
                    | startRestartGroup.changed(rememberUpdatedState)
                    | ((458752 & dirty) == 131072)
                    | ((57344 & dirty) == 16384);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (evaluateSupported || rememberedValue2 == Composer.Companion.getEmpty()) {
                MusteriAkisKoordinatoru koordinatorToUse = resolvedKoordinator;
                rememberedValue2 = new CustomerNavGraph(koordinatorToUse, navController, onBack, showOverlay, rememberUpdatedState, mainContent, trackingContent);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceGroup();
            // The graph starts at the route "musteri/gonder" and uses the resolved modifier; the
            // cached builder is the only content argument.
            app.compose.navigation.NavHostKt.NavHost(navController, "musteri/gonder", resolvedModifier, null, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) rememberedValue2, startRestartGroup, ((dirty << 3) & 896) | 48 | ((dirty >> 18) & 14), 0, 1016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When the composer returns a restart scope, ScreenRenderer is registered with the
        // resolved modifier and coordinator and the original changed value, so a re-run repeats
        // this call.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenRenderer(showOverlay, resolvedModifier, onBack, trackingContent, mainContent, navController, resolvedKoordinator, changed));
        }
    }
}
