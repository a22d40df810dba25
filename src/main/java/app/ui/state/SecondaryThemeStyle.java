/*
 * Like PrimaryThemeStyle, a ClickHandlers subtype that forwards both constructor arguments
 * unchanged.
 */
package app.ui.state;

import app.util.SharedUtils;

public final class SecondaryThemeStyle extends ClickHandlers {
    public SecondaryThemeStyle(DeliveryListingCard deliveryListingCard, SharedUtils sharedUtils) {
        super(deliveryListingCard, sharedUtils);
    }
}
