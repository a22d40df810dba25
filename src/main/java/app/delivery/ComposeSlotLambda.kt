/*
 * Holds one composable body per kind and runs it when invoked with a slot argument, casting
 * captured and extra to the types that kind expects. Each branch reads the state it needs, builds
 * click handlers remembered against their inputs and passes them to a Material 3 or feed
 * component. The kind must match what captured, extra and first really hold, or a cast fails at
 * run time.
 */
package app.delivery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.auth2.FormOptions
import app.auth2.KuryeBasvuruState
import app.auth2.ProfileUpdateAction
import app.feed.coroutines.CommentsSheetContent
import app.feed.coroutines.FeedState
import app.feed.coroutines.PostActionCallback
import app.feed.coroutines.PostCard
import app.social.createpost.CreatePostState
import app.social.createpost.SubmitButtonContent
import auction.ui.ActionRunner
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import app.ui.components.BugunInfo
import app.ui.components.ErrorMode
import app.ui.components.ErrorState

/**
 * Compose content lambdas for several screens, selected by [kind]:
 * list error row, city dropdown, availability day chips, comments sheet, post card and the post submit button.
 */
class ComposeSlotLambda(
    private val kind: Int,
    private val captured: Any?,
    private val extra: Any?
) {
    /**
     * Casts to generic types such as (String) -> Unit or MutableState<Boolean> only check the raw
     * type, so a wrong type argument fails later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(first: Any?) {
        when (kind) {
            0 -> {
                val scope = first as LazyItemScope
                val info = captured as BugunInfo
                val viewModel = extra as A10GonderilerimViewModel
                // Keyed on the view model, the bound reference to yenile stays the same object
                // across recompositions, so ErrorState is not handed a new lambda each time.
                val noop = remember(viewModel) { viewModel::yenile }
                ErrorState(type = info, mode = ErrorMode.Satir, onRetry = noop)
            }
            1 -> {
                val scope = first as ColumnScope
                val list = FormOptions.iller
                val onCitySelected = captured as (String) -> Unit
                val cityExpanded = extra as MutableState<Boolean>
                for (city in list) {
                    // One handler per city, built again only when the callback or the city
                    // changes; cityExpanded is passed along but is not part of the key.
                    val noop = remember(onCitySelected, city) { MultiAction(onCitySelected, city, cityExpanded, 6) }
                    DropdownMenuItem(text = FieldLabelContent(city, 9), onClick = noop)
                }
            }
            2 -> {
                val day = first as String
                val viewModel = extra as KuryeBasvuruViewModel
                val state = captured as KuryeBasvuruState
                // The chip is selected only when gunMusaitligi contains exactly this day string.
                val selected = day in state.gunMusaitligi
                val noop = remember(viewModel, day) { ProfileUpdateAction(viewModel, day, 0) }
                FilterChip(selected = selected, onClick = noop, label = FieldLabelContent(day, 10))
            }
            // The FeedState is read from extra's State during composition, so a change to that
            // State recomposes the sheet; both callbacks are method references on captured as
            // FeedViewModel.
            3 -> CommentsSheetContent((extra as State<*>).value as FeedState, (captured as FeedViewModel)::onNewCommentChange,
                (captured as FeedViewModel)::postComment)
            4 -> {
                val scope = first as LazyItemScope
                val post = captured as Post
                val viewModel = extra as FeedViewModel
                // The two callbacks for a post use codes 0 and 1 and are remembered per view model
                // and post, so a post that is not equal to the previous one gets new callbacks.
                val noop = remember(viewModel, post) { PostActionCallback(viewModel, post, 0) }
                val onPostCommentClick = remember(viewModel, post) { PostActionCallback(viewModel, post, 1) }
                PostCard(post, noop, onPostCommentClick, null)
            }
            else -> {
                // Every kind other than 0 to 4 lands here.
                val scope = first as RowScope
                val viewModel = captured as CreatePostViewModel
                val state = extra as State<*>
                val noop = remember(viewModel) { ActionRunner(viewModel, 6) }
                // Enabled only when content has a non-whitespace character and no submit is
                // running; content "  ", or isSubmitting set to true, disables it.
                Button(onClick = noop, enabled = ((state.value as CreatePostState).content.isNotBlank()) &&
                    !(state.value as CreatePostState).isSubmitting, content = SubmitButtonContent(state))
            }
        }
    }
}
