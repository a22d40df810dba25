/*
 * Turns a pair of nullable Doubles into a LatLng2, returning null when either one is null.
 */
package app.delivery;

public final class LatLngFactory {
    // A point at exactly (0, 0) is treated as missing.
    public static LatLng2 create(Double lat, Double lon) {
        LatLng2 point = null;
        if (lat != null && lon != null) {
            // In Java, -0.0 == 0.0 is true, so signed zeros also count as missing.
            if (lat.doubleValue() == 0.0d && lon.doubleValue() == 0.0d) {
                point = null;
            } else {
                point = new LatLng2(lat.doubleValue(), lon.doubleValue());
            }
        }
        return point;
    }
}
