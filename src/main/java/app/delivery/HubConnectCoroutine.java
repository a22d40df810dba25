/*
 * Implements a coroutine body with two separate jobs, chosen by which; neither job ever suspends.
 * Case 0 makes sure a session's SignalR hub connection is connected and then joins order and
 * courier tracking. It reuses a connected connection, or stops the old one, builds and starts a
 * new one, and publishes it only if the session was not stopped during startup. Case 1 reads a
 * pending deep link, navigates the customer or courier nav controller, and then clears the link
 * from DeepLinkParser.deepLinkFlow.
 */
package app.delivery;

import androidx.compose.runtime.State;

import com.microsoft.signalr.HttpHubConnectionBuilder;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.fentazo.sadecekurye.musteri.A8KonumYayini;

import app.di2.OnboardingRole;
import app.navigation.TrackingArgs;
import app.rx.DeferredSingle;
import app.ui.DeepLinkParser;

import java.util.List;

public final class HubConnectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final int which;
   /**
    * In case 0 this holds the CoroutineScope given to create, and in case 1 it holds the
    * OnboardingRole.
    */
   public Object captured;
   /**
    * Case 0 uses these three fields for the session, order id and courier id. Case 1 uses them for
    * the customer nav controller, the courier nav controller and the deep-link State.
    */
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   /**
    * captured is left unset here. create fills it in for the copy that actually runs.
    */
   public HubConnectCoroutine(HubSessionManager session, String orderId, String courierId, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.which = 0;
      this.primary = session;
      this.secondary = orderId;
      this.tertiary = courierId;
   }

   public HubConnectCoroutine(OnboardingRole role, androidx.navigation.NavHostController customerNav, androidx.navigation.NavHostController courierNav, State deepLink, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.which = 1;
      this.captured = role;
      this.primary = customerNav;
      this.secondary = courierNav;
      this.tertiary = deepLink;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      switch (this.which) {
      case 0: {
         HubConnectCoroutine coroutine = new HubConnectCoroutine((HubSessionManager) this.primary, (String) this.secondary, (String) this.tertiary, continuation);
         // Only case 0 keeps the create argument, which invoke passes as the scope.
         coroutine.captured = value;
         return coroutine;
      }
      default:
         // Case 1 passes its role on and ignores value.
         return new HubConnectCoroutine((OnboardingRole) this.captured, (androidx.navigation.NavHostController) this.primary, (androidx.navigation.NavHostController) this.secondary, (State) this.tertiary, continuation);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int which = this.which;
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
      kotlin.coroutines.Continuation next = (kotlin.coroutines.Continuation) continuation;
      switch (which) {
      case 0: {
         // Both branches do the same thing: build a copy, run its body directly, and return Unit.
         HubConnectCoroutine coroutine = (HubConnectCoroutine) this.create(coroutineScope, next);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         HubConnectCoroutine coroutine = (HubConnectCoroutine) this.create(coroutineScope, next);
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.which) {
      case 0: {
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.captured;
         HubSessionManager session = (HubSessionManager) this.primary;
         // Once the session is stopped, this branch does nothing, not even joining.
         if (!session.stopped) {
            HubConnection existing = session.connection;
            // A null connection counts as not connected, so it falls through to building a new
            // one.
            if ((existing != null ? existing.getConnectionState() : null) == HubConnectionState.CONNECTED) {
               HubSessionManager.joinTracking(session, (String) this.secondary, (String) this.tertiary);
            } else {
               HubConnection stale = session.connection;
               if (stale != null) {
                  try {
                     // The old connection is stopped asynchronously, with an empty completion
                     // action and the ON_RECONNECT error callback. Anything thrown synchronously
                     // is caught and wrapped, and not rethrown.
                     stale.stop().subscribe(() -> { }, HubStopCallbacks.ON_RECONNECT);
                  } catch (Throwable e) {
                     kotlin.ResultKt.createFailure(e);
                  }
               }

               // Cleared before the new connection exists, so a joinTracking call made during
               // startup finds no connection and sends nothing.
               session.connection = null;
               HttpHubConnectionBuilder builder = HubConnectionBuilder.create(app.di2.BackendUrl.INSTANCE.hub("wss://tracking.delivery-app.example/hubs/tracking", "hubs/tracking"));
               // Each token request goes through LocationUpdateHandler.get, which invokes the
               // session's tokenSource.
               LocationUpdateHandler tokenSupplier = new LocationUpdateHandler(session);
               HubConnection connection = builder.withAccessTokenProvider(new DeferredSingle(tokenSupplier, 0)).build();
               // LocationUpdated messages are read as A8KonumYayini. A second handler forwards
               // each one to session.locationSource.
               connection.on("LocationUpdated", new LocationUpdateHandler(session), A8KonumYayini.class);

               Object startResult;
               try {
                  // Blocks the running thread until the start completes or fails. A failure
                  // becomes a Result.Failure instead of propagating.
                  connection.start().blockingAwait();
                  startResult = unit;
               } catch (Throwable e) {
                  startResult = kotlin.ResultKt.createFailure(e);
               }

               // When startup fails, the error is logged with an empty message and the connection
               // is stopped. session.connection stays null in that case.
               if ((startResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) startResult).exception : null) != null) {
                  timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                  Object[] args = new Object[0];
                  logger.getClass();
                  timber.log.Timber.e(((kotlin.Result.Failure) startResult).exception, "", args);

                  try {
                     connection.stop().subscribe(() -> { }, HubStopCallbacks.ON_START_FAILED);
                  } catch (Throwable e) {
                     kotlin.ResultKt.createFailure(e);
                  }
               } else {
                  // The connection is published before stopped is checked. If stop() ran in the
                  // meantime, the next lines undo the publish and stop the connection, so a
                  // stopped session does not keep a live connection.
                  session.connection = connection;
                  // The session may have been stopped while the connection was starting
                  if (session.stopped) {
                     session.connection = null;

                     try {
                        connection.stop().subscribe(() -> { }, HubStopCallbacks.ON_STOPPED_WHILE_STARTING);
                     } catch (Throwable e) {
                        kotlin.ResultKt.createFailure(e);
                     }
                  } else {
                     // Joins run only after the new connection has been stored, because
                     // joinTracking reads it from the session.
                     HubSessionManager.joinTracking(session, (String) this.secondary, (String) this.tertiary);
                  }
               }
            }
         }

         return unit;
      }
      default: {
         androidx.navigation.NavHostController courierNav = (androidx.navigation.NavHostController) this.secondary;
         androidx.navigation.NavHostController customerNav = (androidx.navigation.NavHostController) this.primary;
         OnboardingRole role = (OnboardingRole) this.captured;
         kotlin.Unit unit = kotlin.Unit.INSTANCE;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         // Nothing happens when the State holds null.
         String link = (String) ((State) this.tertiary).getValue();
         if (link != null) {
            // The prefix check is case-sensitive. For example, "takip:123" yields order id "123".
            // Customers then go to "musteri/takip/123" and every other role goes to
            // "tracking/123".
            if (kotlin.text.StringsKt.startsWith(link, "takip:", false)) {
               String orderId = kotlin.text.StringsKt.substringAfter(link, "takip:", link);
               if (role == OnboardingRole.Customer) {
                  customerNav.navigate("musteri/takip/".concat(orderId));
               } else {
                  List trackingArgs = TrackingArgs.trackingArgs;
                  courierNav.navigate("tracking/".concat(orderId));
               }

               // compareAndSet clears the link only if the flow still holds this same link. A
               // newer link posted in the meantime is kept.
               DeepLinkParser.deepLinkFlow.compareAndSet(link, null);
            } else if (link.equals("wallet")) {
               courierNav.navigate("wallet");
               DeepLinkParser.deepLinkFlow.compareAndSet(link, null);
            } else if (link.equals("gonder")) {
               // Only customers navigate for "gonder" (back to the flow's start), but the link is
               // passed to deepLinkFlow for any role.
               if (role == OnboardingRole.Customer) {
                  // Passing false for inclusive keeps "musteri/gonder" on the back stack and
                  // removes only the destinations above it.
                  customerNav.popBackStack("musteri/gonder", false);
               }

               DeepLinkParser.deepLinkFlow.compareAndSet(link, null);
            }
         }

         return unit;
      }
      }
   }
}
