package app.work;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingWorkQuery implements Callable {

    public final ArrayList collected;

    public final String tag;

    public final Flow workManagerImpl;

    public PendingWorkQuery(Flow workManagerImpl, ArrayList arrayList, String str) {
        this.workManagerImpl = workManagerImpl;
        this.collected = arrayList;
        this.tag = str;
    }

    /**
     * As a side effect, the tags for this string are appended to the caller's list, and repeated
     * calls add duplicates.
     */
    @Override
    public final Object call() {
        ArrayList list = this.workManagerImpl.database.workTagDao().getTags(this.tag);
        ArrayList arrayList = this.collected;
        arrayList.addAll(list);
        // The return value is the work spec looked up by the same string.
        return this.workManagerImpl.database.workSpecDao().getWorkSpec(this.tag);
    }
}
