/*
 * Adapts a Painter2 source to a Compose Painter, reporting the source's pixel size and drawing it
 * on the native canvas scaled to fill the draw area. A non-positive source dimension is treated as
 * unknown: the intrinsic size becomes NaN on that axis and drawing uses a scale of 1 there.
 */
package app.imageloader;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.painter.Painter;

import app.core.Painter2;

public final class ImagePainter extends Painter {
    public final Painter2 source;

    public ImagePainter(Painter2 painterSource) {
        this.source = painterSource;
    }

    @Override
    public final long getIntrinsicSize_NH_jbRc() {
        int width = this.source.getWidth();
        // NaN marks the width as unspecified, so layout falls back to the space it is given.
        float intrinsicWidth = width > 0 ? width : Float.NaN;
        int height = this.source.getHeight();
        return SizeKt.Size(intrinsicWidth, height > 0 ? height : Float.NaN);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        int width = this.source.getWidth();
        // Example: a 200-wide source in a 100-wide area gives scaleX 0.5; a width of zero leaves
        // that axis unscaled.
        float scaleX = width > 0 ? Size.getWidth_impl(drawScope.getSize_NH_jbRc()) / width : 1.0f;
        int height = this.source.getHeight();
        float scaleY = height > 0 ? Size.getHeight_impl(drawScope.getSize_NH_jbRc()) / height : 1.0f;
        long position = Offset.Companion.getZero_F1C5BW0();
        DrawContext this_$this$withTransform_iv = drawScope.getDrawContext();
        long size = this_$this$withTransform_iv.getSize_NH_jbRc();
        // Saving before scaling and restoring in finally keeps the scale from leaking into later
        // drawing, even if draw throws.
        this_$this$withTransform_iv.getCanvas().save();
        try {
            DrawTransform transform = this_$this$withTransform_iv.getTransform();
            transform.scale_0AR0LA0(scaleX, scaleY, position);
            this.source.draw(AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas()));
        } finally {
            this_$this$withTransform_iv.getCanvas().restore();
            // The size captured before the transform is written back too, returning the draw
            // context to its prior state.
            this_$this$withTransform_iv.setSize_uvyYCjk(size);
        }
    }
}
