/*
 * Implements a no-argument function with four behaviours, chosen by which. Cases 0, 2 and the
 * default each pass one piece of data to a stored Function1 callback: an OrderLine id, a
 * JobListing id, or a WazePinType. Case 1 drives an ea.s_2 reader through repeated c calls and
 * reports how they ended to an ea.o_2 through its own c method.
 */
package app.delivery;

import com.fentazo.sadecekurye.core.domain.model.JobListing;
import com.fentazo.sadecekurye.core.domain.model.WazePinType;

import java.io.IOException;

public final class FrameReaderTask implements kotlin.jvm.functions.Function0 {

   public final int which;
   public final Object target;
   public final Object value;

   /**
    * Stores the callback in target and the data in value. The second constructor uses the two
    * fields the other way round.
    */
   public FrameReaderTask(int which, Object value, kotlin.jvm.functions.Function1 callback) {
      this.which = which;
      this.target = callback;
      this.value = value;
   }

   /**
    * which is fixed at 1. target holds the reader and value holds the connection.
    */
   public FrameReaderTask(ea.o_2 connection, ea.s_2 reader) {
      this.which = 1;
      this.value = connection;
      this.target = reader;
   }

   @Override
   public final Object invoke() {
      switch (this.which) {
      case 0: {
         ((kotlin.jvm.functions.Function1) this.target).invoke(((OrderLine) this.value).id);
         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         ea.o_2 connection = (ea.o_2) this.value;
         ea.s_2 reader = (ea.s_2) this.target;
         // Reads frames until the stream ends, then closes the reader
         try {
            // The first call passes true and must return true. Otherwise an IOException is thrown,
            // which the handler below reports.
            if (!reader.c(true, this)) {
               throw new IOException("Required SETTINGS preface not received");
            }

            // Later calls pass false and repeat until one returns false.
            while (reader.c(false, this)) {
            }
         } catch (IOException e) {
            // An IOException is reported with codes 2, 2 and the exception, and the method then
            // returns normally.
            connection.c(2, 2, e);
            y9.b_2.d(reader);
            return kotlin.Unit.INSTANCE;
         } catch (Throwable e) {
            // Any other throwable is reported with codes 3, 3 and no exception, and is then
            // rethrown.
            connection.c(3, 3, null);
            y9.b_2.d(reader);
            throw e;
         }

         // A normal end is reported with codes 1, 9. y9.b_2.d(reader) follows the report on each
         // of the three exit paths.
         connection.c(1, 9, null);
         y9.b_2.d(reader);
         return kotlin.Unit.INSTANCE;
      }
      case 2: {
         ((kotlin.jvm.functions.Function1) this.target).invoke(((JobListing) this.value).getId());
         return kotlin.Unit.INSTANCE;
      }
      default: {
         ((kotlin.jvm.functions.Function1) this.target).invoke((WazePinType) this.value);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
