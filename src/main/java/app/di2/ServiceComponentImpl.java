/*
 * Injects the messaging and tracking services by reading the application component's provider
 * fields at injection time. Since it keeps only that component, both services share the same
 * TokenManager, DeviceTokenSync and LocationQueueSync objects as the rest of the application.
 */
package app.di2;

import com.fentazo.sadecekurye.push.DeviceTokenSync;
import com.fentazo.sadecekurye.push.SadeceKuryeMessagingService;
import com.fentazo.sadecekurye.push.SadeceKuryeMessagingService_GeneratedInjector;
import com.fentazo.sadecekurye.push.SadeceKuryeMessagingService_MembersInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.auth.TokenManager;
import app.tracking.ServiceInjector;
import app.callbacks.LocationQueueSync;
import com.fentazo.sadecekurye.tracking.TrackingForegroundService;

/**
 * Service-scoped component. It injects the messaging and tracking services from application-level
 * providers.
 */
public final class ServiceComponentImpl implements SadeceKuryeMessagingService_GeneratedInjector, ServiceInjector, ServiceComponent, GeneratedComponent {
   public final ApplicationComponentImpl applicationComponent;

   /**
    * The application component is its only state.
    */
   public ServiceComponentImpl(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
   }

   @Override
   public final void injectSadeceKuryeMessagingService(SadeceKuryeMessagingService service) {
      ApplicationComponentImpl applicationComponent = this.applicationComponent;
      // The token manager is set before device token sync. Both come from DoubleCheck providers,
      // so injecting a second service instance reuses the same objects.
      SadeceKuryeMessagingService_MembersInjector.injectTokenManager(service, (TokenManager)applicationComponent.tokenManagerProvider.get());
      SadeceKuryeMessagingService_MembersInjector.injectDeviceTokenSync(service, (DeviceTokenSync)applicationComponent.bindDeviceTokenSyncProvider.get());
   }

   @Override
   public final void injectTrackingForegroundService(TrackingForegroundService service) {
      // The location queue is the application's one (binding 1), shared with the upload worker.
      service.konumKuyrugu = (LocationQueueSync)this.applicationComponent.provider1.get();
   }
}
