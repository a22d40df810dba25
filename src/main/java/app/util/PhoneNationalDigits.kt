package app.util

/**
 * The ten national digits of a Turkish mobile number ("5321234567" for "0532 123 45 67"), or
 * null when [input] is not one.
 */
fun PhoneFormatter.parse(input: String): String? = normalize(input)?.removePrefix("+90")
