package app.adapter;

import app.di2.ActivityRetainedComponentImpl;
import app.di2.ApplicationComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the retained component. Its parent arrives through the field, set by
 * ApplicationComponentImpl.retainedComponentBuilder() before the builder is handed out.
 */
public final class RetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
   public ApplicationComponentImpl applicationComponent;
   public SavedStateHandleHolder savedStateHandleHolder;

   @Override
   public final RetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
   }

   @Override
   public final ActivityRetainedComponent build() {
      // No retained binding reads the saved state handle, so the component keeps only its parent.
      return new ActivityRetainedComponentImpl(this.applicationComponent);
   }
}
