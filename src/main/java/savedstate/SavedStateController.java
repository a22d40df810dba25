/*
 * Controller for saved state tied to a lifecycle owner, holding registered providers in insertion
 * order along with restore flags. The attach method may run only once and only while the owner's
 * lifecycle is still initializing. It then runs the restore callback and registers a lifecycle
 * observer.
 */
package savedstate;

import android.os.Bundle;

import androidx.lifecycle.n_2;
import androidx.lifecycle.x;
import androidx.navigation.o_2;

import app.callbacks.TaskDispatcher;
import app.savedstate.SavedStateOwner;
import app.util.SharedUtils;

import java.util.LinkedHashMap;

public final class SavedStateController {

    public final SavedStateOwner owner;

    public final TaskDispatcher restoreCallback;

    public final SharedUtils cache;

    public final LinkedHashMap providers;

    public boolean restored;

    public boolean allowRestore;

    public boolean attached;

    public Bundle savedState;

    public SavedStateController(SavedStateOwner owner,
                                TaskDispatcher restoreCallback) {
        this.owner = owner;
        this.restoreCallback = restoreCallback;
        this.cache = new SharedUtils(20);
        this.providers = new LinkedHashMap();
        this.allowRestore = true;
    }

    public final void attach() {
        // The check compares the lifecycle's current state with INITIALIZED. Attaching at any
        // later stage throws.
        if (((x) this.owner.getLifecycle()).d != n_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // A second call throws, so the callback and observer are never registered twice.
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        // The callback runs before the observer is added. If it throws, attached stays false.
        this.restoreCallback.invoke();
        this.owner.getLifecycle().a(new o_2(this, 1));
        // The flag is set only after both steps succeed.
        this.attached = true;
    }
}
