package app.path;

import android.graphics.PointF;

/**
 * Shared Close and Done segments. Both carry no points and a zero weight.
 */
public abstract class EmptyPaths {
    public static final PathSegment closeSegment;
    public static final PathSegment doneSegment;

    static {
        PathVerb pathVerb;
        PathVerb pathVerb2;
        pathVerb = PathVerb.Done;
        doneSegment = new PathSegment(pathVerb, new PointF[0], 0.0f);
        pathVerb2 = PathVerb.Close;
        closeSegment = new PathSegment(pathVerb2, new PointF[0], 0.0f);
    }
}
