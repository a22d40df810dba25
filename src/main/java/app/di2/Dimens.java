package app.di2;


public abstract class Dimens {
    /**
     * Widths are in dp, stored as plain floats; Kotlin callers turn them into a Dp with .dp.
     * minSpacing is the 4dp step of Dimens2.spacing (Java cannot read that Dp property).
     */
    public static final float minSpacing = 4f;
    public static final float smallWidth = 152f;
    public static final float largeWidth = 200f;
    public static final float mediumWidth = 156f;
    public static final float compactWidth = 104f;
}
