package app.delivery

import java.io.IOException

/** The device's geocoder is missing or could not resolve an address. */
class GeocodingException(message: String, cause: Throwable?) : IOException(message, cause)
