/*
 * Drawable that reports readiness, a width, a height and a long size.
 */
package app.core;

import android.graphics.Canvas;

public interface Painter2 {
    boolean isReady();

    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();
}
