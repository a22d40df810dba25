/*
 * Walks the phone-verification view model from typing a number to a verified sign-in against
 * CustomerFlowBackend. The test reads the issued one-time code from the back end through otpFor.
 * The flow moves from the Phone step to the Code step, then counts a wrong code before accepting
 * the right one. The second test shows that a number starting with 2 is refused before any
 * request, so no code exists for it.
 */
package com.fentazo.sadecekurye.musteri

import android.app.Application
import app.delivery.VerificationStep
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The phone step sends a code to the typed number; a wrong code is refused, the right one signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class A5TelefonViewModelTest {
    private val env = CustomerFlowBackend()

    @After
    fun stop() = env.stop()

    @Test
    fun wrongCodeIsRefusedThenTheRightCodeVerifies() {
        val model = A5TelefonViewModel(env.auth())

        model.telefonYaz("532 123 45 67")
        // Spaces are dropped: "532 123 45 67" becomes "5321234567".
        assertEquals("5321234567", model.uiState.value.phones)
        model.koduGonder()
        awaitUntil("code step") { model.uiState.value.step == VerificationStep.Code }
        assertEquals(60, model.uiState.value.remainingSeconds)
        // The back end keys codes by the ten typed digits with +90 in front.
        val code = env.backend.otpFor("+905321234567")
        assertNotNull(code)

        // Picks a wrong code that can never equal the real one, whatever it is.
        val wrong = if (code == "000000") "111111" else "000000"
        model.kodYaz(wrong)
        awaitUntil("wrong code refused") { model.uiState.value.codeError != null }
        assertEquals("Kod hatalı. Tekrar deneyin.", model.uiState.value.codeError)
        assertEquals(1, model.uiState.value.wrongAttempts)
        assertEquals("", model.uiState.value.code)
        assertFalse(model.uiState.value.verified)

        model.kodYaz(code!!)
        awaitUntil("verified") { model.uiState.value.verified }
        assertEquals(null, model.uiState.value.codeError)
        // Verifying stores a token in the shared token store.
        assertNotNull(env.tokens.getToken())
    }

    @Test
    fun numberNotStartingWithFiveSendsNothing() {
        val model = A5TelefonViewModel(env.auth())

        model.telefonYaz("212 123 45 67")
        model.koduGonder()
        assertTrue(model.uiState.value.phoneTouched)
        assertEquals(VerificationStep.Phone, model.uiState.value.step)
        // No code exists for the refused number, so nothing reached the back end.
        assertEquals(null, env.backend.otpFor("+902121234567"))
    }
}
