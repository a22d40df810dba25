/*
 * Holds one insertion-ordered map that ComponentFactory seeds and then snapshots.
 */
package app.core;

import java.util.LinkedHashMap;

public final class BindingRegistry {
    public final LinkedHashMap bindings = new LinkedHashMap();
}
