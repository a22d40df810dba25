package provider

/** A refused sign-in or sign-up: the server's message and HTTP status (null without a response). */
class AuthException(message: String, val statusCode: Int? = null) : Exception(message)
