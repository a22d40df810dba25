/*
 * Base class for the Firebase messaging service that performs Hilt field injection. onCreate calls
 * inject before the parent's onCreate, so injected fields are set first; inject gets the generated
 * component from a lazily created ServiceComponentManager and casts it to the generated injector
 * interface. The injected flag makes repeated inject calls no-ops, and the component manager is
 * built at most once.
 */
package com.fentazo.sadecekurye.push;

public abstract class Hilt_SadeceKuryeMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    private final java.lang.Object componentManagerLock = new java.lang.Object();
    /**
     * Makes inject assign members only on its first call.
     */
    private boolean injected = false;
    
    public Hilt_SadeceKuryeMessagingService() {
        super();
    }
    
    @java.lang.Override()
    public final dagger.hilt.android.internal.managers.ServiceComponentManager componentManager() {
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
    
    /**
     * Overridable factory; componentManager() calls it only while no manager exists yet.
     */
    public dagger.hilt.android.internal.managers.ServiceComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
    }
    
    @java.lang.Override()
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    
    public void inject() {
        if (!injected) {
            injected = true;
            ((SadeceKuryeMessagingService_GeneratedInjector) generatedComponent())
                    .injectSadeceKuryeMessagingService((SadeceKuryeMessagingService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
    
    @java.lang.Override()
    public void onCreate() {
        // Injection runs before the parent class's onCreate.
        inject();
        super.onCreate();
    }
}
