/*
 * Runs the multi-step application form through one state flow that holds every field, error and
 * the submitted flag. Screens change that state through updateState and the change handlers.
 * submit checks it with the companion validateForm and launches submitApplication only when no
 * error is found. On creation a saved draft is read back into the state, and every later state is
 * written to the draft store until a submitted state stops the saving. readUploadFile reads a
 * picked content Uri into an in-memory UploadFile for the upload fields.
 */
package com.fentazo.sadecekurye.feature.auth.presentation

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.isValidTckn
import app.auth2.ApplicationErrors
import app.auth2.ApplicationPreferences
import app.auth2.submitApplication
import app.auth2.DraftPreferences
import app.auth2.KuryeBasvuruState
import app.auth2.LicenseClass
import app.auth2.VehicleType
import com.fentazo.sadecekurye.core.domain.model.UploadFile
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.AuthRepository

/**
 * Hilt supplies the repository and the application Context; the Context backs both preference
 * stores and the ContentResolver reads.
 */
@HiltViewModel
class KuryeBasvuruViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    @ApplicationContext private val appContext: Context
) : ViewModel() {

    /**
     * Internal rather than private, so other code in the module can read and replace the form
     * state; screens get the read-only uiState view.
     */
    internal val _uiState = MutableStateFlow(KuryeBasvuruState())
    private val draftStore = DraftPreferences(appContext)
    internal val applicationPreferences = ApplicationPreferences(appContext)

    init {
        // Taslak varsa yükle
        draftStore.preferences.let { prefs ->
            if (prefs.getBoolean("var", false)) {
                // Caps the restored step. A draft saved at step 5 reopens at step 3, and a saved
                // step of 2 comes back as 2.
                val restoredStep = prefs.getInt("step", 1)
                // Geri yüklenen adım en fazla 3 olur
                val cappedStep = if (restoredStep > 3) 3 else restoredStep
                _uiState.update {
                    it.copy(
                        step          = cappedStep,
                        firstName     = prefs.getString("ad",          "") ?: "",
                        lastName      = prefs.getString("soyad",       "") ?: "",
                        phone         = prefs.getString("telefon",     "") ?: "",
                        email         = prefs.getString("email",       "") ?: "",
                        city          = prefs.getString("sehir",       "") ?: "",
                        district      = prefs.getString("ilce",        "") ?: "",
                        tcKimlikNo    = prefs.getString("tckn",        "") ?: "",
                        vehicleType   = VehicleType.entries.firstOrNull { v ->
                            v.label == prefs.getString("arac", null)
                        },
                        licenseClass  = prefs.getString("ehliyet", null)
                            ?.let { lc -> LicenseClass.entries.firstOrNull { lc2 -> lc2.label == lc } },
                        licenseYear   = prefs.getString("ehliyetYili", "") ?: "",
                        dailyAvailability = prefs.getStringSet("musaitlik", emptySet())?.toList() ?: emptyList(),
                        nfcVerified   = prefs.getBoolean("nfc",  false),
                        kvkkConsent   = prefs.getBoolean("kvkk", false)
                    )
                }
            }
        }
        // A StateFlow gives the collector its current value first, and after that only states that
        // differ from the last. So the restored draft is saved again at once, then each change is
        // written until viewModelScope is cancelled.
        viewModelScope.launch {
            _uiState.collect { saveDraft() }
        }
    }

    /** Form alanları değiştiğinde taslağı kaydeden merkezi save fonksiyonu */
    private fun saveDraft() {
        // Reads the newest value rather than the emitted one, so a burst of updates still writes
        // the latest form.
        val s = _uiState.value
        // A sent application leaves no draft behind (submitApplication has cleared it).
        if (s.submitted) return
        // Upload files and error texts are not passed here and init does not read them back, so
        // after a restore the files have to be picked again.
        draftStore.save(DraftPreferences.DraftData(
            step            = s.step,
            firstName       = s.firstName,
            lastName        = s.lastName,
            phone           = s.phone,
            email           = s.email,
            city            = s.city,
            district        = s.district,
            tcKimlikNo      = s.tcKimlikNo,
            vehicleType     = s.vehicleType?.label,
            licenseClass    = s.licenseClass?.label,
            licenseYear     = s.licenseYear,
            dailyAvailability = s.dailyAvailability,
            nfcCompleted    = s.nfcVerified,
            kvkkAccepted    = s.kvkkConsent
        ))
    }
    val uiState = _uiState.asStateFlow()

    /**
     * Runs the transform atomically on the current state; each resulting change also reaches the
     * draft through the collector in init.
     */
    fun updateState(transform: (KuryeBasvuruState) -> KuryeBasvuruState) {
        _uiState.update(transform)
    }

    /** Bicycles need no licence, so choosing one sets the class to YOK. */
    fun onVehicleTypeChange(vehicle: VehicleType) {
        // Picking any other vehicle keeps the licence class already chosen, including a YOK left
        // over from an earlier bicycle choice, which validateForm then rejects for a motor
        // vehicle.
        _uiState.update {
            it.copy(
                vehicleType = vehicle,
                vehicleTypeError = null,
                licenseClass = if (vehicle == VehicleType.BISIKLET) LicenseClass.YOK else it.licenseClass
            )
        }
    }

    fun onAvailabilityToggle(day: String) {
        _uiState.update {
            // Adds the day if it is absent, otherwise removes it. With ["A"], toggling "B" gives
            // ["A", "B"], and toggling "A" then gives ["B"].
            it.copy(dailyAvailability = if (day in it.dailyAvailability) it.dailyAvailability - day else it.dailyAvailability + day)
        }
    }

    /** Shows every field error; sends the application only when the form has none. */
    fun submit() {
        val errors = validateForm(_uiState.value)
        // Every error field is overwritten, so fields that now pass have their old message
        // replaced by null.
        _uiState.update {
            it.copy(
                firstNameError = errors.firstName, lastNameError = errors.lastName,
                phoneError = errors.phone, emailError = errors.email,
                cityError = errors.city, districtError = errors.district,
                tcKimlikNoError = errors.tcKimlikNo,
                vehicleTypeError = errors.vehicleType, licenseClassError = errors.licenseClass,
                licenseFrontError = errors.licenseFront, licenseBackError = errors.licenseBack,
                documentFileError = errors.documentFile, kvkkApprovedError = errors.kvkkConsent
            )
        }
        if (errors.hasErrors) return
        // Sending runs asynchronously in viewModelScope; its outcome reaches the screen only
        // through later state changes.
        viewModelScope.launch { submitApplication() }
    }

    /**
     * Completes the e-mail with the chosen domain (the part before any @ is kept) and checks the
     * e-mail field again.
     */
    fun validateForm(domain: String) {
        _uiState.update {
            val completed = it.copy(email = it.email.substringBefore('@') + "@" + domain)
            completed.copy(emailError = validateForm(completed).email)
        }
    }

    /**
     * Returns null when uri is null, when the provider gives no stream, or when any read step
     * throws, since runCatching turns exceptions into null.
     */
    fun readUploadFile(uri: Uri?, fileName: String?): UploadFile? {
        val safeUri = uri ?: return null
        return runCatching {
            val resolver = appContext.contentResolver
            // A provider that reports no type gets the generic binary MIME type.
            val mime = resolver.getType(safeUri) ?: "application/octet-stream"
            val bytes = resolver.openInputStream(safeUri)?.use { input ->
                val out = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, input.available()))
                input.copyTo(out)
                out.toByteArray()
            } ?: return null
            // A name from the caller wins. Next comes the provider's display name or the Uri's
            // last path segment, and "upload.bin" is used last.
            val resolvedName = fileName ?: queryDisplayName(safeUri) ?: "upload.bin"
            UploadFile(
                bytes = bytes,
                fileName = resolvedName,
                contentType = mime
            )
        }.getOrNull()
    }

    private fun queryDisplayName(uri: Uri): String? {
        val resolver = appContext.contentResolver
        // Falls back to the last path segment when the query returns no cursor, the cursor is
        // empty, it has no DISPLAY_NAME column, or the stored name is null.
        return resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIdx >= 0 && cursor.moveToFirst()) cursor.getString(nameIdx) else null
        } ?: uri.lastPathSegment
    }

    companion object {
        /**
         * Pure and static, so it can check any state without an instance; a null entry in the
         * result means that field passed.
         */
        fun validateForm(state: KuryeBasvuruState): ApplicationErrors {
            val emailRegex = Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")
            // A missing vehicle asks for no licence data, since the vehicle error already covers
            // it. A bicycle never needs a licence class or licence photos.
            val needsLicense = state.vehicleType != null && state.vehicleType != VehicleType.BISIKLET
            return ApplicationErrors(
                firstName = if (state.firstName.trim().isEmpty()) "Ad zorunludur." else null,
                lastName = if (state.lastName.trim().isEmpty()) "Soyad zorunludur." else null,
                phone = if (!Pattern.compile("^(\\+90|0)?5\\d{9}$").matcher(state.phone.trim().replace(" ", "").replace("-", "")).matches()) "Geçerli bir Türkiye cep numarası giriniz." else null,
                email = if (!emailRegex.matcher(state.email).matches()) "Geçerli bir e-posta adresi giriniz." else null,
                city = if (state.city.isBlank()) "Şehir seçiniz." else null,
                district = if (state.district.trim().isEmpty()) "İlçe giriniz." else null,
                tcKimlikNo = if (!state.tcKimlikNo.isValidTckn()) "Geçerli bir T.C. kimlik numarası giriniz." else null,
                vehicleType = if (state.vehicleType == null) "Araç tipi seçiniz." else null,
                licenseClass = if (needsLicense && (state.licenseClass == null || state.licenseClass == LicenseClass.YOK)) "Ehliyet sınıfı seçiniz." else null,
                licenseFront = if (needsLicense && state.licenseFront == null) "Ehliyetin ön yüzü yükleyiniz." else null,
                licenseBack = if (needsLicense && state.licenseBack == null) "Ehliyetin arka yüzü yükleyiniz." else null,
                documentFile = if (state.documentFile == null) "P1 belgesi yükleyiniz." else null,
                kvkkConsent = if (!state.kvkkConsent) "KVKK aydınlatma metnini onaylamanız gerekiyor." else null
            )
        }
    }
}
