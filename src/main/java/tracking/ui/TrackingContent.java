/*
 * Compose slot lambdas for the tracking screen that read a TrackingState through the State given
 * at construction, so each read subscribes the composition to changes. Kind 0 draws the title text
 * "Takip: " followed by the tracking number. Any other kind draws map markers for the pickup,
 * drop-off and courier positions. Both branches honour the composer's skip request and wrap their
 * work in trace events when tracing is active.
 */
package tracking.ui;

import androidx.compose.material3.StringConcat;
import app.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;

import com.google.android.gms.maps.model.LatLng;

import app.work.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import maps.LatLngSaver;

public final class TrackingContent implements Function2
{
    public final int kind;
    /**
     * Read again with getValue for every field, so each marker uses the TrackingState current at
     * composition time.
     */
    public final State state$delegate;
    
    public TrackingContent(final State state$delegate, final int kind) {
        this.kind = kind;
        this.state$delegate = state$delegate;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int intValue = ((Number)o2).intValue();
                // When the low two changed bits equal 2 and the composer is skipping, the whole
                // marker body is skipped and the earlier output is kept.
                if ((intValue & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1215173518, intValue, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TrackingScreen.kt:92)");
                    }
                    // Each optional marker sits in its own replace group, so showing or hiding it
                    // keeps the composables that follow at stable positions.
                    composer.startReplaceGroup(-1096051034);
                    // A pickup latitude of exactly 0.0 draws no pickup marker, whatever the
                    // longitude. For example, pickupLat 41.0 with pickupLon 29.0 draws a marker at
                    // (41.0, 29.0) with the pickup address and an empty string.
                    if (((TrackingState)this.state$delegate.getValue()).pickupLat != 0.0) {
                        final Saver companion = LatLngSaver.SAVER;
                        final LatLng latLng = new LatLng(((TrackingState)this.state$delegate.getValue()).pickupLat, ((TrackingState)this.state$delegate.getValue()).pickupLon);
                        CoroutineUtilsKt.showMarker(new LatLngSaver(latLng), null, 0.0f, 0L, 0L, ((TrackingState)this.state$delegate.getValue()).pickupAddress, "", false, null, null, null, null, composer, 0, 48, 259582);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1096039122);
                    // The same rule applies to drop-off: a dropoffLat of 0.0 draws nothing, and
                    // otherwise the marker carries the drop-off address and the text "Teslimat".
                    if (((TrackingState)this.state$delegate.getValue()).dropoffLat != 0.0) {
                        final Saver companion2 = LatLngSaver.SAVER;
                        final LatLng latLng2 = new LatLng(((TrackingState)this.state$delegate.getValue()).dropoffLat, ((TrackingState)this.state$delegate.getValue()).dropoffLon);
                        CoroutineUtilsKt.showMarker(new LatLngSaver(latLng2), null, 0.0f, 0L, 0L, ((TrackingState)this.state$delegate.getValue()).dropoffAddress, "Teslimat", false, null, null, null, null, composer, 0, 48, 259582);
                    }
                    composer.endReplaceGroup();
                    // Courier coordinates are nullable Numbers. A null latitude skips the group
                    // entirely, and a null longitude leaves the group empty.
                    final Number courierLat = ((TrackingState)this.state$delegate.getValue()).courierLat;
                    if (courierLat != null) {
                        final double doubleValue = courierLat.doubleValue();
                        final Number courierLon = ((TrackingState)this.state$delegate.getValue()).courierLon;
                        composer.startReplaceGroup(-1096024649);
                        if (courierLon != null) {
                            final double doubleValue2 = courierLon.doubleValue();
                            final Saver companion3 = LatLngSaver.SAVER;
                            // The courier marker gets no address, only the text "Kurye".
                            final LatLng latLng3 = new LatLng(doubleValue, doubleValue2);
                            CoroutineUtilsKt.showMarker(new LatLngSaver(latLng3), null, 0.0f, 0L, 0L, null, "Kurye", false, null, null, null, null, composer, 0, 48, 260094);
                        }
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = ((Number)o2).intValue();
                // Same skip check as the marker branch, using the changed flags from the second
                // argument.
                if ((intValue2 & 0x3) == 0x2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(941712295, intValue2, -1, "com.fentazo.sadecekurye.feature.tracking.presentation.TrackingScreen.<anonymous>.<anonymous> (TrackingScreen.kt:66)");
                    }
                    // With a trackingNumber of "ABC123", the title reads "Takip: ABC123".
                    TextKt.Text__4IGK_g(StringConcat.concat("Takip: ", ((TrackingState)this.state$delegate.getValue()).trackingNumber), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
