package androidx.core.view;

import android.view.View;

import app.di2.ViewComponentImpl;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builder of the view component, handed out for views in activities and for views in fragments.
 * The view component declares no bindings of its own, so the built component needs no parent.
 */
public final class p_2 implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
   public View view;

   @Override
   public final p_2 view(View view) {
      this.view = view;
      return this;
   }

   @Override
   public final ViewComponentImpl build() {
      return new ViewComponentImpl();
   }
}
