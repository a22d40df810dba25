package components;

import android.app.Application;

import app.di2.ApplicationComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the singleton component to the application's ApplicationComponentManager. The manager
 * calls get() once, the first time the component is asked for.
 */
public final class AppComponentSupplier implements ComponentSupplier {
   public final Application application;

   public AppComponentSupplier(Application application) {
      this.application = application;
   }

   @Override
   public final Object get() {
      return new ApplicationComponentImpl(new ApplicationContextModule(this.application));
   }
}
