/*
 * Dagger factory for ChatHubClient. create returns one shared factory held in a holder class that
 * the JVM loads on first use. get and newInstance build a new client on each call, with no
 * dependencies.
 */
package com.fentazo.sadecekurye.core.data.remote;

import dagger.internal.Factory;

public final class ChatHubClient_Factory implements Factory<ChatHubClient> {
    @Override
    public ChatHubClient get() {
        return newInstance();
    }

    public static ChatHubClient_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatHubClient newInstance() {
        return new ChatHubClient();
    }

    public static final class InstanceHolder {
        static final ChatHubClient_Factory INSTANCE = new ChatHubClient_Factory();

        private InstanceHolder() {
        }
    }
}
