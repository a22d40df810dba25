/*
 * Wraps one source object so it can serve as either an RxJava Supplier or a SignalR Action1 for
 * the chat connect loop. The source must match the cast used by whichever method is called.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.microsoft.signalr.Action1;

import g9.w_2;

import io.reactivex.rxjava3.functions.Supplier;

public final class ConnectLoopCallbacks implements Supplier, Action1 {
    public final Object source;

    public ConnectLoopCallbacks(Object obj) {
        this.source = obj;
    }

    @Override
    public Object get() {
        return ChatHubClient$connect$1$connectLoop$1.supplyToken((s8.a_2) this.source);
    }

    @Override
    public void invoke(Object obj) {
        ChatHubClient$connect$1$connectLoop$1.emitMessage((w_2) this.source, (ChatMessageHubPayload) obj);
    }
}
