/*
 * Comparator over KayitliAdres entries; any other element type throws ClassCastException.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.KayitliAdres;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders saved addresses by lastUsedAt, highest first.
public final class SavedAddressComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Swapping a and b gives descending order; compareValues ranks null lowest, so entries
        // with a null lastUsedAt sort last.
        return ComparisonsKt.compareValues(((KayitliAdres) b).lastUsedAt, ((KayitliAdres) a).lastUsedAt);
    }
}
