/*
 * Holds the state shared by one tracking session: the hub connection, a stopped flag, and the
 * callbacks that supply access tokens and receive location updates. HubConnectCoroutine creates
 * and publishes the connection, and LocationUpdateHandler calls the two callbacks. The connection
 * and stopped fields are volatile so that a write by one thread is seen by other threads reading
 * the session.
 */
package app.delivery;

import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HubSessionManager {

   public final Function0 tokenSource;
   public final Function1 locationSource;
   public volatile HubConnection connection;
   public volatile boolean stopped;

   public HubSessionManager(Function0 tokenSource, Function1 locationSource) {
      this.tokenSource = tokenSource;
      this.locationSource = locationSource;
   }

   /**
    * Does nothing unless the session's current connection is CONNECTED. Each send is wrapped
    * separately, so a failure joining the order does not prevent the courier join.
    */
   public static final void joinTracking(HubSessionManager session, String orderId, String courierId) {
      HubConnection connection = session.connection;
      if (connection != null && connection.getConnectionState() == HubConnectionState.CONNECTED) {
         try {
            connection.send("JoinOrderTracking", orderId);
         } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
         }

         // The courier join is skipped for a null id, or when StringsKt.isBlank returns true.
         if (courierId != null) {
            if (kotlin.text.StringsKt.isBlank(courierId)) {
               courierId = null;
            }

            if (courierId != null) {
               try {
                  connection.send("JoinCourierTracking", courierId);
               } catch (Throwable e) {
                  kotlin.ResultKt.createFailure(e);
               }
            }
         }
      }
   }
}
