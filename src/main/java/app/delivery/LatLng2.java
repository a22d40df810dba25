package app.delivery;

public final class LatLng2 {
    public static final LatLngFactory Companion = new LatLngFactory();
    public final double lat;
    public final double lon;

    public LatLng2(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /** The point for a pair of coordinates; null when either is missing or both are 0 (see LatLngFactory). */
    public static LatLng2 from(Double lat, Double lng) {
        return LatLngFactory.create(lat, lng);
    }

    /** The longitude, under the name the tracking screen reads. */
    public final double getLng() {
        return this.lon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatLng2)) {
            return false;
        }
        LatLng2 otherPoint = (LatLng2) obj;
        // Double.compare, not ==, so NaN equals NaN and 0.0 differs from -0.0, matching
        // Double.hashCode below.
        if (Double.compare(this.lat, otherPoint.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lon, otherPoint.lon) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same shape as 31 * hash(lat) + hash(lon); equal points always hash alike.
        return Double.hashCode(this.lon) + (Double.hashCode(this.lat) * 31);
    }

    @Override
    public final String toString() {
        return "A8Nokta(lat=" + this.lat + ", lon=" + this.lon + ")";
    }
}
