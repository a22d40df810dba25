package app.social.createpost

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The create-post screen's fixed texts, built once in PostScreenComposables. */
object CreatePostLambdas {
    /** Top-bar title. */
    @JvmField
    val LAMBDA_1: @Composable () -> Unit = { Text("Gönderi Oluştur") }

    /** Placeholder of the text field. */
    @JvmField
    val LAMBDA_3: @Composable () -> Unit = { Text("Ne paylaşmak istersin?") }

    /** Label of the tags field. */
    @JvmField
    val LAMBDA_4: @Composable () -> Unit = { Text("Etiketler") }

    /** Placeholder of the tags field. */
    @JvmField
    val LAMBDA_5: @Composable () -> Unit = { Text("virgülle ayır: trafik, yol") }
}
