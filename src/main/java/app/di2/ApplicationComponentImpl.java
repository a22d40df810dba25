package app.di2;

import a5.FrozenSet;
import a5.RegularFrozenSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import k7.BindingProvider;
import k7.CachingProviders;
import app.adapter.RetainedComponentBuilderImpl;
import app.adapter.ServiceComponentBuilderImpl;
import n5.CodegenHelpers;

import java.util.Set;

/**
 * Singleton Hilt component. It owns one provider for each binding index from 0 to 50 and builds
 * retained and service components on request.
 */
public final class ApplicationComponentImpl extends SingletonComponentBase {
   public final ApplicationContextModule contextModule;
   public final ApplicationComponentImpl applicationComponent = this;
   public final BindingProvider provider0;
   public final BindingProvider provider3;
   public final BindingProvider provider2;
   public final BindingProvider provider9;
   public final BindingProvider tokenManagerProvider;
   public final BindingProvider provider7;
   public final BindingProvider provider6;
   public final BindingProvider provider10;
   public final BindingProvider provider11;
   public final BindingProvider provider5;
   public final BindingProvider provider4;
   public final BindingProvider provider1;
   public final BindingProvider provider13;
   public final BindingProvider provider12;
   public final BindingProvider provider14;
   public final BindingProvider bindDeviceTokenSyncProvider;
   public final BindingProvider provider17;
   public final BindingProvider provider19;
   public final BindingProvider provider18;
   public final BindingProvider provider16;
   public final BindingProvider provider20;
   public final BindingProvider provider21;
   public final BindingProvider provider23;
   public final BindingProvider provider22;
   public final BindingProvider provider24;
   public final BindingProvider provider25;
   public final BindingProvider provider27;
   public final BindingProvider provider26;
   public final BindingProvider provider29;
   public final BindingProvider provider28;
   public final BindingProvider provider31;
   public final BindingProvider provider32;
   public final BindingProvider provider30;
   public final BindingProvider provider34;
   public final BindingProvider provider35;
   public final BindingProvider provider33;
   public final BindingProvider provider37;
   public final BindingProvider provider36;
   public final BindingProvider provider39;
   public final BindingProvider provider38;
   public final BindingProvider provider41;
   public final BindingProvider provider40;
   public final BindingProvider provider43;
   public final BindingProvider provider42;
   public final BindingProvider provider45;
   public final BindingProvider provider44;
   public final BindingProvider provider47;
   public final BindingProvider provider46;
   public final BindingProvider provider48;
   public final BindingProvider provider50;
   public final BindingProvider provider49;

   // Each provider is selected by its binding index.
   public ApplicationComponentImpl(ApplicationContextModule contextModule) {
      // Each provider receives this before all fields are assigned. None may be asked for a value
      // until the constructor has finished, or it would read null fields.
      this.contextModule = contextModule;
      // Field numbers match the index passed, except tokenManagerProvider, which uses index 8, and
      // bindDeviceTokenSyncProvider, which uses 15. Code elsewhere reaches those two by name.
      this.provider0 = CodegenHelpers.switchingProvider(this, 0);
      this.provider3 = CodegenHelpers.switchingProvider(this, 3);
      this.provider2 = CodegenHelpers.switchingProvider(this, 2);
      this.provider9 = CodegenHelpers.switchingProvider(this, 9);
      // ServiceComponentImpl reads this field to inject the messaging service's token manager.
      this.tokenManagerProvider = CodegenHelpers.switchingProvider(this, 8);
      this.provider7 = CodegenHelpers.switchingProvider(this, 7);
      this.provider6 = CodegenHelpers.switchingProvider(this, 6);
      this.provider10 = CodegenHelpers.switchingProvider(this, 10);
      this.provider11 = CodegenHelpers.switchingProvider(this, 11);
      this.provider5 = CodegenHelpers.switchingProvider(this, 5);
      this.provider4 = CodegenHelpers.switchingProvider(this, 4);
      this.provider1 = CodegenHelpers.switchingProvider(this, 1);
      this.provider13 = CodegenHelpers.switchingProvider(this, 13);
      this.provider12 = CodegenHelpers.switchingProvider(this, 12);
      this.provider14 = CodegenHelpers.switchingProvider(this, 14);
      // ServiceComponentImpl reads this field for the messaging service's device token sync.
      this.bindDeviceTokenSyncProvider = CodegenHelpers.switchingProvider(this, 15);
      this.provider17 = CodegenHelpers.switchingProvider(this, 17);
      this.provider19 = CodegenHelpers.switchingProvider(this, 19);
      this.provider18 = CodegenHelpers.switchingProvider(this, 18);
      this.provider16 = CodegenHelpers.switchingProvider(this, 16);
      this.provider20 = CodegenHelpers.switchingProvider(this, 20);
      this.provider21 = CodegenHelpers.switchingProvider(this, 21);
      this.provider23 = CodegenHelpers.switchingProvider(this, 23);
      this.provider22 = CodegenHelpers.switchingProvider(this, 22);
      this.provider24 = CodegenHelpers.switchingProvider(this, 24);
      this.provider25 = CodegenHelpers.switchingProvider(this, 25);
      this.provider27 = CodegenHelpers.switchingProvider(this, 27);
      this.provider26 = CodegenHelpers.switchingProvider(this, 26);
      this.provider29 = CodegenHelpers.switchingProvider(this, 29);
      this.provider28 = CodegenHelpers.switchingProvider(this, 28);
      this.provider31 = CodegenHelpers.switchingProvider(this, 31);
      this.provider32 = CodegenHelpers.switchingProvider(this, 32);
      this.provider30 = CodegenHelpers.switchingProvider(this, 30);
      this.provider34 = CodegenHelpers.switchingProvider(this, 34);
      this.provider35 = CodegenHelpers.switchingProvider(this, 35);
      this.provider33 = CodegenHelpers.switchingProvider(this, 33);
      this.provider37 = CodegenHelpers.switchingProvider(this, 37);
      this.provider36 = CodegenHelpers.switchingProvider(this, 36);
      this.provider39 = CodegenHelpers.switchingProvider(this, 39);
      this.provider38 = CodegenHelpers.switchingProvider(this, 38);
      this.provider41 = CodegenHelpers.switchingProvider(this, 41);
      // Indices 40, 42, 46 and 49 are built differently from the rest: a SwitchingProvider wrapped
      // by CachingProviders.wrap. Keep each index in its own form when editing this list.
      this.provider40 = CachingProviders.wrap(new SwitchingProvider(this, 40));
      this.provider43 = CodegenHelpers.switchingProvider(this, 43);
      this.provider42 = CachingProviders.wrap(new SwitchingProvider(this, 42));
      this.provider45 = CodegenHelpers.switchingProvider(this, 45);
      this.provider44 = CodegenHelpers.switchingProvider(this, 44);
      this.provider47 = CodegenHelpers.switchingProvider(this, 47);
      this.provider46 = CachingProviders.wrap(new SwitchingProvider(this, 46));
      this.provider48 = CodegenHelpers.switchingProvider(this, 48);
      this.provider50 = CodegenHelpers.switchingProvider(this, 50);
      this.provider49 = CachingProviders.wrap(new SwitchingProvider(this, 49));
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      int marker = FrozenSet.initMarker;
      // An empty set leaves Hilt's fragment context behaviour at its default for every fragment.
      return RegularFrozenSet.EMPTY;
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The builder receives its parent through a field, so the field must be set before the
      // builder is returned.
      RetainedComponentBuilderImpl builder = new RetainedComponentBuilderImpl();
      builder.applicationComponent = this.applicationComponent;
      return builder;
   }

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder tied to this application component.
      return new ServiceComponentBuilderImpl(this.applicationComponent);
   }
}
