package com.fentazo.sadecekurye

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.di2.ApplicationComponentImpl
import app.di2.OnboardingRole
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.FromStartTest

/** A courier registers, signs out and signs in from the home's "Giriş yap" with phone and one-time code. */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest : FromStartTest() {
    /** A courier registered with [phone] (the back end's courier account), back at the home as a returning courier. */
    private fun courierAtHome(phone: String): String {
        val userId = backend.userId(backend.issueToken("Courier", "Yeni Kurye", phone))!!
        returning(OnboardingRole.Courier)
        return userId
    }

    @Test
    // A phone-sized screen, so that the application status's buttons fit as on a device.
    @Config(qualifiers = "w411dp-h891dp")
    fun aNewCourierRegistersSignsOutAndSignsInAgainByCode() {
        returning(OnboardingRole.Courier)
        launch()
        // The sheet's "Kayıt ol": the form filled as typed, the phone with its spaces.
        compose.onNodeWithText("Giriş yap").performClick()
        until { shown("Kayıt ol") }
        compose.onNodeWithText("Kayıt ol").performClick()
        until { shown("Ad soyad") }
        mapOf("Ad soyad" to "Yeni Kurye", "T.C. Kimlik No" to "10000000146", "E-posta" to "yeni@example.com", "Telefon" to "0532 111 00 22",
            "Plaka" to "34ABC123", "Şifre" to "gizli1234", "Şifre (tekrar)" to "gizli1234")
            .forEach { (field, typed) -> compose.onNode(hasSetTextAction() and hasText(field)).performTextInput(typed) }
        compose.onNodeWithText("Kayıt Ol").performScrollTo().performClick()
        // Signed in and not approved: the application status with the documents to hand in; its "Çıkış yap" ends the session.
        until { shown("BELGELERİN") }
        compose.onNodeWithText("Çıkış yap").performClick()
        until { shown("Giriş yap") }
        assertNull(runBlocking { (app.generatedComponent() as ApplicationComponentImpl).tokenManager().loadToken() })

        // Signed in again by code with the same phone: the registered courier, at the application status.
        signInFromTheHome("+905321110022", "0532 111 00 22")
        until { shown("BELGELERİN") }
        compose.onNodeWithText("Devam et").assertExists()
        compose.onNodeWithText("Giriş yap").assertDoesNotExist()
        assertEquals(listOf("Courier"), synchronized(backend.lock) { backend.users.values.filter { it.phone == "+905321110022" }.map { it.role } })
    }

    @Test
    fun anApprovedCourierSignsInToTheCourierShell() {
        backend.approveCourier(courierAtHome("+905321110033"))
        launch()
        signInFromTheHome("+905321110033", "0532 111 00 33")
        // The approval is asked for once signed in; until it comes the application status shows.
        until { shown("Bugün henüz teslimatın yok.") }
        compose.onNodeWithText("Harita").assertExists()
        compose.onNodeWithText("BELGELERİN").assertDoesNotExist()
        compose.onNodeWithText("Giriş yap").assertDoesNotExist()
    }
}
