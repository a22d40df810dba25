/*
 * RxJava Action whose run only calls the chat connect no-op.
 */
package com.fentazo.sadecekurye.core.data.remote;

import io.reactivex.rxjava3.functions.Action;

public final class ChatConnectRunnable implements Action {
    @Override
    public final void run() {
        ChatHubClient$connect$1.noOp();
    }
}
