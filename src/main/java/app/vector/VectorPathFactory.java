/*
 * Shortcut helpers for Compose vector paths, each replaying a fixed sequence of PathBuilder
 * commands in the order its name spells out. Methods starting with newPath create a builder, begin
 * it with moveTo and return it so callers can append more; append methods extend a builder the
 * caller owns; closedNodes methods end the sub-path with close and return the builder's node list.
 * Absolute commands set one coordinate outright while Relative ones add an offset to the current
 * point, so each step depends on where the previous one ended.
 */
package app.vector;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public abstract class VectorPathFactory {

    /**
     * From (f, f2) sets y to f3, moves x by f4, then y by f5: arguments 2,3,10,4,-5 pass (2,10)
     * and (6,10) and end at (6,5).
     */
    public static PathBuilder newPathMoveVHrelVrel(float f, float f2,
                                                   float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Absolute x then y, then two offsets: with 4,8,2,-3 the path passes (4,8) and (6,8) and ends
     * at (6,5) wherever it began.
     */
    public static void appendHVHrelVrel(PathBuilder pathBuilder,
                                        float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Sets x to f, shifts y by f2, shifts x by f3, then sets y to f4; from (0,0) with 5,2,3,9 it
     * ends at (8,9).
     */
    public static void appendHVrelHrelV(PathBuilder pathBuilder,
                                        float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);

    }

    /**
     * Only the last vertical step is absolute, so the end x depends on the start while the end y
     * is always f4; from (1,1) with 2,3,4,0 it ends at (7,0).
     */
    public static void appendHrelVrelHrelV(PathBuilder receiver, float f,
                                           float f2, float f3, float f4) {
        receiver.horizontalLineToRelative(f);
        receiver.verticalLineToRelative(f2);
        receiver.horizontalLineToRelative(f3);
        receiver.verticalLineTo(f4);

    }

    /**
     * Two absolute segments forming an L from (f, f2): across to x = f3, then to y = f4, ending at
     * (f3, f4).
     */
    public static PathBuilder newPathMoveHV(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        return pathBuilder;
    }

    /**
     * Straight line to (f3, f4), then a horizontal step of f5; 0,0,4,4,2 ends at (6,4).
     */
    public static PathBuilder newPathMoveLineHrel(float f, float f2,
                                                  float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.horizontalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * From (f, f2) across by f3, along y by f4, back to x = f5, then close draws the last edge
     * home; 0,0,4,4,0 gives the nodes of a square.
     */
    public static List closedNodesMoveHrelVrelH(float f, float f2,
                                                float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineTo(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Finishes a path the caller started: vertical offset f, absolute x f2, then close back to the
     * sub-path's start before the nodes are returned.
     */
    public static List closedNodesVrelH(PathBuilder receiver,
                                        float f, float f2) {
        receiver.verticalLineToRelative(f);
        receiver.horizontalLineTo(f2);
        receiver.close();
        return receiver.getNodes();
    }

    /**
     * Horizontal offset then a diagonal offset (f2, f3) before closing; from (0,0) with 4,-2,3 the
     * triangle runs through (4,0) and (2,3) and back.
     */
    public static List closedNodesHrelLineRel(PathBuilder receiver,
                                              float f, float f2, float f3) {

        receiver.horizontalLineToRelative(f);
        receiver.lineToRelative(f2, f3);
        receiver.close();
        return receiver.getNodes();
    }

    /**
     * Same commands as appendHVrelHrelV followed by close, returning the node list instead of
     * leaving the path open.
     */
    public static List closedNodesHVrelHrelV(PathBuilder pathBuilder,
                                             float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Only the first step is relative: from (1,1) with 3,5,0 the path goes (1,4), (5,4), (5,0).
     */
    public static void appendVrelHV(PathBuilder receiver, float f, float f2,
                                    float f3) {
        receiver.verticalLineToRelative(f);
        receiver.horizontalLineTo(f2);
        receiver.verticalLineTo(f3);
    }

    /**
     * x offsets alternate with y steps where f2 is absolute and f4 relative; from (0,0) with
     * 2,6,3,-1 it ends at (5,5).
     */
    public static void appendHrelVHrelVrel(PathBuilder pathBuilder,
                                           float f, float f2, float f3,
                                           float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * After moveTo(f, f2), a relative line by (f3, f4) then a horizontal line to absolute x f5;
     * 1,1,2,2,0 ends at (0,3).
     */
    public static PathBuilder newPathMoveLineRelH(float f, float f2,
                                                  float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Vertical offset, absolute x, vertical offset: from (0,0) with 2,7,-2 it ends back on y = 0
     * at x = 7.
     */
    public static void appendVrelHVrel(PathBuilder receiver, float f,
                                       float f2, float f3) {
        receiver.verticalLineToRelative(f);
        receiver.horizontalLineTo(f2);
        receiver.verticalLineToRelative(f3);
    }

    /**
     * Like appendHVHrelVrel except the last vertical step is absolute and the sub-path is closed
     * afterwards.
     */
    public static void appendHVHrelVClose(PathBuilder receiver,
                                          float f, float f2, float f3, float f4) {
        receiver.horizontalLineTo(f);
        receiver.verticalLineTo(f2);
        receiver.horizontalLineToRelative(f3);
        receiver.verticalLineTo(f4);
        receiver.close();
    }

    /**
     * Ends the current sub-path with a horizontal edge and close, then starts a second one at (f2,
     * f3) with a vertical line to f4, which stays open.
     */
    public static void appendHCloseMoveV(PathBuilder pathBuilder,
                                         float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.close();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
    }

    /**
     * Everything after moveTo is absolute except the final vertical offset: 0,0,5,3,-2 passes
     * (0,5) and (3,5) and ends at (3,3).
     */
    public static PathBuilder newPathMoveVHVrel(float f, float f2,
                                                float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * Diagonal offset (f, f2), horizontal offset f3, then close; the closing edge returns to
     * wherever the sub-path began.
     */
    public static void appendLineRelHrelClose(PathBuilder pathBuilder,
                                              float f, float f2, float f3) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    /**
     * Absolute x, y and x again, then a vertical offset: with 4,8,1,2 the path passes (4,8) and
     * (1,8) and ends at (1,10) from any start.
     */
    public static void appendHVHVrel(PathBuilder pathBuilder,
                                     float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Move, absolute y, relative x, absolute y: 0,0,4,3,1 gives (0,4), (3,4), (3,1).
     */
    public static PathBuilder newPathMoveVHrelV(float f, float f2,
                                                float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Vertical offset then an absolute line to (f2, f3) before close; if the sub-path starts at
     * (0,0), arguments 2,5,5 trace (0,2), (5,5) and back.
     */
    public static void appendVrelLineClose(PathBuilder receiver,
                                           float f, float f2,
                                           float f3) {

        receiver.verticalLineToRelative(f);
        receiver.lineTo(f2, f3);
        receiver.close();
    }

    /**
     * Relative diagonal, absolute y, absolute x, close: from (0,0) with 1,1,4,0 the points are
     * (1,1), (1,4), (0,4), then back to the start.
     */
    public static void appendLineRelVHClose(PathBuilder receiver,
                                            float f, float f2,
                                            float f3, float f4) {

        receiver.lineToRelative(f, f2);
        receiver.verticalLineTo(f3);
        receiver.horizontalLineTo(f4);
        receiver.close();

    }

    /**
     * Starts at (f, f2), runs to x = f3 on the same y, then straight to (f4, f5); 0,0,3,3,3
     * reaches (3,3) by way of (3,0).
     */
    public static PathBuilder newPathMoveHLine(float f, float f2, float f3,
                                               float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.lineTo(f4, f5);
        return pathBuilder;
    }

    /**
     * Two offsets then an absolute x and close: from (2,2) with 3,3,2 it reaches (5,2), (5,5),
     * (2,5) and closes.
     */
    public static void appendHrelVrelHClose(PathBuilder pathBuilder,
                                            float f, float f2, float f3) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
    }

    /**
     * Begins on the vertical axis: absolute y f, x offset f2, absolute y f3, absolute x f4; only
     * the second step depends on the current x.
     */
    public static void appendVHrelVH(PathBuilder pathBuilder,
                                     float f, float f2, float f3,
                                     float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Move, x offset, then absolute y and x: 1,1,2,4,0 gives (3,1), (3,4), (0,4).
     */
    public static PathBuilder newPathMoveHrelVH(float f, float f2, float f3,
                                                float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineTo(f5);
        return pathBuilder;
    }

    /**
     * y is set absolutely between two x offsets: from (0,0) with 2,5,2 the path ends at (4,5).
     */
    public static void appendHrelVHrel(PathBuilder receiver, float f,
                                       float f2, float f3) {
        receiver.horizontalLineToRelative(f);
        receiver.verticalLineTo(f2);
        receiver.horizontalLineToRelative(f3);
    }

    /**
     * Horizontal offset, absolute y, then a relative diagonal (f3, f4); from (0,0) with 1,2,3,4 it
     * ends at (4,6).
     */
    public static void appendHrelVLineRel(PathBuilder receiver, float f,
                                          float f2, float f3, float f4) {

        receiver.horizontalLineToRelative(f);
        receiver.verticalLineTo(f2);
        receiver.lineToRelative(f3, f4);
    }

    /**
     * Every step after moveTo is relative, so the final point is (f + f4, f2 + f3 + f5).
     */
    public static PathBuilder newPathMoveVrelHrelVrel(float f, float f2,
                                                      float f3, float f4,
                                                      float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        return pathBuilder;
    }

    /**
     * All four steps are offsets before close; 2,2,-2,-2 returns to the point it began from, so
     * close adds no edge if that point started the sub-path.
     */
    public static void appendHrelVrelHrelVrelClose(PathBuilder pathBuilder,
                                                   float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.close();
    }


}
