/*
 * Holds the application component and one activity-retained lifecycle, and creates activity
 * component builders that carry both this component and the application component.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
   public final ActivityRetainedComponentImpl activityRetainedComponent = this;
   public final ApplicationComponentImpl applicationComponent;
   public final Provider lifecycleProvider;

   public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
      this.applicationComponent = applicationComponent;
      // DoubleCheck makes every getActivityRetainedLifecycle call on this component return the
      // same lifecycle object.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      return new androidx.lifecycle.w0_2(9, this.applicationComponent, this.activityRetainedComponent);
   }

   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle)this.lifecycleProvider.get();
   }
}
