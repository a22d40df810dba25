/*
 * Routes predictive back gestures to a NavBackHandler built from navGraphProvider,
 * destinationHandler and this callback. onBackStarted cancels any earlier handler and, if enabled,
 * creates one; onBackProgressed sends each BackEvent to that handler's NavigationDispatcher;
 * onBackPressed closes the dispatcher; onBackCancelled cancels the handler. The active flag is
 * true only between a started gesture and its press or cancel, and both press and cancel also
 * clear the handler's own active flag.
 */
package app.compose.support;

import androidx.navigation.NavBackHandler;

import backpress.BackCallback;
import backpress.BackEvent;

import channels.NavigationDispatcher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class NavBackCallback extends BackCallback {

    public Function2 destinationHandler;

    public NavBackHandler navHost;

    public CoroutineScope navGraphProvider;

    public boolean active;

    public NavBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void onBackCancelled() {
        NavBackHandler navBackHandler = this.navHost;
        if (navBackHandler != null) {
            navBackHandler.cancel();
        }
        NavBackHandler navBackHandler2 = this.navHost;
        if (navBackHandler2 != null) {
            navBackHandler2.active = false;
        }
        this.active = false;
    }

    @Override
    public final void onBackPressed() {
        NavBackHandler navBackHandler = this.navHost;
        // A handler whose own active flag is already false is cancelled and dropped, so a press
        // with no gesture in progress gets a new handler, built with false instead of true.
        if (navBackHandler != null && !navBackHandler.active) {
            navBackHandler.cancel();
            this.navHost = null;
        }
        if (this.navHost == null) {
            this.navHost = new NavBackHandler(this.navGraphProvider, false, this.destinationHandler, this);
        }
        NavBackHandler navBackHandler2 = this.navHost;
        // Closing with a null cause ends the event stream after the last progress event.
        if (navBackHandler2 != null) {
            ((NavigationDispatcher) navBackHandler2.handler).close(null);
        }
        NavBackHandler navBackHandler3 = this.navHost;
        if (navBackHandler3 != null) {
            navBackHandler3.active = false;
        }
        this.active = false;
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        super.onBackProgressed(backEvent);
        NavBackHandler navBackHandler = this.navHost;
        if (navBackHandler != null) {
            ((NavigationDispatcher) navBackHandler.handler).send(backEvent);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        super.onBackStarted(backEvent);
        NavBackHandler navBackHandler = this.navHost;
        if (navBackHandler != null) {
            navBackHandler.cancel();
        }
        // When disabled, no new handler is made.
        if (this.enabled) {
            this.navHost = new NavBackHandler(this.navGraphProvider, true, this.destinationHandler, this);
        }
        this.active = true;
    }
}
