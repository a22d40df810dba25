/*
 * Registers itself with a SavedStateRegistry under a fixed key and, each time state is saved,
 * writes the class names collected in classesToRestore as a string list. Registration happens in
 * the constructor, so the restarter is active as soon as it exists.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements SavedStateProvider {
    /**
     * Insertion-ordered and free of duplicates, so the saved list keeps first-added order with
     * each name once; it starts empty.
     */
    public final LinkedHashSet<String> classesToRestore;

    public SavedStateRestarter(SavedStateRegistry registry) {
        this.classesToRestore = new LinkedHashSet<>();
        // The registry accepts one provider per key, so a second restarter on the same registry
        // fails to register.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        LinkedHashSet<String> $this$toArrayList_u24lambda_u240 = this.classesToRestore;
        Collection arrayList = (Collection) CollectionsKt.toList($this$toArrayList_u24lambda_u240);
        // An ArrayList from toList is used as is and anything else is copied, because
        // putStringArrayList needs an ArrayList; an empty set still writes an empty list under the
        // key.
        Collection output = arrayList instanceof ArrayList ? arrayList : new ArrayList<>(arrayList);
        bundle.putStringArrayList("classes_to_restore", (ArrayList) output);
        return bundle;
    }
}
