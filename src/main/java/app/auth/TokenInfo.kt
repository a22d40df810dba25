package app.auth

/** The signed-in user as the access token's claims name them (RouteContent, for the chat). */
data class TokenInfo(
    val id: String,
    val name: String,
    val role: String,
    val email: String?,
)
