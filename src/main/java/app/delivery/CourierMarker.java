/*
 * Empty interface that declares no members; implementing it adds only the type.
 */
package app.delivery;

public interface CourierMarker {
}
