/*
 * Image node that keeps the layout and drawing settings in its base-class fields and ties an
 * ImagePainter to its own lifecycle. Attach gives the painter the node's coroutine scope and then
 * remembers it, detach forgets it, and reset clears its input.
 */
package painter;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;

import app.imageloader.ConstraintAwareModifier;
import imageloader.ImagePainter;

public final class PainterNode extends PainterBase {
    public final ImagePainter painter;

    public PainterNode(ImagePainter painter, Alignment alignment, ContentScale contentScale, float alpha, boolean clipToBounds, String contentDescription, ConstraintAwareModifier constraintAwareModifier) {
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.clipToBounds = clipToBounds;
        this.contentDescription = contentDescription;
        this.constraintModifier = constraintAwareModifier;
        this.painter = painter;
    }

    @Override
    public final void onAttach() {
        // The scope is assigned first so that it is already in place when onRemembered runs.
        painter.scope = getCoroutineScope();
        painter.onRemembered();
    }

    @Override
    public final void onDetach() {
        painter.onForgotten();
    }

    @Override
    public final void onReset() {
        // Updating with null drops the painter's current input when the node is reset for reuse.
        painter.update(null);
    }
}
