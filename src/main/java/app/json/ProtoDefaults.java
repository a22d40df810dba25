/*
 * Builds one shared instance when the class loads, gives its inherited field b a new
 * DefaultEntries, and exposes it as DEFAULT_INSTANCE.
 */
package app.json;

import androidx.datastore.preferences.protobuf.k_2;

import app.collections.DefaultEntries;

public final class ProtoDefaults extends k_2 {

    public static final ProtoDefaults DEFAULT_INSTANCE;

    static {
        ProtoDefaults defaultInstance = new ProtoDefaults();
        defaultInstance.b = new DefaultEntries();
        DEFAULT_INSTANCE = defaultInstance;
    }
}
