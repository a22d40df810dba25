/*
 * Feeds URIs to DeepLinkParser.dispatchDeepLink and reads back the payload it publishes in
 * deepLinks. Because deepLinks keeps its last value, an unrecognised link shows up as the previous
 * payload staying in place.
 */
package app.ui

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkParserTest {

    /**
     * deepLinks is state held on the parser object, so what this returns can come from an earlier
     * call.
     */
    private fun open(link: String): String? {
        DeepLinkParser.dispatchDeepLink(Uri.parse(link))
        return DeepLinkParser.deepLinks.value
    }

    @Test
    fun appLinksBecomeTheirPayload() {
        assertEquals("bugun", open("sadecekurye://bugun"))
        assertEquals("takip:SK123", open("sadecekurye://takip/SK123"))
        // The uppercase https path TRACK maps to the same payload form, "takip:" plus the id, as
        // the app scheme.
        assertEquals("takip:SK9", open("https://delivery-service.example/TRACK/SK9"))
        assertEquals("gonder", open("https://delivery-service.example/gonderi"))
    }

    @Test
    fun unknownLinksKeepThePreviousPayload() {
        // A known link is set first, so any unknown link that follows can be seen to leave
        // "harita" in place.
        open("sadecekurye://harita")
        assertEquals("harita", open("https://delivery-service.example/hakkimizda"))
        assertEquals("harita", open("mailto:info@delivery-service.example"))
    }
}
