/*
 * SignalR closed-connection callback that passes the closing exception to the chat connect loop's
 * error logging.
 */
package com.fentazo.sadecekurye.core.data.remote;

import com.microsoft.signalr.OnClosedCallback;

public final class ChatClosedCallback implements OnClosedCallback {
    @Override
    public final void invoke(Exception exc) {
        ChatHubClient$connect$1$connectLoop$1.logConnectError(exc);
    }
}
