/*
 * Picks a message for the form from the failure's type; failures that carry an HTTP status take
 * their text from byStatus, and anything unrecognised gets the generic text.
 */
package com.fentazo.sadecekurye.feature.auth.presentation

import java.io.IOException
import java.net.SocketTimeoutException
import provider.AuthException
import retrofit2.HttpException

/** Turns a failed sign-in or sign-up into the text the form shows. */
object AuthErrorMapper {
    /**
     * SocketTimeoutException is an IOException, so its branch must stay above the IOException one
     * or timeouts would get the connection text.
     */
    fun toFriendlyMessage(e: Throwable): String = when (e) {
        // The server's own words are shown as they are.
        is AuthException -> e.message?.takeIf { it.isNotBlank() } ?: byStatus(e.statusCode)
        is HttpException -> byStatus(e.code())
        is SocketTimeoutException -> "Sunucu yanıt vermedi. Lütfen tekrar deneyin."
        is IOException -> "İnternet bağlantınızı kontrol edin."
        else -> "Beklenmeyen bir hata oluştu."
    }

    /**
     * A null status gets the generic text; an unlisted code of 500 or more, such as 503, reads as
     * a server error, while one like 404 gets the plain failure text.
     */
    private fun byStatus(code: Int?): String = when (code) {
        400 -> "Girilen bilgiler geçersiz."
        401 -> "Bilgiler hatalı. Lütfen kontrol edin."
        403 -> "Bu işlem için yetkiniz yok."
        409 -> "Bu bilgilerle kayıtlı bir hesap var."
        429 -> "Çok fazla deneme yapıldı. Lütfen biraz bekleyin."
        null -> "Beklenmeyen bir hata oluştu."
        else -> if (code >= 500) "Sunucu hatası. Lütfen daha sonra tekrar deneyin." else "İşlem başarısız oldu."
    }
}
