package com.fentazo.sadecekurye

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.di2.OnboardingRole
import auth.nfc.ApduTransceiver
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.nfc.StandInIdCard
import testsupport.FromStartTest

/**
 * A new courier applies from the home's "Giriş yap" (kurye_basvuru), then signs in to the
 * application status (kurye_durum) and uploads a document (courier_compliance).
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the status page does not scroll, and its button sits below five document rows.
@Config(qualifiers = "w411dp-h891dp", shadows = [CourierApplicationFromStartTest.StandInCardOnTheReader::class])
class CourierApplicationFromStartTest : FromStartTest() {

    /** The phone's ISO-DEP link, answered by the stand-in identity card held to it. */
    @Implements(IsoDep::class)
    class StandInCardOnTheReader : ShadowIsoDep() {
        @Implementation
        override fun transceive(data: ByteArray): ByteArray = card.run { if (!connected) connect(); transceive(data) }

        companion object {
            var card = StandInIdCard()
        }
    }

    private fun click(text: String) {
        val node = compose.onAllNodesWithText(text).onFirst()
        // Only the form scrolls; the home, the sheets and the menus do not.
        runCatching { node.performScrollTo() }
        node.performClick()
        compose.waitForIdle()
    }

    /** Taps the field [label] (the cursor goes after what it holds, e.g. the phone's "+90 ") and types [text]. */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performScrollTo().performClick().performTextInput(text)

    /** Taps [card] (the first of that text), chooses the gallery in its sheet and answers the gallery with [photo]. */
    private fun pickPhoto(card: String, photo: File) {
        click(card)
        click("Galeriden Seç")
        val shadow = shadowOf(activity())
        val gallery = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        compose.waitForIdle()
        // The sheet closed when its source was chosen.
        compose.onNodeWithText("Galeriden Seç").assertDoesNotExist()
    }

    private fun photo(name: String, content: String) =
        File(app.cacheDir, name).apply { writeBytes(content.toByteArray()) }

    /** The stand-in card held to the phone's NFC reader once the sheet listens for cards. */
    private fun holdIdCardToThePhone() {
        val adapter = NfcAdapter.getDefaultAdapter(activity())
        until { shadowOf(adapter).isInReaderMode }
        // An ISO-DEP (IsoDep) tag, as a T.C. identity card shows itself to the phone.
        val tag = ReflectionHelpers.callStaticMethod<Tag>(
            Tag::class.java, "createMockTag",
            ClassParameter.from(ByteArray::class.java, byteArrayOf(1, 2, 3, 4)),
            ClassParameter.from(IntArray::class.java, intArrayOf(3)),
            ClassParameter.from(Array<Bundle>::class.java, arrayOf(Bundle())),
            ClassParameter.from(Long::class.javaPrimitiveType, 0L),
        )
        shadowOf(adapter).dispatchTagDiscovered(tag)
    }

    @Suppress("UNCHECKED_CAST")
    private fun applications() =
        backend.javaClass.getDeclaredField("applications").apply { isAccessible = true }.get(backend) as List<Map<String, Any?>>

    private fun download(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun aNewCourierAppliesFromTheHome() {
        // A phone with NFC switched on; the card it will read is the stand-in.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        StandInCardOnTheReader.card = StandInIdCard()
        returning(OnboardingRole.Courier)
        launch()
        shadowOf(NfcAdapter.getDefaultAdapter(activity())).setEnabled(true)
        until { shown("Kargo takibi") }
        click("Giriş yap")
        until { shown("Kayıt ol") }
        click("Kayıt ol")
        click("Kurye olarak başvur")
        until { shown("Kişisel Bilgiler") }

        // Step 1: who the courier is and how to reach them.
        type("Ad *", "Ayşe")
        type("Soyad *", "Kaya")
        type("Cep Telefonu", "532 123 45 67")
        type("E-posta *", "ayse")
        click("@gmail.com")
        click("Şehir *")
        click("İzmir")
        type("İlçe *", "Bornova")
        click("İleri")

        // Step 2: the identity, read from the card over NFC, and a motorcycle with its licence.
        until { shown("Kimlik & Araç Bilgileri") }
        type("T.C. Kimlik No *", "10000000146")
        click("TC Kimlik Kartını NFC ile Doğrula")
        holdIdCardToThePhone()
        until { shown("Kimlik kartın doğrulandı.") }
        click("Tamam")
        until { shown("✓ Kimlik Kartı Doğrulandı") }
        assertEquals(ApduTransceiver.SELECT_APPLET.toList(), StandInCardOnTheReader.card.received.single().toList())
        click("Motosiklet")
        click("Ehliyet Sınıfı *")
        click("A2")
        type("Alım Yılı", "2018")
        click("Pzt")
        click("İleri")

        // Step 3: both sides of the licence and the P1 certificate, from the gallery.
        until { shown("Belge Yükleme") }
        val front = photo("ehliyet_on.jpg", "ehliyet ön yüz")
        val back = photo("ehliyet_arka.jpg", "ehliyet arka yüz")
        val p1 = photo("p1_belgesi.jpg", "P1 belgesi")
        pickPhoto("Ön Yüz", front)
        pickPhoto("Arka Yüz", back)
        pickPhoto("Dosya seç veya sürükle", p1)
        until { shown("p1_belgesi.jpg") }
        click("İleri")

        // Step 4: the summary, the KVKK consent, and off it goes.
        until { shown("Ayşe Kaya") }
        compose.onNode(isToggleable()).performScrollTo().performClick()
        click("Başvuruyu Gönder")
        until { shown("Başvurun Alındı!") }

        val sent = applications().single()
        val expected = mapOf(
            "FirstName" to "Ayşe", "LastName" to "Kaya", "PhoneNumber" to "+905321234567", "Email" to "ayse@gmail.com",
            "City" to "İzmir", "District" to "Bornova", "TCKN" to "10000000146", "VehicleType" to "Motorcycle",
            "LicenseClass" to "A2", "LicenseYear" to "2018", "AvailableDays" to "Pzt", "NfcVerified" to "true", "KvkkAccepted" to "true",
        )
        assertEquals(expected, expected.keys.associateWith { sent[it] })
        val photos = (sent["documents"] as List<*>).map { download(it as String) }
        assertEquals(listOf(front, back, p1).map { it.readBytes().toList() }, photos.map { it.toList() })

        click("Tamam")
        until { shown("Kargo takibi") }
    }

    @Test
    fun theCourierSignsInToTheApplicationStatusAndUploadsADocument() {
        // The back end opens no account from an application: the courier's account is made as the back office would.
        backend.issueToken("Courier", "Ayşe Kaya", "+905321234568")
        returning(OnboardingRole.Courier)
        launch()
        until { shown("Kargo takibi") }
        signInFromTheHome("+905321234568", "0532 123 45 68")

        // kurye_durum: nothing handed in yet, every document still to upload.
        until { shown("BELGELERİN") }
        compose.onNodeWithText("TC Kimlik (Ön Yüz)").assertExists()
        compose.onNodeWithText("Yetkili merkezden alınmış güncel rapor").assertExists()
        click("Devam et")

        // courier_compliance: the identity card's front from the gallery fills its slot.
        until { shown("Sisteme Kayıt (BUKOM)") && shown("Onboarding: Belge yüklenmedi") }
        compose.onNodeWithText("Yüklendi").assertDoesNotExist()
        val idFront = photo("kimlik_on.jpg", "kimlik ön yüz")
        pickPhoto("Yükle", idFront)
        until { shown("Yüklendi") }
        compose.onNodeWithText("Değiştir").assertExists()
        assertEquals(4, compose.onAllNodesWithText("Yükle").fetchSemanticsNodes().size)
    }
}
