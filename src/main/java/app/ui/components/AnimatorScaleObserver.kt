package app.ui.components

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import androidx.compose.runtime.MutableState
import app.ui.motion.AnimationDefaults

/**
 * Watches the system animator duration scale; on every change [state] is set to whether
 * animations are now off (scale 0).
 */
class AnimatorScaleObserver(
    private val context: Context,
    private val state: MutableState<Boolean?>,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        state.value = AnimationDefaults.isAnimationDisabled(context)
    }
}
