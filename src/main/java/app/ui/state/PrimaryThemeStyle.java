/*
 * ClickHandlers subtype that passes its card and SharedUtils arguments unchanged to the parent
 * constructor.
 */
package app.ui.state;

import app.util.SharedUtils;

public final class PrimaryThemeStyle extends ClickHandlers {
    public PrimaryThemeStyle(DeliveryListingCard deliveryListingCard, SharedUtils sharedUtils) {
        super(deliveryListingCard, sharedUtils);
    }
}
