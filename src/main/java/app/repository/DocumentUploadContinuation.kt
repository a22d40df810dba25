/*
 * Requests an upload target for one courier document. The constructor fixes the repository,
 * document kind, file name and content type. requestUpload sends these in one API call and maps
 * the reply to an upload URL, a public URL and an object key.
 */
package app.repository

import com.fentazo.sadecekurye.core.data.remote.dto.UploadDocumentUrlRequestDto
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.core.domain.model.DocumentUploadTarget
import app.result.ErrorResult
import app.result.Result
import app.result.Success

class DocumentUploadContinuation(
    private val repository: CourierOnboardingRepository,
    private val kind: CourierDocumentKind,
    private val fileName: String,
    private val contentType: String
) {
    suspend fun requestUpload(): Result<DocumentUploadTarget> {
        val response = repository.api.requestUploadUrl(
            UploadDocumentUrlRequestDto(kind.apiValue, fileName, contentType)
        )
        // Succeeds only when the success flag is set and a value is present; otherwise it returns
        // the server error or a fixed message, with the status code.
        return if (response.success && response.value != null) {
            Success(
                DocumentUploadTarget(
                    uploadUrl = response.value.uploadUrl,
                    publicUrl = response.value.publicUrl,
                    objectKey = response.value.objectKey
                )
            )
        } else ErrorResult(response.error ?: "Upload URL alınamadı", response.statusCode)
    }
}
