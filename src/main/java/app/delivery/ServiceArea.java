/*
 * Value type made of a closed latitude range and a closed longitude range. contains tests a point
 * against both ranges. DEFAULT_AREA is a fixed box from 40.75 to 41.65 in latitude and from 27.9
 * to 29.95 in longitude. Equality and hashing depend only on the two ranges.
 */
package app.delivery;

public final class ServiceArea {

   public static final AreaCompanion Companion = new AreaCompanion();
   public static final ServiceArea DEFAULT_AREA;
   public final kotlin.ranges.ClosedFloatingPointRange latitudeRange;
   public final kotlin.ranges.ClosedFloatingPointRange longitudeRange;

   static {
      // Built once, when the class initialises, and shared by every caller.
      DEFAULT_AREA = new ServiceArea(kotlin.ranges.RangesKt.rangeTo(40.75D, 41.65D), kotlin.ranges.RangesKt.rangeTo(27.9D, 29.95D));
   }

   public ServiceArea(kotlin.ranges.ClosedFloatingPointRange latitudeRange, kotlin.ranges.ClosedFloatingPointRange longitudeRange) {
      this.latitudeRange = latitudeRange;
      this.longitudeRange = longitudeRange;
   }

   /** Whether the point lies inside both ranges (bounds included). */
   public final boolean contains(double lat, double lng) {
      // A point must pass both checks. For example, (41.0082, 28.9784) lies inside DEFAULT_AREA
      // and so does latitude 40.75 exactly, while latitude 41.7 lies outside.
      return this.latitudeRange.contains((Comparable) Double.valueOf(lat)) && this.longitudeRange.contains((Comparable) Double.valueOf(lng));
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal at once, and any object that is not a ServiceArea is not equal.
      // Otherwise both ranges must be equal.
      if (this != other) {
         boolean matches = other instanceof ServiceArea;
         boolean notEqual = false;
         if (!matches) {
            return false;
         } else {
            ServiceArea area = (ServiceArea) other;
            matches = notEqual;
            if (this.latitudeRange.equals(area.latitudeRange)) {
               matches = notEqual;
               if (this.longitudeRange.equals(area.longitudeRange)) {
                  matches = true;
               }
            }

            return matches;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Both ranges are combined with the usual multiplier of 31, consistent with equals.
      return this.latitudeRange.hashCode() * 31 + this.longitudeRange.hashCode();
   }

   @Override
   public final String toString() {
      kotlin.ranges.ClosedFloatingPointRange latitudeRange = this.latitudeRange;
      kotlin.ranges.ClosedFloatingPointRange longitudeRange = this.longitudeRange;
      // For DEFAULT_AREA this gives HizmetAlani(enlemAraligi=40.75..41.65,
      // boylamAraligi=27.9..29.95).
      StringBuilder builder = new StringBuilder("HizmetAlani(enlemAraligi=");
      builder.append(latitudeRange);
      builder.append(", boylamAraligi=");
      builder.append(longitudeRange);
      builder.append(')');
      return builder.toString();
   }
}
