/*
 * Holds a shared SharedUtils built with 23 and a volatile poolCache that starts as an empty array;
 * volatile makes a replaced array reference visible to other threads.
 */
package app.pool;

import app.util.SharedUtils;

import java.util.ArrayList;

public abstract class PoolHolder {

    public static final SharedUtils sharedPool;

    static {
        sharedPool = new SharedUtils(23);
        new ThreadLocal();
    }

    public static volatile SharedUtils[] poolCache;

    static {
        new ArrayList();
        poolCache = new SharedUtils[0];
    }
}
