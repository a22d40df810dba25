/*
 * Holds three fixed lists and two pending lists of list providers. The two pending lists are
 * flattened lazily into mergedPrimary and mergedSecondary.
 */
package app.core;

import java.util.List;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ConcatenatedLists {
    public final List primary;
    public final List secondary;
    public final List tertiary;
    public List pendingPrimary;
    public List pendingSecondary;
    public final Lazy mergedPrimary;
    public final Lazy mergedSecondary;

    public ConcatenatedLists(List primary, List secondary, List tertiary, List pendingPrimary, List pendingSecondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.pendingPrimary = pendingPrimary;
        this.pendingSecondary = pendingSecondary;
        // LazyKt.lazy with no mode argument is synchronized, so each flattener runs at most once
        // unless it throws. Variant 0 reads pendingPrimary and variant 1 reads pendingSecondary.
        this.mergedPrimary = LazyKt.lazy(new ListFlattener(this, 0));
        this.mergedSecondary = LazyKt.lazy(new ListFlattener(this, 1));
    }
}
