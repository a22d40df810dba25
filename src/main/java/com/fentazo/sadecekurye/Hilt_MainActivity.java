package com.fentazo.sadecekurye;

public abstract class Hilt_MainActivity extends androidx.activity.ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread skipping the lock never sees a partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Set before injection runs, so a repeat call does nothing even if the first injection threw.
     */
    private boolean injected = false;
    
    public Hilt_MainActivity() {
        super();
    }
    
    @java.lang.Override()
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
    
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    /**
     * Runs at most once per instance; later calls only check the flag.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent())
                    .injectMainActivity((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Injection comes before super.onCreate() so the fields are already set when the activity's
        // own onCreate reads them.
        inject();
        super.onCreate(savedInstanceState);
        // The retained component's saved state handle is read from this activity's creation extras.
        componentManager().initSavedStateHandleHolders();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        componentManager().clearSavedStateHandleHolders();
    }
    
    /**
     * View models Hilt knows (ActivityComponentImpl.getViewModelKeys) are built by Hilt's factory;
     * any other goes to the activity's own default factory.
     */
    @java.lang.Override()
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
