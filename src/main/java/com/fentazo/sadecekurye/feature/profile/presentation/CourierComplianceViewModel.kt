/*
 * Runs the courier document screen. A load block of kind 20 fills the state at start,
 * uploadDocument sends single photos, and submitForReview sends the set of document URLs. Each
 * upload marks its kind in uploadInProgress while it runs and, when the PUT succeeds, records the
 * public URL in pendingUrls. Submitting takes, for each of the five kinds, the pending URL if
 * there is one, else the URL already on the onboarding record. After a successful submit it reruns
 * the load block, so the status shown matches the server.
 */
package com.fentazo.sadecekurye.feature.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ViewModelLoadBlock as ViewModelSuspendLambda
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.CourierComplianceState
import provider.ApplicationRepository
import android.content.Context
import app.repository.CourierOnboardingRepository
import app.repository.DocumentUploadContinuation
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class CourierComplianceViewModel @Inject constructor(
    val repo: ApplicationRepository
) : ViewModel() {

    val mutableState = MutableStateFlow(CourierComplianceState(true, null, null, emptyMap(), emptyMap(), false, false))
    val state: StateFlow<CourierComplianceState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(block = ViewModelSuspendLambda(this, null, 20))
    }

    /**
     * Uploads one document photo: asks the back end for an upload URL, PUTs the bytes there and
     * keeps the public URL as the kind's pending document until the documents are submitted.
     */
    fun uploadDocument(context: Context, kind: CourierDocumentKind, bytes: ByteArray) {
        // The flag is keyed by kind, so different documents can upload at once. Two uploads of the
        // same kind share one key, and the first to finish clears it.
        mutableState.update { it.copy(uploadInProgress = it.uploadInProgress + (kind to true), errorMessage = null) }
        viewModelScope.launch {
            val error: String? = try {
                // The file name is the kind's apiValue followed by .jpg. If repo is not a
                // CourierOnboardingRepository, the cast throws, and the catch below turns that
                // into the error text.
                when (val target = DocumentUploadContinuation(repo as CourierOnboardingRepository, kind, kind.apiValue + ".jpg", "image/jpeg").requestUpload()) {
                    is Success -> withContext(Dispatchers.IO) {
                        val put = Request.Builder().url(target.data.uploadUrl).put(bytes.toRequestBody("image/jpeg".toMediaType())).build()
                        // The blocking execute runs on the IO dispatcher, and use closes the
                        // response. A non-2xx reply yields an error text with its code and leaves
                        // pendingUrls unchanged.
                        uploadClient.newCall(put).execute().use { response ->
                            if (response.isSuccessful) {
                                mutableState.update { it.copy(pendingUrls = it.pendingUrls + (kind to target.data.publicUrl)) }
                                null
                            } else "Belge yüklenemedi: ${response.code}"
                        }
                    }
                    is ErrorResult -> target.message
                    is Loading -> null
                }
            } catch (e: Exception) {
                e.message ?: "Belge yüklenemedi"
            }
            // The kind leaves uploadInProgress whatever the outcome. A null error keeps any
            // earlier message rather than clearing it.
            mutableState.update { it.copy(uploadInProgress = it.uploadInProgress - kind, errorMessage = error ?: it.errorMessage) }
        }
    }

    /** Sends every document (a fresh upload, else the one on file) for review, then reloads the status. */
    fun submitForReview() {
        val current = state.value
        if (!current.canSubmit) return
        mutableState.update { it.copy(isSubmitting = true, errorMessage = null, submitSuccess = false) }
        // Reads the snapshot taken before launch, so an upload that finishes after this call is
        // not included.
        fun url(kind: CourierDocumentKind, onFile: String?) = current.pendingUrls[kind] ?: onFile
        viewModelScope.launch {
            val onboarding = current.onboarding
            when (val result = repo.submitDocuments(
                url(CourierDocumentKind.NationalIdFront, onboarding?.nationalIdFrontUrl),
                url(CourierDocumentKind.NationalIdBack, onboarding?.nationalIdBackUrl),
                url(CourierDocumentKind.DriverLicense, onboarding?.driverLicenseUrl),
                url(CourierDocumentKind.Insurance, onboarding?.insuranceUrl),
                url(CourierDocumentKind.Psychometric, onboarding?.psychometricCertificateUrl),
            )) {
                is Success -> {
                    mutableState.update { it.copy(isSubmitting = false, submitSuccess = true) }
                    // Invokes the load block inline in this coroutine, so the reload completes
                    // before this job ends.
                    ViewModelSuspendLambda(this@CourierComplianceViewModel, null, 20).invoke(this)
                }
                is ErrorResult -> mutableState.update { it.copy(isSubmitting = false, errorMessage = result.message) }
                is Loading -> Unit
            }
        }
    }

    private val uploadClient by lazy { OkHttpClient() }
}
