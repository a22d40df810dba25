package app.delivery

/** The tracking screen's name for the live-tracking state [A8Durumu]. */
typealias OrderStatus2 = A8Durumu
