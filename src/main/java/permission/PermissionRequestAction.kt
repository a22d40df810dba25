package permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * A permission request run once by the screen that remembers it; [kind] picks which.
 */
class PermissionRequestAction(
    private val kind: Int,
    private val context: Context,
    private val launcher: ActivityResultLauncher<String>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The notification permission (Android 13 and later) is asked for only while it is
            // not granted; on older versions notifications need no runtime permission.
            2 -> if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") !=
                PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
