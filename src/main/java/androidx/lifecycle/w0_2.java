package androidx.lifecycle;

import android.app.Activity;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.ApplicationComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of the activity component (kind 9), handed out by the retained component. The activity
 * component keeps only its two parents, so the activity is held here and not passed on.
 * ComponentFactory (app/core) also builds a w0_2 from a Context and reads h (Context), i
 * (ComponentDeps defaults) and j (BindingRegistry): that is the image loader's builder merged into
 * this class; its constructor comes with deps.ComponentDeps.
 */
public final class w0_2 implements ActivityComponentBuilder {
   public final int kind;
   public final ApplicationComponentImpl applicationComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;
   public Activity activity;

   public w0_2(int kind, ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.kind = kind;
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public final w0_2 activity(Activity activity) {
      this.activity = activity;
      return this;
   }

   @Override
   public final ActivityComponent build() {
      return new ActivityComponentImpl(this.applicationComponent, this.activityRetainedComponent);
   }
}
