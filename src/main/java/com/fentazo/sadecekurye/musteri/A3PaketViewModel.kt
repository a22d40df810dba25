/*
 * Turns a photo picked for the package into a draft entry and a preview bitmap. onFotografSecildi
 * and fotografiKaldir write the URI into the coordinator's draft, and onizlemeyiYukle reads the
 * draft's URI back and decodes it through decodeImage on the IO dispatcher. Loading, error and
 * bitmap all go into the one state flow. A single onizlemeJob holds the running decode, so a newer
 * load or a removal cancels the older one before it can write its result.
 */
package com.fentazo.sadecekurye.musteri

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.delivery.A3Durumu as PhotoState
import app.delivery.GonderiTaslagi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the package photo state and decodes picked images,
 * downsampled so the longer side stays around 1600 px.
 */
@HiltViewModel
class A3PaketViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private companion object

    val uiState = MutableStateFlow(PhotoState(fotografYukleniyor = false, fotografHatasi = false, onizleme = null))
    val uiStateFlow = uiState.asStateFlow()

    private var onizlemeJob: Job? = null

    fun decodeImage(uri: String): ImageBitmap? {
        return try {
            val parsedUri = Uri.parse(uri)
            val contentResolver = context.contentResolver

            // The first pass reads only the image's width and height without allocating pixels.
            // The stream is then opened a second time, because this pass has consumed the first
            // one.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(parsedUri).use { stream ->
                BitmapFactory.decodeStream(stream, null, options)
            }
            var sampleSize = 1
            val maxDim = maxOf(options.outWidth, options.outHeight)
            // Doubles until the longer side fits, for example 4000x3000 gives 4000, then 2000,
            // then 1000, so sampleSize is 4 and the bitmap is about 1000x750.
            while (maxDim / sampleSize > 1600) sampleSize *= 2

            val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = contentResolver.openInputStream(parsedUri).use { stream ->
                BitmapFactory.decodeStream(stream, null, decodeOptions)
            }
            // decodeStream yields null for data it cannot read, which becomes a null preview.
            bitmap?.asImageBitmap()
        } catch (_: Throwable) {
            // Any failure here, such as an unopenable URI, also returns null, and the preview
            // shows it as fotografHatasi.
            null
        }
    }

    /** The state flow the decoding writes to. */
    val state get() = uiState

    /** A picked photo goes into the draft; cancelling the picker (null) leaves it as it was. */
    fun onFotografSecildi(uri: Uri?, koordinator: MusteriAkisKoordinatoru) {
        if (uri == null) return
        koordinator.fotografSec(uri.toString())
    }

    fun fotografiKaldir(koordinator: MusteriAkisKoordinatoru) {
        koordinator.fotografSec(null)
        // Cancelled so a decode still running cannot put the preview back after the photo is
        // removed.
        onizlemeJob?.cancel()
        uiState.update { it.copy(fotografYukleniyor = false, fotografHatasi = false, onizleme = null) }
    }

    /**
     * Decodes the draft's photo for the preview off the main thread; a photo that cannot be read
     * shows the photo error instead.
     */
    fun onizlemeyiYukle(girdi: GonderiTaslagi) {
        val uri = girdi.fotografUri
        onizlemeJob?.cancel()
        if (uri == null) {
            uiState.update { it.copy(fotografYukleniyor = false, fotografHatasi = false, onizleme = null) }
            return
        }
        // The earlier onizleme is kept while loading and is replaced only when the new decode
        // finishes.
        uiState.update { it.copy(fotografYukleniyor = true, fotografHatasi = false) }
        onizlemeJob = viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) { decodeImage(uri) }
            uiState.update { it.copy(fotografYukleniyor = false, fotografHatasi = bitmap == null, onizleme = bitmap) }
        }
    }
}
