@file:JvmName("DpUtils")

package app.feed

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.coroutines.CommentsSheetContent
import app.feed.coroutines.FeedRefreshContent
import app.feed.coroutines.FeedScreenLambdas
import app.feed.coroutines.SnackbarHostContent
import app.feed.coroutines.draw
import app.feed.coroutines.drawRaw
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import kotlinx.coroutines.flow.update

/**
 * The `feed` route (AnimatedRouteContent): the feed screen with the view model Hilt keeps for the
 * entry when none is given. [onSignIn] is the route's shared-flag action (ClickHandler 17); nothing
 * on the feed calls it. [hideAds] leaves out the ad rows.
 */
@Composable
fun RouteLayout(
    onSignIn: () -> Unit,
    onCreatePost: () -> Unit,
    hideAds: Boolean,
    onBack: () -> Unit,
    viewModel: FeedViewModel?,
) {
    FeedContent(onSignIn, onCreatePost, hideAds, onBack, viewModel ?: hiltViewModel())
}

/**
 * The community feed: top bar with back, pull-to-refresh list of posts (like, comments), the next
 * page loading near the end, errors as a snackbar, the add button to write a post, and the
 * comments sheet of the open post.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedContent(
    onSignIn: () -> Unit,
    onCreatePost: () -> Unit,
    hideAds: Boolean,
    onBack: () -> Unit,
    viewModel: FeedViewModel,
) {
    val uiState = viewModel.state.collectAsState()
    val listState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }

    // With 20 posts the next page is asked for once item 17 or later is visible, only while more
    // pages exist and nothing is loading.
    val shouldLoadMore = remember(listState, uiState) {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= uiState.value.posts.size - 3 && uiState.value.hasMore && !uiState.value.isLoading
        }
    }
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) viewModel.loadMore()
    }

    // Coming back to the feed (after writing a post) shows the newest page; the first visit keeps
    // the load the view model starts itself.
    val revisit = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (revisit.value) viewModel.refresh() else revisit.value = true
    }

    // The error stays in state while the snackbar is up and is cleared when it goes.
    val errorMessage = uiState.value.errorMessage
    LaunchedEffect(errorMessage) {
        if (errorMessage == null) return@LaunchedEffect
        snackbarHostState.showSnackbar(errorMessage)
        viewModel.mutableState.update { it.copy(errorMessage = null) }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { FeedScreenLambdas.feedScreenLambda.draw() },
                navigationIcon = {
                    IconButton(onClick = onBack) { FeedScreenLambdas.backIconLambda.draw() }
                },
            )
        },
        snackbarHost = { drawRaw(SnackbarHostContent(snackbarHostState, 0)) },
        floatingActionButton = {
            FloatingActionButton(onClick = onCreatePost, modifier = Modifier.testTag("feed_create_post")) {
                FeedScreenLambdas.shareIconLambda.draw()
            }
        },
        content = { padding ->
            remember(listState, uiState, viewModel, hideAds) {
                FeedRefreshContent(listState, uiState, viewModel, hideAds)
            }.invoke(padding)
        },
    )

    if (uiState.value.activeCommentsPostId != null) {
        ModalBottomSheet(onDismissRequest = viewModel::closeComments) {
            CommentsSheetContent(uiState.value, viewModel::onNewCommentChange, viewModel::postComment)
        }
    }
}
