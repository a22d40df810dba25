/*
 * Wraps a HubSessionManager for two uses: get passes the tokenSource result to l7.i_2.c, and
 * invoke forwards each received A8KonumYayini to locationSource.
 */
package app.delivery;

import com.microsoft.signalr.Action1;
import com.fentazo.sadecekurye.musteri.A8KonumYayini;

public final class LocationUpdateHandler implements o7.d_2, Action1 {

   public final HubSessionManager session;

   public LocationUpdateHandler(HubSessionManager session) {
      this.session = session;
   }

   @Override
   public Object get() {
      return l7.i_2.c(this.session.tokenSource.invoke());
   }

   @Override
   public void invoke(Object message) {
      A8KonumYayini update = (A8KonumYayini) message;
      this.session.locationSource.invoke(update);
   }
}
