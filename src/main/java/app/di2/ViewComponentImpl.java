/*
 * Empty component type that satisfies both the view and view-with-fragment component interfaces
 * and declares no bindings.
 */
package app.di2;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {}
