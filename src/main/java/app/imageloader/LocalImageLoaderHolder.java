/*
 * Declares a static composition local for an image loader, defaulting through a ProviderFactory
 * built with 20; AsyncImage reads it while building each ImageRequest.
 */
package app.imageloader;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.provider.ProviderFactory;

public abstract class LocalImageLoaderHolder {
    public static final ProvidableCompositionLocal LocalImageLoader = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(20));
}
