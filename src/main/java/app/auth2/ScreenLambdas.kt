package app.auth2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Bodies of the register screen's shared slots (RegisterComposables): the top bar title and the
 * labels of the form's fields in the order RegisterScreenContent lays them out.
 */
object ScreenLambdas {
    @JvmField
    val registerLambda1Body: @Composable () -> Unit = { Text("Kayıt Ol") }

    @JvmField
    val registerLambda3Body: @Composable () -> Unit = { Text("Ad Soyad") }

    @JvmField
    val registerLambda4Body: @Composable () -> Unit = { Text("T.C. Kimlik No") }

    @JvmField
    val registerLambda5Body: @Composable () -> Unit = { Text("E-posta") }

    @JvmField
    val registerLambda6Body: @Composable () -> Unit = { Text("Telefon") }

    @JvmField
    val registerLambda7Body: @Composable () -> Unit = { Text("Araç Plakası") }

    @JvmField
    val registerLambda8Body: @Composable () -> Unit = { Text("VKN (isteğe bağlı)") }

    @JvmField
    val registerLambda9Body: @Composable () -> Unit = { Text("Şifre") }

    @JvmField
    val registerLambda10Body: @Composable () -> Unit = { Text("Şifre (tekrar)") }
}
