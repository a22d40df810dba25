/*
 * Delivers a picker result to state.onPicked. Kind 0 takes a Boolean success result and sends the
 * stored pendingUri, or null on failure; any other kind sends the received Uri as it is.
 */
package app.ui.components;

import android.net.Uri;

public final class UriCallback implements kotlin.jvm.functions.Function1 {
    public final DocumentSourceState state;
    public final int kind;

    public UriCallback(DocumentSourceState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                boolean success = ((Boolean) arg).booleanValue();
                Uri pendingUri = state.pendingUri;
                // pendingUri is cleared before onPicked runs, so it is used only once; a second
                // Boolean result without a new pendingUri sends null.
                state.pendingUri = null;
                state.onPicked.invoke(success ? pendingUri : null);
                break;
            }
            case 1: {
                Uri uri = (Uri) arg;
                state.onPicked.invoke(uri);
                break;
            }
            default: {
                Uri uri = (Uri) arg;
                state.onPicked.invoke(uri);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
