package com.fentazo.sadecekurye

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di2.OnboardingRole
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.FromStartTest

/** A courier signs in from the home's "Giriş yap" with phone and one-time code. */
@RunWith(RobolectricTestRunner::class)
class SignInFromStartTest : FromStartTest() {
    /** A courier registered with [phone] (the back end's courier account), back at the home as a returning courier. */
    private fun courierAtHome(phone: String): String {
        val userId = backend.userId(backend.issueToken("Courier", "Yeni Kurye", phone))!!
        returning(OnboardingRole.Courier)
        return userId
    }

    @Test
    fun aNewCourierSignsInFromTheHomeAndSeesTheApplicationStatus() {
        courierAtHome("+905321110022")
        launch()
        signInFromTheHome("+905321110022", "0532 111 00 22")
        until { shown("BELGELERİN") }
        // Signed in and not approved: the application status with the documents to hand in.
        compose.onNodeWithText("BELGELERİN").assertExists()
        compose.onNodeWithText("Devam et").assertExists()
        compose.onNodeWithText("Giriş yap").assertDoesNotExist()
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
