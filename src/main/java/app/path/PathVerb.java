/*
 * Lists the path segment verbs; declaration order fixes each verb's ordinal and its index in
 * PathVerbs.verbs.
 */
package app.path;

public enum PathVerb {
    Move,
    Line,
    Quadratic,
    Conic,
    Cubic,
    Close,
    Done;
}
