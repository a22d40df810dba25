/*
 * Turns one of several image inputs into a FetchResult through ImageSources, and the kind fixed at
 * construction decides how the input is read. Uri, String and resource inputs go through
 * fromUriString, while File and cache-directory inputs go through fromPath as plain paths. The
 * request is read only in the resource case, for its context.
 */
package image.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.core.FetchResult;
import app.core.ImageSources;

import image.request.FetchRequest;

import java.io.File;

import storage.CacheDirectory;

public final class FetcherFactory {
    /**
     * Fixed per instance, so one factory handles one input type; data of any other type fails its
     * cast with ClassCastException.
     */
    public final int kind;

    public FetcherFactory(final int kind) {
        this.kind = kind;
    }

    // kind selects the input type: 0 Uri, 1 File, 2 cache path, 3 resource id, otherwise a String.
    public final FetchResult create(final Object data, final FetchRequest request) {
        switch (this.kind) {
            case 0: {
                final Uri uri = (Uri) data;
                return ImageSources.fromUriString(uri.toString());
            }
            case 1: {
                final File file = (File) data;
                return ImageSources.fromPath(file.getPath());
            }
            case 2: {
                final CacheDirectory cacheDirectory = (CacheDirectory) data;
                return ImageSources.fromPath(cacheDirectory.path.asString());
            }
            case 3: {
                // Resource ids are only mapped when they resolve to an existing resource.
                final int resId = ((Number) data).intValue();
                final Context context = request.context;
                // getResourceEntryName throws NotFoundException for an id with no resource, which
                // is caught below. Either that or a null name returns null instead of a URI.
                try {
                    if (context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                }
                catch (final Resources.NotFoundException ex) {
                    return null;
                }
                final StringBuilder sb = new StringBuilder("android.resource://");
                sb.append(context.getPackageName());
                sb.append("/");
                sb.append(resId);
                return ImageSources.fromUriString(sb.toString());
            }
            default: {
                return ImageSources.fromUriString((String)data);
            }
        }
    }
}
