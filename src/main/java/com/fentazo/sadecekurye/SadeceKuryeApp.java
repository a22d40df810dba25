/*
 * Application subclass that injects itself from its Hilt application component and then starts the
 * Google Mobile Ads SDK. A single component manager, built around this application, backs
 * injectComponent, componentManager and generatedComponent, so every caller sees the same
 * component. onCreate calls injectComponent first, so injection and the base Application setup
 * both finish before MobileAds.initialize runs.
 */
package com.fentazo.sadecekurye;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.gms.ads.MobileAds;

import components.AppComponentSupplier;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.SadeceKuryeApp_GeneratedInjector;

@HiltAndroidApp
@StabilityInferred(parameters = 1)
public final class SadeceKuryeApp extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards injection. It is set to true before the injector call, so any later call to
     * injectComponent skips straight to super.onCreate.
     */
    public boolean injected = false;
    /**
     * Its generatedComponent is the object cast to the generated injector in injectComponent and
     * handed out by generatedComponent below.
     */
    public final ApplicationComponentManager componentManagerImpl = new ApplicationComponentManager(new AppComponentSupplier(this));

    // Injects the Hilt component only once, then runs the base onCreate.
    public final void injectComponent() {
        boolean alreadyInjected = this.injected;
        ApplicationComponentManager applicationComponentManager = this.componentManagerImpl;
        if (!alreadyInjected) {
            this.injected = true;
            ((SadeceKuryeApp_GeneratedInjector) applicationComponentManager.generatedComponent()).injectSadeceKuryeApp((SadeceKuryeApp) UnsafeCasts.unsafeCast(this));
        }
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final GeneratedComponentManager componentManager() {
        return this.componentManagerImpl;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return this.componentManagerImpl.generatedComponent();
    }

    @Override // android.app.Application
    public final void onCreate() {
        injectComponent();
        // This call comes after injection and the base onCreate, so the ads SDK starts only once
        // the app's dependencies are in place.
        MobileAds.initialize(this);
    }
}
