package app.delivery;

import app.signalr.ErrorIgnoringConsumer;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callbacks for stopping a tracking hub connection, one per place that stops it. A failure
 * to stop is ignored in each of them, as the stop calls in HubConnectCoroutine say.
 */
public final class HubStopCallbacks {
   // A connection that exists but is not connected, stopped before it is replaced.
   public static final Consumer<Throwable> ON_RECONNECT = ErrorIgnoringConsumer.INSTANCE;
   // A new connection whose start failed.
   public static final Consumer<Throwable> ON_START_FAILED = ErrorIgnoringConsumer.INSTANCE;
   // A new connection whose session was stopped while it was starting.
   public static final Consumer<Throwable> ON_STOPPED_WHILE_STARTING = ErrorIgnoringConsumer.INSTANCE;

   private HubStopCallbacks() {
   }
}
