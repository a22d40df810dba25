/*
 * Supplies the lazy initializers behind ConcatenatedLists' two merged lists. Variant 0 flattens
 * the owner's pendingPrimary and any other variant flattens pendingSecondary. Each element of the
 * pending list is cast to a Function0 whose result must be a List; those lists are appended in
 * order to a new ArrayList.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ListFlattener implements Function0 {
    public final int variant;
    public final ConcatenatedLists owner;

    public ListFlattener(ConcatenatedLists concatenatedLists, int i) {
        this.variant = i;
        this.owner = concatenatedLists;
    }

    // Flattens the pending providers once, then drops them.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ConcatenatedLists owner = this.owner;
                List list = owner.pendingPrimary;
                ArrayList arrayList = new ArrayList();
                // The size is read once, before the loop. For example, if the providers return [a,
                // b] and [c], the result is [a, b, c]. An empty pending list yields an empty
                // ArrayList.
                int size = ((Collection) list).size();
                for (int i = 0; i < size; i++) {
                    List list2 = (List) ((Function0) list.get(i)).invoke();
                    kotlin.collections.CollectionsKt.addAll(arrayList, (Iterable) list2);
                }
                // Reached only after every provider has returned. If one throws, the pending list
                // stays as it was and the exception leaves invoke.
                owner.pendingPrimary = EmptyList.INSTANCE;
                return arrayList;
            default:
                ConcatenatedLists owner2 = this.owner;
                List list3 = owner2.pendingSecondary;
                ArrayList arrayList3 = new ArrayList();
                int size3 = ((Collection) list3).size();
                for (int i3 = 0; i3 < size3; i3++) {
                    List list4 = (List) ((Function0) list3.get(i3)).invoke();
                    kotlin.collections.CollectionsKt.addAll(arrayList3, (Iterable) list4);
                }
                owner2.pendingSecondary = EmptyList.INSTANCE;
                return arrayList3;
        }
    }
}
