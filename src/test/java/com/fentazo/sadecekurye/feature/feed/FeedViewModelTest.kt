/*
 * Calls the feed and create-post view models directly and checks both their state and what the
 * back-end replacement stored. Each test gets a new back end and a courier-signed client, set up
 * in setUp after the main dispatcher becomes unconfined. Because launches then run eagerly, state
 * can often be asserted right after a call returns. settled() waits out the loading and refreshing
 * flags when a load must finish first. Some tests write mutableState directly to point an action
 * at an id the server does not know.
 */
package com.fentazo.sadecekurye.feature.feed

import android.app.Application
import app.di2.BackendUrl
import app.feed.coroutines.FeedState
import app.feed.coroutines.toggleLike
import app.repository.SocialRepository
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import app.social.createpost.CreatePostState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** The feed and create-post view models against the back-end replacement. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedViewModelTest {

    private val backend = Backend()
    /**
     * Assigned in setUp, so it is ready before any test body runs.
     */
    private lateinit var api: SocialApiService

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        api = BackendApis(backend, backend.issueToken(role = "Courier", fullName = "Kurye Bir")).create(SocialApiService::class.java)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        System.clearProperty(BackendUrl.PROPERTY)
        runCatching { backend.shutdown() }
    }

    /**
     * Waits up to 10 s for a state that is neither loading nor refreshing; with no check given,
     * any such state is accepted.
     */
    private suspend fun FeedViewModel.settled(check: (FeedState) -> Boolean = { true }): FeedState =
        withTimeout(10_000) { state.first { !it.isLoading && !it.isRefreshing && check(it) } }

    /**
     * Creates a post straight through the API and returns its server id; runBlocking lets it run
     * inside or outside a coroutine.
     */
    private fun post(text: String) = runBlocking { api.createPost(SocialDtos.CreatePostBody(textContent = text)).value!!.id }

    @Test
    fun aPublishedPostShowsFirstInTheFeedWithItsTags() = runBlocking {
        post("Eski gönderi")
        val create = CreatePostViewModel(SocialRepository(api))
        create.publish(CreatePostState("  Köprüde trafik var  ", "trafik, ,köprü,", false, false, null))
        // isSuccess is read right after publish, so the request has finished by the time publish
        // returns.
        assertTrue(create.state.value.isSuccess)

        val feed = FeedViewModel(SocialRepository(api)).settled { it.posts.isNotEmpty() }
        assertEquals(listOf("Köprüde trafik var", "Eski gönderi"), feed.posts.map { it.textContent })
        assertEquals(listOf("trafik", "köprü"), feed.posts.first().tags)
    }

    @Test
    fun aBlankPostIsRefusedAndTheErrorShown() = runBlocking {
        val create = CreatePostViewModel(SocialRepository(api))
        // Whitespace-only content counts as blank and is refused with the message checked below.
        create.publish(CreatePostState("   ", "", false, false, null))
        assertFalse(create.state.value.isSuccess)
        assertEquals("Gönderi boş olamaz", create.state.value.errorMessage)
    }

    @Test
    fun aLikeCountsOnceAndASecondTapTakesItBack() = runBlocking {
        val id = post("Beğenilecek")
        val vm = FeedViewModel(SocialRepository(api))
        vm.settled { it.posts.isNotEmpty() }

        vm.toggleLike(id)
        // Both the local count and the server count are checked, so the like was shown and stored.
        assertEquals(1, vm.state.value.posts.single().likeCount)
        assertTrue(vm.state.value.posts.single().isLiked)
        assertEquals(1, api.getFeed().value!!.single().likeCount)

        // A second toggle on the same post removes the like, bringing both counts back to 0.
        vm.toggleLike(id)
        assertEquals(0, vm.state.value.posts.single().likeCount)
        assertFalse(vm.state.value.posts.single().isLiked)
        assertEquals(0, api.getFeed().value!!.single().likeCount)
    }

    @Test
    fun aFailedLikeIsUndone() = runBlocking {
        post("Gönderi")
        val vm = FeedViewModel(SocialRepository(api))
        vm.settled { it.posts.isNotEmpty() }
        // The server knows no such post, so the optimistic like is flipped back.
        vm.mutableState.value = vm.state.value.copy(posts = vm.state.value.posts.map { it.copy(id = "yok") })
        // The like is first applied locally, then undone when the server rejects the unknown id,
        // ending at 0 and not liked.
        vm.toggleLike("yok")
        assertEquals(0, vm.state.value.posts.single().likeCount)
        assertFalse(vm.state.value.posts.single().isLiked)
    }

    @Test
    fun theNextPageLoadsAfterTheCursorAndTheLastPageEndsPaging() = runBlocking {
        // Twenty-five posts give a first page of 20, newest first, and a second page of the
        // remaining 5.
        repeat(25) { post("Gönderi $it") }
        val vm = FeedViewModel(SocialRepository(api))
        val first = vm.settled { it.posts.isNotEmpty() }
        assertEquals(20, first.posts.size)
        assertTrue(first.hasMore)
        assertEquals("Gönderi 24", first.posts.first().textContent)

        vm.loadMore()
        val all = vm.settled { it.posts.size > 20 }
        // The combined list runs from 24 down to 0, so the second page started right after the
        // cursor with no post repeated or skipped.
        assertEquals((24 downTo 0).map { "Gönderi $it" }, all.posts.map { it.textContent })
        assertFalse(all.hasMore)
    }

    @Test
    fun blankCommentsAreNotSentAndAFailedOneKeepsItsText() = runBlocking {
        val id = post("Gönderi")
        val vm = FeedViewModel(SocialRepository(api))
        vm.settled { it.posts.isNotEmpty() }

        // Setting the active post id stands in for opening that post's comment sheet.
        vm.mutableState.value = vm.state.value.copy(activeCommentsPostId = id)
        vm.onNewCommentChange("   ")
        vm.postComment()
        // A whitespace-only comment is never sent, so the server still holds no comments.
        assertTrue(api.getComments(id).value!!.isEmpty())

        // The server no longer knows the post, so the comment fails and the text stays to resend.
        vm.mutableState.value = vm.state.value.copy(activeCommentsPostId = "yok")
        vm.onNewCommentChange("Merhaba")
        vm.postComment()
        val failed = withTimeout(10_000) { vm.state.first { it.commentError != null } }
        assertEquals("Merhaba", failed.newCommentText)
        // After the failure the sending flag is cleared and the typed text is kept.
        assertFalse(failed.isPostingComment)
    }
}
