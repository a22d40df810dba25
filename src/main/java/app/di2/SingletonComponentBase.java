package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import di.SadeceKuryeApp_GeneratedInjector;

/**
 * What the singleton component answers to: the application's injector, the entry points Hilt's
 * runtime asks the application component for (fragment context fix, retained and service
 * component builders) and the app's own entry points (the app's, the watch listener's, the
 * location queue worker's).
 */
public abstract class SingletonComponentBase implements SadeceKuryeApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      AppEntryPoint,
      com.fentazo.sadecekurye.wearbridge.PhoneWearListener.WearEntryPoint,
      com.fentazo.sadecekurye.core.data.konum.KonumKuyruguIsi.WorkerEntryPoint,
      SingletonComponent,
      GeneratedComponent {
}
