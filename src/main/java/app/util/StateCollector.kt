package app.util

/** Phone input as the address form checks it. */
object StateCollector {
    /** The 10 national digits of a Turkish mobile number ("5321234567"); null when [input] is not one. */
    fun normalize(input: String): String? = PhoneFormatter.nationalNumber(input)
}
