package app.coroutines3

import androidx.lifecycle.o_2
import kotlin.jvm.internal.f0_2

class SuspendContinuation(completion: h8.c_2?) : j8.c_2(completion) {

    @JvmField
    var owner: o_2? = null
    @JvmField
    var reference: f0_2? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as being resumed, so the state machine
        // reuses it instead of starting a fresh call.
        this.label = label or Int.MIN_VALUE
        return na.b_2.c(null, this)
    }
}
