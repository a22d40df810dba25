/*
 * Builds the root component from an Android context in one pass. A w0_2 builder is created from
 * the context, and its fields are read by cast: j as a BindingRegistry, h as the Context and i as
 * the base ComponentDeps. The registry is seeded with one binding, and its bindings are then
 * snapshotted into a ResourceOverrides store. The base deps are copied into a new ComponentDeps
 * that also carries that store. That new ComponentDeps goes into an AppComponent together with two
 * lazy providers and an all-empty ConcatenatedLists, and the AppComponent is wrapped in a
 * RootComponent.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.w0_2;

import app.callbacks.TaskDispatcher;

import cache.CacheSetup;

import collectors.StateCollector;

import deps.ComponentDeps;
import deps.ServiceProvider;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import layout.Bounds;
import layout.Insets;
import layout.Viewport;

import util.DpUtils;

public abstract class ComponentFactory {
    public static RootComponent create(Context androidContext) {
        // The next line puts the emptyState to Unit binding into the registry before the snapshot
        // below is taken, so that entry is in the map snapshotOf reads.
        w0_2 builder = new w0_2(androidContext);
        ((BindingRegistry) builder.j).bindings.put(UnitDefaults.emptyState, Unit.INSTANCE);
        Context context = (Context) builder.h;
        ComponentDeps componentDeps = (ComponentDeps) builder.i;
        ResourceOverrides store = new ResourceOverrides(StateCollector.snapshotOf(((BindingRegistry) builder.j).bindings));
        CacheSetup cacheSetup = componentDeps.cacheSetup;
        CoroutineContext coroutineContext = componentDeps.ioContext;
        CoroutineContext coroutineContext2 = componentDeps.defaultContext;
        CoroutineContext coroutineContext3 = componentDeps.mainContext;
        ServiceProvider serviceProvider = componentDeps.storageScope;
        ServiceProvider serviceProvider2 = componentDeps.networkScope;
        ServiceProvider serviceProvider3 = componentDeps.cacheScope;
        Function1 valueCallback = componentDeps.onFailure;
        Function1 valueCallback2 = componentDeps.onRetry;
        Function1 valueCallback3 = componentDeps.onComplete;
        Viewport viewport = componentDeps.viewport;
        Insets insets = componentDeps.margins;
        Bounds bounds = componentDeps.bounds;
        // Every field of the base deps is passed through unchanged, and store is added as the last
        // argument. A field added to ComponentDeps has to be copied here as well.
        ComponentDeps componentDeps2 = new ComponentDeps(cacheSetup, coroutineContext, coroutineContext2, coroutineContext3, serviceProvider, serviceProvider2, serviceProvider3, valueCallback, valueCallback2, valueCallback3, viewport, insets, bounds, store);
        int i = 0;
        // All five lists passed to ConcatenatedLists are EmptyList, so both of its merged lists
        // resolve to empty ArrayLists.
        AppComponent appComponent = new AppComponent(context, componentDeps2, DpUtils.lazy(new TaskDispatcher(builder, 24)), DpUtils.lazy(new DefaultListProvider(i)), new ConcatenatedLists(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE));
        return new RootComponent(appComponent);
    }
}
