/*
 * Carries the message of a failed load; two instances are equal, and hash alike, exactly when
 * their messages match, and they print as Error(message=...).
 */
package app.compose.content

import app.state.StateCollector

class ErrorState(val message: String) : StateCollector() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
