/*
 * Collects what one view model component needs and hands it over in a single step: the two parent
 * components arrive through the constructor, the saved state handle and lifecycle through setters
 * that return the builder itself so calls can be chained, and build passes all four to
 * ViewModelComponentImpl's constructor.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view model component. HiltViewModelFactory hands it the saved state handle and
 * the view model's lifecycle before it builds one component per view model.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
   public final ApplicationComponentImpl applicationComponent;
   public final ActivityRetainedComponentImpl activityRetainedComponent;
   /**
    * Holds whatever the setter last received and is null before it is called; build passes it on
    * unchanged.
    */
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;

   public ViewModelComponentBuilderImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedComponent = activityRetainedComponent;
   }

   @Override
   public final ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
      return this;
   }

   @Override
   public final ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = viewModelLifecycle;
      return this;
   }

   @Override
   public final ViewModelComponent build() {
      // Each call makes a new component from the current field values; the two parents are passed
      // as references, so every component from this builder shares them.
      return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle);
   }
}
