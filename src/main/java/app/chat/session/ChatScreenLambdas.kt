package app.chat.session

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The chat screen's fixed texts, which ScreenComposables wraps once as composable lambdas. */
object ChatScreenLambdas {
    /** The top bar's title. */
    @JvmField val LAMBDA_1: @Composable () -> Unit = { Text("Sohbet") }

    /** The input's placeholder. */
    @JvmField val LAMBDA_3: @Composable () -> Unit = { Text("Mesaj yaz…") }
}

/** The top bar's back button label. */
class ChatScreenLambda2 private constructor() {
    companion object {
        @JvmField val INSTANCE: @Composable RowScope.() -> Unit = { Text("Geri") }
    }
}
