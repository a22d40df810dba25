/*
 * Dagger provider for DeviceTokenSync: get() takes a TokenManager and an OkHttpClient from the two
 * stored providers and passes them to newInstance, which calls the constructor, so each get()
 * builds a new DeviceTokenSync. create is a static shorthand for the factory constructor.
 */
package com.fentazo.sadecekurye.push;

import app.auth.TokenManager;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class DeviceTokenSync_Factory implements Provider {
    private final Provider tokenManagerProvider;
    private final Provider httpClientProvider;

    @Override
    public DeviceTokenSync get() {
        return newInstance((TokenManager) tokenManagerProvider.get(), (OkHttpClient) httpClientProvider.get());
    }
    
    public DeviceTokenSync_Factory(Provider tokenManagerProvider, Provider httpClientProvider) {
        this.tokenManagerProvider = tokenManagerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static DeviceTokenSync_Factory create(Provider tokenManagerProvider, Provider httpClientProvider) {
        return new DeviceTokenSync_Factory(tokenManagerProvider, httpClientProvider);
    }

    public static DeviceTokenSync newInstance(TokenManager tokenManager, OkHttpClient httpClient) {
        return new DeviceTokenSync(tokenManager, httpClient);
    }
}
