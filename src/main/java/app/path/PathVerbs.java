/*
 * Caches one copy of PathVerb.values(), so lookups by index don't allocate a new array each time.
 */
package app.path;

public abstract class PathVerbs {
    public static final PathVerb[] verbs;

    static {
        verbs = PathVerb.values();
    }
}
