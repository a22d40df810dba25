package app.ui.components;

import androidx.compose.ui.unit.Dp;

public abstract class SpacingTokens {
    /**
     * Stored as unboxed Dp floats, so they can be used wherever a Dp is expected.
     */
    public static final float mediumSpacing = Dp.constructor_impl(8);
    public static final float smallSpacing = Dp.constructor_impl(2);
    public static final float largeSpacing = Dp.constructor_impl(12);

    static {
        Dp.constructor_impl(32);
    }
}
