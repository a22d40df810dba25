/*
 * Returns a fresh random UUID string for kind 0 and null for any other kind. NULL_PROVIDER is the
 * default factory of ComposeLocals.LocalOwnerState.
 */
package app.compose.support

import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * arity only goes to the Lambda base class, and all three shared instances pass 0.
 */
class UuidSupplier(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_PROVIDER: UuidSupplier = UuidSupplier(0, 0)

        @JvmField
        val NULL_PROVIDER: UuidSupplier = UuidSupplier(0, 1)

        @JvmField
        val NULL_PROVIDER_FALLBACK: UuidSupplier = UuidSupplier(0, 2)
    }
}
