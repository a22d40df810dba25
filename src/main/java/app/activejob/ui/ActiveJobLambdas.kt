package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed button and field contents the active job's parts (AddressCard, DeliveredContent) share. */
object ActiveJobLambdas {
    /** The address card's button for its phone note: "Ara" dials the number. */
    val noteButtonContent: @Composable RowScope.() -> Unit = CallButtonContent.content

    /** Label of the delivery code field. */
    val codeFieldLabel: @Composable () -> Unit = { Text("Teslim kodu") }

    /** First capture of the proof photo. */
    val proofButtonContent: @Composable RowScope.() -> Unit = TakePhotoButtonContent.content

    /** Retaking the proof photo: the same label, only the button style differs. */
    val proofTextButtonContent: @Composable RowScope.() -> Unit = TakePhotoButtonContent.content
}
