/*
 * Runs the address screen's setup as a coroutine body that never suspends. It reads the
 * coordinator's saved draft address for the target and, once per view model, writes the screen
 * state from it. Saved coordinates are used when present, and a fixed fallback point is used
 * otherwise. When the fallback is used it then asks the view model to reverse-geocode that point.
 * Afterwards it may request the device's last location if the target still has no coordinates. The
 * view model's isMapMoving flag is what limits the state write to a single pass.
 */
package app.delivery;

import android.content.Context;

import com.fentazo.sadecekurye.musteri.A2AdresViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;
import com.fentazo.sadecekurye.musteri.TaslakAdres;

/**
 * Each field is a captured input. create copies all five into a new instance for every
 * continuation, so instances never share mutable state.
 */
public final class AddressLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final A2AdresViewModel viewModel;
   public final AddressTarget target;
   public final MusteriAkisKoordinatoru coordinator;
   public final boolean fetchCurrentLocation;
   public final Context context;

   /**
    * The arity of 2 matches Function2, whose two arguments are the scope and the continuation.
    */
   public AddressLoadCoroutine(A2AdresViewModel viewModel, AddressTarget target, MusteriAkisKoordinatoru coordinator, boolean fetchCurrentLocation, Context context, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.target = target;
      this.coordinator = coordinator;
      this.fetchCurrentLocation = fetchCurrentLocation;
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      // The value argument, the coroutine scope, is ignored because the body never reads it.
      return new AddressLoadCoroutine(this.viewModel, this.target, this.coordinator, this.fetchCurrentLocation, this.context, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // A fresh instance is built and its body is run directly. invokeSuspend has no suspension
      // point, so it finishes here and Unit is returned.
      AddressLoadCoroutine coroutine = (AddressLoadCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the exception if the coroutine was resumed with a failed result, before any state
      // is touched.
      kotlin.ResultKt.throwOnFailure(result);
      MusteriAkisKoordinatoru coordinator = this.coordinator;
      AddressTarget target = this.target;
      // May be null, and every later read of address fields checks for null first.
      TaslakAdres address = coordinator.getAddressFor(target);
      A2AdresViewModel viewModel = this.viewModel;
      // One-time initialisation of the screen state from the saved address
      if (!viewModel.isMapMoving) {
         // The flag is set before the state is written, so any later run of this coroutine on the
         // same view model skips the whole block.
         viewModel.isMapMoving = true;
         kotlin.Pair coordinates;
         // Both a non-null address and hasCoordinates() are required. An address with text fields
         // but no coordinates still gets the fallback point.
         if (address != null && address.hasCoordinates()) {
            Double savedLatitude = address.latitude;
            Double savedLongitude = address.longitude;
            coordinates = new kotlin.Pair(savedLatitude, savedLongitude);
         } else {
            // Fallback map position when the address has no coordinates
            Double defaultLatitude = 41.0082;
            Double defaultLongitude = 28.9784;
            coordinates = new kotlin.Pair(defaultLatitude, defaultLongitude);
         }

         kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
         Number latitudeValue;
         double latitude;
         Number longitudeValue;
         Object current;
         double longitude;
         AddressState state;
         TaslakAdres locatedAddress;
         String buildingNo;
         String contactPhone;
         String floor;
         String apartmentNo;
         String gateCode;
         String directions;
         String contactName;
         boolean recipientEntersSelf;
         // Optimistic update loop. It reads the current state, builds a copy with the new target,
         // coordinates and text fields, and retries when another writer changed the flow between
         // getValue and compareAndSet. Only state differs between passes, because the other values
         // depend solely on address and coordinates.
         do {
            Object value;
            current = value = uiState.getValue();
            state = (AddressState) value;
            latitudeValue = (Number) coordinates.g;
            latitude = latitudeValue.doubleValue();
            longitudeValue = (Number) coordinates.h;
            longitude = longitudeValue.doubleValue();
            // locatedAddress stays null unless the saved address has coordinates, so the state
            // only refers to an address that can be placed on the map.
            if (address != null && address.hasCoordinates()) {
               locatedAddress = address;
            } else {
               locatedAddress = null;
            }

            // Each nullable text field is read from the address and then defaulted to "". For
            // example, a null address yields empty strings for building number, floor, apartment,
            // gate code, directions, contact name and phone.
            if (address != null) {
               buildingNo = address.buildingNo;
            } else {
               buildingNo = null;
            }

            // The phone starts as "" and is replaced only when the address has a non-null
            // contactPhone.
            contactPhone = "";
            if (buildingNo == null) {
               buildingNo = "";
            }

            if (address != null) {
               floor = address.floor;
            } else {
               floor = null;
            }

            if (floor == null) {
               floor = "";
            }

            if (address != null) {
               apartmentNo = address.apartmentNo;
            } else {
               apartmentNo = null;
            }

            if (apartmentNo == null) {
               apartmentNo = "";
            }

            if (address != null) {
               gateCode = address.gateCode;
            } else {
               gateCode = null;
            }

            if (gateCode == null) {
               gateCode = "";
            }

            if (address != null) {
               directions = address.directions;
            } else {
               directions = null;
            }

            if (directions == null) {
               directions = "";
            }

            if (address != null) {
               contactName = address.contactName;
            } else {
               contactName = null;
            }

            if (contactName == null) {
               contactName = "";
            }

            String phone;
            if (address != null) {
               phone = address.contactPhone;
            } else {
               phone = null;
            }

            if (phone != null) {
               contactPhone = phone;
            }

            // Defaults to false when there is no saved address.
            recipientEntersSelf = address != null ? address.recipientEntersSelf : false;
         } while (!uiState.compareAndSet(current, AddressState.copy(state, target, latitude, longitude, coordinates, locatedAddress, false, null, false, buildingNo, floor, apartmentNo, gateCode, directions, contactName, contactPhone, recipientEntersSelf, null, false, null, false, null, false, 33423840)));

         // Reverse geocoding runs only on the fallback path. It uses the same coordinates that
         // were just written into the state.
         if (address == null || !address.hasCoordinates()) {
            viewModel.reverseGeocode(latitudeValue.doubleValue(), longitudeValue.doubleValue());
         }
      }

      // This step runs even when the setup block above was skipped on a repeated run.
      if (this.fetchCurrentLocation) {
         // The address is read again instead of reusing the earlier value, so coordinates stored
         // since then stop the location request.
         TaslakAdres latest = coordinator.getAddressFor(target);
         if (latest == null || !latest.hasCoordinates()) {
            // The callback is handed to AddressScreen.requestLastLocation together with the stored
            // context.
            AdresInvokeLambda callback = new AdresInvokeLambda(viewModel, 1);
            AddressScreen.requestLastLocation(this.context, callback);
         }
      }

      // Unit is returned on every path, and COROUTINE_SUSPENDED is never returned.
      return kotlin.Unit.INSTANCE;
   }
}
