/*
 * Passes each get call to Hilt's lifecycle module factory; ActivityRetainedComponentImpl wraps it
 * in DoubleCheck, so that call happens once per retained component.
 */
package app.di2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import javax.inject.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
   @Override
   public final Object get() {
      return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
   }
}
