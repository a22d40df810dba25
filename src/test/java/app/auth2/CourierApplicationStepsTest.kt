/*
 * Checks KuryeBasvuruViewModel's step validation and field handling by calling its methods
 * directly and reading uiState, with no composition. Each test gets its view model from
 * viewModel(), which first clears the form's shared preferences so that no saved draft changes the
 * starting step. The tests cover the motorcycle licence checks on steps 2 and 3, the NFC flag
 * being cleared by a changed identity number, and the email domain helper.
 */
package app.auth2

import android.app.Application
import android.net.Uri
import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The application form's steps: each one goes on only when its own fields are valid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourierApplicationStepsTest {

    private val backend = Backend()

    @After
    fun tearDown() {
        // The backend URL property is removed after each test so that no stale value remains for
        // the next one.
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    private fun viewModel(): KuryeBasvuruViewModel {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, unlike apply(), so the view model built next reads an
        // empty store.
        app.getSharedPreferences("sadecekurye.kurye_basvuru", 0).edit().clear().commit()
        val apis = BackendApis(backend, null)
        return KuryeBasvuruViewModel(AuthRepositoryImpl(apis.create(AuthApiService::class.java), apis.tokens), app)
    }

    @Test
    fun aMotorcycleNeedsALicenceClassAndBothLicencePhotos() {
        val vm = viewModel()
        // Starting on step 2 with a valid identity number leaves the licence class as the missing
        // field, since choosing it later moves the form on to step 3.
        vm.updateState { it.copy(step = 2, tcKimlikNo = "10000000146") }
        vm.onVehicleTypeChange(VehicleType.MOTOSIKLET)
        vm.nextStep()
        assertEquals(2, vm.uiState.value.step)
        assertEquals("Ehliyet sınıfı seçiniz.", vm.uiState.value.licenseClassError)

        vm.selectEhliyetSinifi(LicenseClass.A2)
        vm.nextStep()
        assertEquals(3, vm.uiState.value.step)

        // A P1 document satisfies step 3's own check, leaving the two licence photos missing, so
        // the step stays at 3 with both errors set.
        vm.updateState { it.copy(documentFile = Uri.parse("file:///p1.pdf")) }
        vm.nextStep()
        assertEquals(3, vm.uiState.value.step)
        assertEquals("Ehliyetin ön yüzü yükleyiniz.", vm.uiState.value.licenseFrontError)
        assertEquals("Ehliyetin arka yüzü yükleyiniz.", vm.uiState.value.licenseBackError)
    }

    @Test
    fun aChangedIdentityNumberMustBeReadOverNfcAgain() {
        val vm = viewModel()
        // The letter is dropped and the same 11 digits remain, so non-digit input is filtered out.
        vm.onTcKimlikChange("1000000014a6")
        assertEquals("10000000146", vm.uiState.value.tcKimlikNo)
        vm.onNfcVerified()
        // Setting the same number again keeps the NFC flag; only a different number clears it, as
        // the next change shows.
        vm.onTcKimlikChange("10000000146")
        assertEquals(true, vm.uiState.value.nfcVerified)
        vm.onTcKimlikChange("1000000014")
        assertFalse(vm.uiState.value.nfcVerified)
    }

    @Test
    fun anEmailDomainReplacesWhatFollowsTheAt() {
        val vm = viewModel()
        vm.onEmailChange("ali@gm")
        vm.insertEmailDomain("@gmail.com")
        assertEquals("ali@gmail.com", vm.uiState.value.email)
        assertNull(vm.uiState.value.emailError)
        // On step 1, previousStep stays at 1 instead of going below it.
        vm.previousStep()
        assertEquals(1, vm.uiState.value.step)
    }
}
