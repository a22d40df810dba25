package app.tracking;

/**
 * Injector interface the service component implements beside the messaging service's: it fills the
 * GPS service's fields (Hilt_TrackingForegroundService calls it).
 */
@dagger.hilt.InstallIn(value = {dagger.hilt.android.components.ServiceComponent.class})
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface ServiceInjector {

    void injectTrackingForegroundService(com.fentazo.sadecekurye.tracking.TrackingForegroundService service);
}
