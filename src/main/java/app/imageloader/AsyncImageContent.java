/*
 * Captures every argument of one AsyncImageImpl.render call so that call can be replayed when its
 * recompose scope restarts. invoke takes the composer, ignores the incoming changed value, and
 * forwards the stored request, description, modifier, transform, alignment, scale and filter
 * quality with adjusted flag masks.
 */
package app.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.base.Unit;

import painter.ImageRequest;

import app.functions.ComposableFunction2;
import app.functions.ValueCallback;

public final class AsyncImageContent implements ComposableFunction2 {
    public final Alignment alignment;
    /**
     * Changed mask from the original call; invoke sets its lowest bit before passing it on.
     */
    public final int changedFlags;
    /**
     * Default mask from the original call, telling render which parameters were left at their
     * defaults.
     */
    public final int defaultFlags;
    public final String description;
    public final int filterQuality;
    public final ImageRequest imageState;
    public final Modifier modifier;
    public final ValueCallback transform;
    public final ContentScale contentScale;

    public AsyncImageContent(ImageRequest imageState, String str, Modifier modifier, ValueCallback valueCallback, Alignment alignment, ContentScale contentScale, int filterQuality, int changedFlags, int defaultFlags) {
        this.imageState = imageState;
        this.description = str;
        this.modifier = modifier;
        this.transform = valueCallback;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.filterQuality = filterQuality;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 marks this as a forced restart, as the Compose runtime expects for a
        // restarted group, and updateChangedFlags adjusts the stored bits for the new pass.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The default mask gets the same adjustment but no forced bit, so parameters defaulted the
        // first time stay defaulted.
        int DEFAULT_MASK = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        ImageRequest imageRequest = this.imageState;
        String str = this.description;
        Modifier modifier = this.modifier;
        ValueCallback valueCallback = this.transform;
        Alignment alignment = this.alignment;
        ContentScale contentScale = this.contentScale;
        // The stored values are replayed unchanged, so any new argument must come through a new
        // instance.
        AsyncImageImpl.render(imageRequest, str, modifier, valueCallback, alignment, contentScale, this.filterQuality, composer, changed, DEFAULT_MASK);
        return Unit.instance;
    }
}
