/*
 * Submits a courier application from the view model's current UI state. It marks the submission in
 * progress, reads the P1 upload and, for any vehicle other than a bicycle, both licence images,
 * builds a request and sends it through the repository. An unreadable file or a repository error
 * clears the in-progress flag and sets a message. Success clears the stored preferences and flags
 * the state as submitted.
 */
package app.auth2

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.util.PhoneFormatter
import com.fentazo.sadecekurye.core.domain.model.CourierApplicationRequest
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import kotlinx.coroutines.flow.update

internal suspend fun KuryeBasvuruViewModel.submitApplication() {
    _uiState.update { it.copy(isSubmitting = true) }
    // The snapshot is taken after isSubmitting is set, so every later read uses this one state.
    val state = _uiState.value
    // Bicycle couriers do not upload driving licence documents
    val needsEhliyetFiles = state.vehicleType != null && state.vehicleType != VehicleOption.BISIKLET
    val p1 = readUploadFile(state.p1Document, state.p1DocumentName)
    if (p1 == null) {
        _uiState.update { it.copy(isSubmitting = false, submitError = "P1 belgesi okunamadı.") }
        return
    }
    // Licence files are read only when needsEhliyetFiles is true; otherwise both stay null and are
    // passed to the repository as null.
    val dlFront = if (needsEhliyetFiles) readUploadFile(state.licenseFront, state.licenseFrontName) else null
    val dlBack = if (needsEhliyetFiles) readUploadFile(state.licenseBack, state.licenseBackName) else null
    if (needsEhliyetFiles && (dlFront == null || dlBack == null)) {
        _uiState.update { it.copy(isSubmitting = false, submitError = "Ehliyet belgeleri okunamadı.") }
        return
    }

    val request = CourierApplicationRequest(
        firstName = state.firstName.trim(),
        lastName = state.lastName.trim(),
        phoneNumber = PhoneFormatter.normalize(state.phone) ?: state.phone,
        email = state.email.trim(),
        city = state.city,
        district = state.district.trim(),
        tckn = state.tcKimlikNo,
        vehicleType = state.vehicleType!!.apiValue,
        licenseClass = state.licenseClass?.apiValue,
        licenseYear = state.licenseYear.toIntOrNull(),
        availableDays = state.dailyAvailability.takeIf { it.isNotEmpty() }?.joinToString(","),
        nfcVerified = state.nfcVerified,
        kvkkAccepted = state.kvkkConsent
    )

    when (val result = authRepository.submitCourierApplication(request, dlFront, dlBack, p1)) {
        is Success -> {
            // Clears every key in the store, not only draft fields, once the repository reports
            // success.
            applicationPreferences.preferences.edit().clear().apply()
            _uiState.update { it.copy(isSubmitting = false, submitError = null, submitted = true) }
        }
        is ErrorResult -> {
            _uiState.update { it.copy(isSubmitting = false, submitError = result.message) }
        }
        is Loading -> Unit
    }
}
