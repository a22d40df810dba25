package com.fentazo.sadecekurye;

import app.auth.TokenManager;
import app.expiry.MembershipManager;

import com.fentazo.sadecekurye.push.DeviceTokenSync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector {
    private final Provider authManagerProvider;
    private final Provider sessionStoreProvider;
    private final Provider deviceTokenSyncProvider;

    /**
     * Untyped entry point; an argument that is not MainActivity fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainActivity) instance);
    }

    /**
     * Sets the members in the order MainActivity declares them; each call takes new values from
     * the providers.
     */
    public void injectMembers(MainActivity activity) {
        injectAuthManager(activity, (TokenManager) authManagerProvider.get());
        injectSessionStore(activity, (MembershipManager) sessionStoreProvider.get());
        injectDeviceTokenSync(activity, (DeviceTokenSync) deviceTokenSyncProvider.get());
    }
    
    public MainActivity_MembersInjector(Provider authManagerProvider, Provider sessionStoreProvider, Provider deviceTokenSyncProvider) {
        this.authManagerProvider = authManagerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.deviceTokenSyncProvider = deviceTokenSyncProvider;
    }

    public static MembersInjector create(Provider authManagerProvider, Provider sessionStoreProvider, Provider deviceTokenSyncProvider) {
        return new MainActivity_MembersInjector(authManagerProvider, sessionStoreProvider, deviceTokenSyncProvider);
    }

    /**
     * These static setters write the activity's fields from another class, so those fields cannot
     * be private.
     */
    public static void injectAuthManager(MainActivity activity, TokenManager authManager) {
        activity.authManager = authManager;
    }

    public static void injectSessionStore(MainActivity activity, MembershipManager sessionStore) {
        activity.sessionStore = sessionStore;
    }

    public static void injectDeviceTokenSync(MainActivity activity, DeviceTokenSync deviceTokenSync) {
        activity.deviceTokenSync = deviceTokenSync;
    }
}
