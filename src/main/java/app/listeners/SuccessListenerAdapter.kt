package app.listeners

import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Listener of a Play services task. On success the target callback gets the task's result; on
 * failure kind 2 tells the start screen's view model that the location could not be read.
 */
class SuccessListenerAdapter(private val target: Any, private val kind: Int) :
    OnSuccessListener<Any?>, OnFailureListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    override fun onFailure(exception: Exception) {
        if (kind == 2) {
            (target as A1GonderiBaslatViewModel).onLocationFailed()
        }
    }
}
