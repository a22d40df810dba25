package referral

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Hands the invite text to Android's share sheet (ACTION_SEND, plain text). Outside an activity
 * the chooser is started as a new task.
 */
fun shareReferralText(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, "Davet kodunu paylaş")
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
