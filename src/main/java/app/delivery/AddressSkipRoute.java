/*
 * A marker value whose instances all compare equal to each other; hashCode and toString both come
 * from the fixed AddressTarget.Teslim target, so equal instances hash alike.
 */
package app.delivery;

public final class AddressSkipRoute implements CourierMarker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddressSkipRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return AddressTarget.Teslim.hashCode();
    }

    @Override
    public final String toString() {
        return "AdreseGec(hedef=" + AddressTarget.Teslim + ")";
    }
}
