/*
 * Declares a static composition local for an image cache, whose default comes from a
 * ProviderFactory built with 21; readers get that default unless a value is provided higher in the
 * tree.
 */
package app.imageloader;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.provider.ProviderFactory;

public abstract class LocalImageCacheHolder {
    public static final ProvidableCompositionLocal LocalImageCache = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(21));
}
