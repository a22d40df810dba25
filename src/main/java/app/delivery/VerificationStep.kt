package app.delivery

/** The two steps of the phone check: enter the number, then the code sent to it. */
enum class VerificationStep { Phone, Code }
