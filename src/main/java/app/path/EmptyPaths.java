/*
 * Provides two shared path segments, Done and Close, each with no points and a weight of zero, so
 * code can return them without allocating.
 */
package app.path;

import android.graphics.PointF;

import androidx.graphics.path.PathSegment;

public abstract class EmptyPaths {
    public static final PathSegment closeSegment;
    public static final PathSegment doneSegment;

    static {
        PathSegment.Type pathVerb;
        PathSegment.Type pathVerb2;
        pathVerb = PathSegment.Type.Done;
        // An empty point array is used since neither verb carries coordinates.
        doneSegment = new PathSegment(pathVerb, new PointF[0], 0.0f);
        pathVerb2 = PathSegment.Type.Close;
        closeSegment = new PathSegment(pathVerb2, new PointF[0], 0.0f);
    }
}
