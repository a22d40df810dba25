/*
 * Creates one ServiceComponentManager per service on first use and injects the service once
 * through app.tracking.ServiceInjector from onCreate; generatedComponent goes through that
 * manager, so injection depends on componentManager.
 */
package com.fentazo.sadecekurye.tracking;

/**
 * What Hilt generates for the @AndroidEntryPoint service: its component manager, and the injection
 * of its fields before the service starts.
 */
public abstract class Hilt_TrackingForegroundService extends androidx.lifecycle.LifecycleService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a reader that skips the lock sees either null or a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    private boolean injected = false;

    public Hilt_TrackingForegroundService() {
        super();
    }

    @java.lang.Override()
    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock stops two racing threads from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a repeat call returns early even when
            // the first injection threw.
            injected = true;
            ((app.tracking.ServiceInjector) generatedComponent())
                    .injectTrackingForegroundService((TrackingForegroundService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @java.lang.Override()
    public void onCreate() {
        // Injecting before super.onCreate() means the fields are already set when the subclass's
        // own onCreate continues after its super call.
        inject();
        super.onCreate();
    }
}
