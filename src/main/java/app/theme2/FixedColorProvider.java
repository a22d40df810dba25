/*
 * A ColorProvider that holds one packed Color value. Its equals, hashCode and toString go through
 * Color's helpers for that long.
 */
package app.theme2;

import androidx.compose.ui.graphics.Color;

public final class FixedColorProvider implements ColorProvider {
    public final long color;

    public FixedColorProvider(long color) {
        this.color = color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixedColorProvider)) return false;
        FixedColorProvider fixedColorProvider = (FixedColorProvider)other;
        // Color.equals_impl0 compares the packed longs. Two providers built from the same color
        // are equal and hash alike, so either can stand in for the other as a map key.
        return Color.equals_impl0(this.color, fixedColorProvider.color);
    }

    @Override
    public final int hashCode() {
        return Color.hashCode_impl(this.color);
    }

    @Override
    public final String toString() {
        return "FixedColorProvider(color=" + Color.toString_impl(this.color) + ')';
    }
}
