/*
 * Callable that treats the string held in tag as a work spec id: it appends that spec's tags to
 * the caller's list and returns the matching WorkSpec. Both reads go through the WorkManagerImpl's
 * database, and the list is filled as a side effect, so the caller reads it after call() returns.
 */
package app.work;

import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PendingWorkQuery implements Callable {

    public final ArrayList collected;

    public final String tag;

    public final WorkManagerImpl workManagerImpl;

    public PendingWorkQuery(WorkManagerImpl workManagerImpl, ArrayList arrayList, String str) {
        this.workManagerImpl = workManagerImpl;
        this.collected = arrayList;
        this.tag = str;
    }

    @Override
    public final Object call() {
        List list = this.workManagerImpl.getWorkDatabase().workTagDao().getTagsForWorkSpecId(this.tag);
        ArrayList arrayList = this.collected;
        arrayList.addAll(list);
        return this.workManagerImpl.getWorkDatabase().workSpecDao().getWorkSpec(this.tag);
    }
}
