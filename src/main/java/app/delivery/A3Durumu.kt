/*
 * Holds the photo upload state: loading flag, error flag and preview image.
 */
package app.delivery

import androidx.compose.ui.graphics.ImageBitmap

data class A3Durumu(
    val fotografYukleniyor: Boolean,
    val fotografHatasi: Boolean,
    val onizleme: ImageBitmap?,
)
