package app.ui.components

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorMessageMapperTest {

    @Test
    fun connectivityThenStatusThenKeywords() {
        // Offline wins over any status the call returned.
        assertEquals(BugunInfo.AgYok, BugunInfo.from("Unauthorized", 401, false))
        assertEquals(BugunInfo.OturumBitti, BugunInfo.from(null, 403, true))
        assertEquals(BugunInfo.AgYok, BugunInfo.from("Gateway", 504, null))
        assertEquals(BugunInfo.SunucuHatasi, BugunInfo.from("  ", 500, true))
        // Turkish lower-casing turns "İ" into "i", so capitals match the keywords.
        assertEquals(BugunInfo.AgYok, BugunInfo.from("İNTERNET bağlantısı yok", null, null))
        // Service area is checked before the session words.
        assertEquals(BugunInfo.HizmetAlaniDisi, BugunInfo.from("Oturum: hizmet alanı dışında", 400, true))
        assertEquals(BugunInfo.KonumKapali, BugunInfo.from("Konum izni verilmedi", null, true))
    }

    @Test
    fun onlyPassingFailuresOfferARetry() {
        assertTrue(BugunInfo.AgYok.canRetry())
        assertTrue(BugunInfo.SunucuHatasi.canRetry())
        assertFalse(BugunInfo.OturumBitti.canRetry())
        assertFalse(BugunInfo.HizmetAlaniDisi.canRetry())
    }
}
