package app.tracking;

/**
 * Injector interface the service component implements beside the messaging service's. It declares
 * no injection method: nothing calls one.
 */
@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ServiceComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface ServiceInjector {
}
