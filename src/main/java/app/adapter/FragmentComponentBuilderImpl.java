package app.adapter;

import androidx.fragment.app.Fragment;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.ApplicationComponentImpl;
import app.di2.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component (kind 0), handed out by the activity component. Its three
 * parents arrive through the fields, set by ActivityComponentImpl.fragmentComponentBuilder()
 * before the builder is handed out.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
   public final int kind;
   public ApplicationComponentImpl applicationComponent;
   public ActivityRetainedComponentImpl activityRetainedComponent;
   public ActivityComponentImpl activityComponent;
   public Fragment fragment;

   public FragmentComponentBuilderImpl(int kind) {
      this.kind = kind;
   }

   @Override
   public final FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
   }

   @Override
   public final FragmentComponent build() {
      return new ViewWithFragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent);
   }
}
