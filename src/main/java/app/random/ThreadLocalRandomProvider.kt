/*
 * Supplies a Random from a ThreadValueHolder, cast on every call to random().
 */
package app.random

import app.concurrent.ThreadValueHolder
import java.util.Random

internal class ThreadLocalRandomProvider : RandomProvider() {
    val randomHolder = ThreadValueHolder(1)

    override fun random(): Random = randomHolder.get() as Random
}
