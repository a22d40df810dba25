package app.adapter;

import android.app.Service;

import app.di2.ApplicationComponentImpl;
import app.di2.ServiceComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builder of the service component. The service component injects from the application
 * component's providers only, so the service is held here and not passed on.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
   public final ApplicationComponentImpl applicationComponent;
   public Service service;

   public ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
   }

   @Override
   public final ServiceComponentBuilderImpl service(Service service) {
      this.service = service;
      return this;
   }

   @Override
   public final ServiceComponent build() {
      return new ServiceComponentImpl(this.applicationComponent);
   }
}
