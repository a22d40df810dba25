package app.delivery

/** What the tracking screen is opened with: an order id or a tracking number. */
sealed interface OrderIdentifier
