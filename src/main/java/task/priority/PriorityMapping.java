/*
 * Keeps a two-way lookup between datatransport Priority values and the integers 0 to 2, built once
 * in the static initializer. valueByPriority is filled first and priorityByValue is derived from
 * it, so the two stay in step. Looking up anything outside the three mapped pairs throws.
 */
package task.priority;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping
{
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;
    
    static {
        final SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        final HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        // Inverts the map, so key 0 maps to DEFAULT, 1 to VERY_LOW and 2 to HIGHEST.
        for (final Priority priority : (Set<Priority>) hashMap.keySet()) {
            sparseArray.append((Integer) hashMap.get(priority), priority);
        }
    }
    
    public static Priority toPriority(final int n) {
        final Object value = PriorityMapping.priorityByValue.get(n);
        if (value != null) {
            return (Priority)value;
        }
        // For example, toPriority(3) ends here.
        throw new IllegalArgumentException("Unknown Priority for value " + n);
    }
    
    public static int toValue(final Priority priority) {
        final Integer n = (Integer) PriorityMapping.valueByPriority.get(priority);
        if (n != null) {
            return n;
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
