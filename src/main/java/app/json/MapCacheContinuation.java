/*
 * Saved state for TreeReader.readObject, holding the key, builder and LinkedHashMap in use when
 * the read suspended; invokeSuspend records the resumed value, sets the sign bit of suspendFlags
 * and re-enters readObject with owner and this.
 */
package app.json;

import app.coroutines.BaseContinuation;
import app.coroutines.ContinuationBase;
import app.outcome.RecursionScope;

import java.util.LinkedHashMap;

public final class MapCacheContinuation extends ContinuationBase {
    public final TreeReader owner;
    public TreeReader receiver;
    public String key;
    public RecursionScope builder;
    public LinkedHashMap map;
    public Object result;
    public int suspendFlags;

    public MapCacheContinuation(TreeReader owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return TreeReader.readObject(owner, null, this);
    }
}
