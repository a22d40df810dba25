package app.ui.components;

public abstract class SpacingTokens {
    /**
     * Stored as plain dp values (floats); Kotlin callers turn them into a Dp with .dp.
     */
    public static final float mediumSpacing = 8f;
    public static final float smallSpacing = 2f;
    public static final float largeSpacing = 12f;
}
