/*
 * Dagger members injector for SadeceKuryeMessagingService: injectMembers takes a TokenManager and
 * a DeviceTokenSync from the stored providers and assigns them straight to the service's
 * tokenManager and deviceTokenSync fields through the static helpers, token manager first. The
 * untyped overload casts its argument, so any other type throws ClassCastException. Each call
 * fetches fresh values from the providers, so calling it twice replaces both fields.
 */
package com.fentazo.sadecekurye.push;

import app.auth.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SadeceKuryeMessagingService_MembersInjector implements MembersInjector {
    private final Provider tokenManagerProvider;
    private final Provider deviceTokenSyncProvider;

    public void injectMembers(Object instance) {
        injectMembers((SadeceKuryeMessagingService) instance);
    }

    public void injectMembers(SadeceKuryeMessagingService service) {
        injectTokenManager(service, (TokenManager) tokenManagerProvider.get());
        injectDeviceTokenSync(service, (DeviceTokenSync) deviceTokenSyncProvider.get());
    }
    
    public SadeceKuryeMessagingService_MembersInjector(Provider tokenManagerProvider, Provider deviceTokenSyncProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.deviceTokenSyncProvider = deviceTokenSyncProvider;
    }

    public static MembersInjector create(Provider tokenManagerProvider, Provider deviceTokenSyncProvider) {
        return new SadeceKuryeMessagingService_MembersInjector(tokenManagerProvider, deviceTokenSyncProvider);
    }

    public static void injectDeviceTokenSync(SadeceKuryeMessagingService service, DeviceTokenSync deviceTokenSync) {
        service.deviceTokenSync = deviceTokenSync;
    }

    public static void injectTokenManager(SadeceKuryeMessagingService service, TokenManager tokenManager) {
        service.tokenManager = tokenManager;
    }
}
