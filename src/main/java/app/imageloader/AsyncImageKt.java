/*
 * Shows an image loaded from a string model, resolving one process-wide ImageLoader held in
 * SharedStateHolder.current and creating it on first use. The loader, the model and the
 * LocalImageLoader value are wrapped in an ImageRequest and passed to AsyncImageImpl.render with
 * centre alignment, the default filter quality and the chosen content scale. Before that call the
 * caller's changed mask is remapped into the bit layout render expects.
 */
package app.imageloader;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.config.DefaultConfig;
import app.core.ComponentFactory;
import app.core.ImageLoader;
import app.core.SharedStateHolder;
import app.core.UnitDefaults;

import java.util.concurrent.atomic.AtomicReference;

import painter.ImageRequest;

public abstract class AsyncImageKt {
    public static final void AsyncImage(final String model, final String contentDescription, Modifier modifier, ContentScale clipSpaceToImage, Composer composer, final int $changed, final int $default) {
        AtomicReference singletonImageLoader;
        final Alignment alignment = Alignment.Companion.getCenter();
        // Bit 64 of $default set means no scale was supplied, so Fit is used; otherwise the
        // caller's value stands.
        ContentScale contentScale = ($default & 64) != 0 ? ContentScale.Companion.getFit() : clipSpaceToImage;
        final int filterQuality = DrawScope.Companion.getDefaultFilterQuality_f_v9h1I();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1976030921, $changed, 0, "coil3.compose.AsyncImage (SingletonAsyncImage.kt:117)");
        }
        // The context is read from the composition, so this must run during composition; it is
        // needed only when the shared loader has to be created.
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        singletonImageLoader = SharedStateHolder.current;
        Object current = singletonImageLoader.get();
        ImageLoader created = null;
        ImageLoader imageLoader;
        // A stored value that is not an ImageLoader, such as an empty reference, counts as absent
        // and leads to creation below.
        if (current instanceof ImageLoader) {
            imageLoader = (ImageLoader) current;
        } else {
            imageLoader = null;
        }
        if (imageLoader == null) {
            // create the shared loader once and publish it with compare-and-set; a loader stored by another caller wins
            publish:
            while (true) {
                // Re-read on every pass: if another caller has stored a loader meanwhile, it is
                // adopted, and any loader built here is kept in retry.
                Object expected = singletonImageLoader.get();
                ImageLoader retry;
                if (expected instanceof ImageLoader) {
                    ImageLoader stored = (ImageLoader) expected;
                    retry = created;
                    created = stored;
                } else {
                    // The factory runs at most once per call; a loader built in an earlier pass is
                    // reused on a retry.
                    if (created == null) {
                        context.getApplicationContext();
                        DefaultConfig defaults = UnitDefaults.defaults;
                        created = ComponentFactory.create(context);
                    }
                    retry = created;
                }
                do {
                    // The inner loop retries while the reference still holds expected; once
                    // another caller changes it, control returns to the outer loop, which reads
                    // the new value.
                    if (singletonImageLoader.compareAndSet(expected, created)) {
                        imageLoader = created;
                        break publish;
                    }
                } while (singletonImageLoader.get() == expected);
                // Puts back the loader built here, if any, so the next pass can publish it instead
                // of calling the factory again.
                created = retry;
            }
        }
        int shifted = $changed << 3;
        // The low group of the caller's bits is kept and two higher groups are shifted left by
        // three, moving each flag to its parameter's position in the inner call.
        int dirty = $changed & 0x7e | shifted & 0x1c00 | shifted & 0x1c00000;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(40041566, dirty, 0, "coil3.compose.AsyncImage (AsyncImage.kt:125)");
        }
        int dirtyShifted = dirty >> 3;
        // The default transform is always used, and a default mask of 0 passes every argument
        // explicitly.
        AsyncImageImpl.render(new ImageRequest(model, (ExtraHolder) composer.consume(LocalImageLoaderHolder.LocalImageLoader), imageLoader), contentDescription, modifier, ImageTransforms.defaultTransform, alignment, contentScale, filterQuality, composer, dirty & 0x70 | dirtyShifted & 0x380 | 0x380000 & dirtyShifted, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
