/*
 * Renders the feed and create-post screens with the Compose test rule and drives them by clicks
 * and typed text. The screens call the back-end replacement through view models and a real social
 * repository. Each test waits on the semantics tree or on view-model state, and afterwards reads
 * the server through the same API to check what was stored. Work that resumes on the main looper
 * is pumped by calling ShadowLooper.idleMainLooper inside waitUntil conditions.
 */
package com.fentazo.sadecekurye.feature.feed

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.di2.BackendUrl
import app.feed.RouteLayout
import app.repository.SocialRepository
import app.result.ErrorResult
import app.social.createpost.CloseableScreen
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.backend.Backend
import testsupport.BackendApis

/** The feed and create-post screens, driven by clicks and typed text against the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedScreenTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(compose)

    private val backend = Backend()
    /**
     * The client is built on first use and signed in as a courier, so every post and comment is
     * made as that user.
     */
    private val api: SocialApiService by lazy {
        BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir")).create(SocialApiService::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Polls the semantics tree for up to 10 s until some node shows exactly this text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCommentWrittenInTheSheetAppearsUnderItsPost() {
        // The post is created through the API before the screen opens, so the feed's first load
        // already contains it.
        val id = runBlocking { api.createPost(SocialDtos.CreatePostBody(textContent = "Yol kapalı")).value!!.id }
        val vm = FeedViewModel(SocialRepository(api))
        compose.setContent { RouteLayout({}, {}, true, {}, vm) }
        waitForText("Yol kapalı")

        // With a single post there is one comment button, which onNodeWithContentDescription needs
        // because it fails on multiple matches.
        compose.onNodeWithContentDescription("Yorum").performClick()
        waitForText("Henüz yorum yok")
        compose.onNodeWithTag("comment_input").performTextInput("Teşekkürler")
        compose.onNodeWithContentDescription("Gönder").performClick()
        // Running the main looper inside the condition lets the posting coroutine resume; without
        // it the comments list would never fill.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); vm.state.value.comments.isNotEmpty() }
        // The input is cleared, so the one text left is the comment's row in the sheet.
        compose.onNodeWithText("Teşekkürler").assertExists()

        val stored = runBlocking { api.getComments(id).value!! }
        assertEquals(listOf("Teşekkürler"), stored.map { it.content })
        assertEquals("", vm.state.value.newCommentText)
        // The post's comment count is raised locally as well, without reloading the feed.
        assertEquals(1, vm.state.value.posts.single().commentCount)
    }

    @Test
    fun tappingTheHeartLikesAndASecondTapTakesTheLikeBack() {
        runBlocking { api.createPost(SocialDtos.CreatePostBody(textContent = "Beğen beni")) }
        val vm = FeedViewModel(SocialRepository(api))
        compose.setContent { RouteLayout({}, {}, true, {}, vm) }
        waitForText("Beğen beni")
        // Builds the tag of the like counter from the post's id, which is only known once the feed
        // has loaded.
        val likes = "likes_${vm.state.value.posts.single().id}"

        compose.onNodeWithContentDescription("Beğen").performClick()
        // Waits on the server's count first, so the counter is checked only after the like was
        // stored.
        compose.waitUntil(10_000) { runBlocking { api.getFeed().value!!.single().likeCount } == 1 }
        compose.onNodeWithTag(likes).assertTextEquals("1")

        compose.onNodeWithContentDescription("Beğen").performClick()
        compose.waitUntil(10_000) { runBlocking { api.getFeed().value!!.single().likeCount } == 0 }
        compose.onNodeWithTag(likes).assertTextEquals("0")
    }

    @Test
    fun aPostWrittenFromTheFeedShowsFirstWhenTheFeedIsBack() {
        runBlocking { api.createPost(SocialDtos.CreatePostBody(textContent = "Eski gönderi")) }
        val feed = FeedViewModel(SocialRepository(api))
        val create = CreatePostViewModel(SocialRepository(api))
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, startDestination = "feed") {
                // The second callback opens the create screen and the fourth pops back, so only
                // these two lambdas take part in navigation.
                composable("feed") { RouteLayout({}, { nav.navigate("create_post") }, true, { nav.popBackStack() }, feed) }
                composable("create_post") { CloseableScreen({ nav.popBackStack() }, create) }
            }
        }
        waitForText("Eski gönderi")

        // On the feed, "Paylaş" is the content description of the button that opens the create
        // screen.
        compose.onNodeWithContentDescription("Paylaş").performClick()
        waitForText("Gönderi Oluştur")
        // The first text-input node is taken as the post content field.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Yeni gönderi")
        // On the create screen, "Paylaş" is the button's visible text, hence the text lookup here.
        compose.onNodeWithText("Paylaş").performClick()

        // Publishing pops back to the feed, which must reload and hold both posts.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); feed.state.value.posts.size == 2 }
        waitForText("Yeni gönderi")
        // The newer post is listed first.
        assertEquals(listOf("Yeni gönderi", "Eski gönderi"), feed.state.value.posts.map { it.textContent })
    }

    @Test
    fun sharingAPostClosesTheScreenWithThePostStored() {
        // Counts calls to the close callback; exactly one is expected after sharing.
        var closed = 0
        val vm = CreatePostViewModel(SocialRepository(api))
        compose.setContent { CloseableScreen({ closed++ }, vm) }

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Köprü trafiği")
        compose.onNodeWithText("Paylaş").performClick()
        // The condition alone does not run the main looper, where the publish resumes.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); closed == 1 }

        val feed = runBlocking { api.getFeed().value!! }
        assertEquals(listOf("Köprü trafiği"), feed.map { it.textContent })
    }

    @Test
    fun aFailedLoadShowsItsErrorInASnackbarAndThenClearsIt() {
        val repo = SocialRepository(api)
        // The back end is stopped before anything loads, so the feed request fails.
        backend.shutdown()
        // The expected message is taken from the repository's own failure rather than written out,
        // so the test does not depend on its wording.
        val message = (runBlocking { repo.fetchFeed() } as ErrorResult).message
        val vm = FeedViewModel(repo)
        compose.setContent { RouteLayout({}, {}, true, {}, vm) }

        waitForText(message)
        // The wait is longer because the snackbar must be shown and dismissed before the view
        // model clears the error.
        compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(); vm.state.value.errorMessage == null }
        // After the failure the feed shows its empty state.
        compose.onNodeWithText("Henüz gönderi yok").assertExists()
    }

    @Test
    fun aPostLongerThan500CharactersIsNotTakenAndBlankTextCannotBeShared() {
        val vm = CreatePostViewModel(SocialRepository(api))
        compose.setContent { CloseableScreen({}, vm) }
        // With no content the share button starts disabled.
        compose.onNodeWithText("Paylaş").assertIsNotEnabled()

        // A 501-character input is dropped entirely rather than cut to 500, so the content stays
        // empty.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("a".repeat(501))
        assertEquals("", vm.state.value.content)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("a".repeat(460))
        // The counter shows the length against the 500 limit.
        compose.onNodeWithText("460/500").assertExists()
        compose.onNodeWithText("Paylaş").assertIsEnabled()
    }

    @Test
    fun scrollingToTheEndOfTheFirstPageLoadsTheNextOne() {
        // Twenty-five posts make a full first page of 20 and a second page of 5.
        runBlocking { repeat(25) { api.createPost(SocialDtos.CreatePostBody(textContent = "Gönderi $it")) } }
        val vm = FeedViewModel(SocialRepository(api))
        compose.setContent { RouteLayout({}, {}, true, {}, vm) }
        // Post 24 is the newest and therefore the first one shown.
        waitForText("Gönderi 24")
        assertEquals(20, vm.state.value.posts.size)

        // Scrolling to index 19, the last item of the first page, is what triggers loading the
        // next page.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(19)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); vm.state.value.posts.size == 25 }
        // After all 25 posts are loaded, hasMore turns false, so paging stops.
        assertEquals(false, vm.state.value.hasMore)
    }
}
