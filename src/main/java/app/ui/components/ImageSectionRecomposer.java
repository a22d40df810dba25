/*
 * Stores the title, subtitle, content description, image and click handler of one
 * AuthGatePlaceholder call, and issues that call again with the supplied Composer each time it is
 * invoked.
 */
package app.ui.components;

public final class ImageSectionRecomposer implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String contentDescription;
    public final androidx.compose.ui.graphics.vector.ImageVector image;
    /**
     * onClick is handed over as it is; this class never invokes it.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public ImageSectionRecomposer(String title, String subtitle, String contentDescription, androidx.compose.ui.graphics.vector.ImageVector image, kotlin.jvm.functions.Function0 onClick, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.image = image;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Bit 0, the force marker of a restarted composable, is ORed into the captured changed
        // mask before updateChangedFlags; extraFlags follows unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AuthGatePlaceholderKt.AuthGatePlaceholder(title, subtitle, contentDescription, image, onClick, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
