package app.di2;

import androidx.compose.ui.unit.Dp;

import app.theme.Dimens2;

public abstract class Dimens {
    /**
     * Widths are in dp. minSpacing reuses the Dimens2 value rather than a literal.
     */
    public static final float minSpacing = Dimens2.spacing;
    public static final float smallWidth = Dp.constructor_impl(152);
    public static final float largeWidth = Dp.constructor_impl(200);
    public static final float mediumWidth = Dp.constructor_impl(156);
    public static final float compactWidth = Dp.constructor_impl(104);
}
