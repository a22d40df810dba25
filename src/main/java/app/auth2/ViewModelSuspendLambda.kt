/*
 * Runs one of twenty-one suspend bodies, chosen by an integer case, against a stored receiver and
 * argument that each body casts to the types it needs. Most view-model cases follow one path: set
 * a busy flag on the view model's state flow, await a repository call, then map the Result.
 * Success sets a done flag, ErrorResult clears the busy flag and stores the message, and Loading
 * leaves state unchanged. The other cases pass work to database connection blocks, the image
 * loader, migrations, a store writer, a message actor loop, Compose state production, list
 * scrolling, tracking shutdown or network image fetching. A receiver or argument of the wrong type
 * only fails when invoke runs, with a ClassCastException.
 */
package app.auth2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import com.fentazo.sadecekurye.feature.social.presentation.CreatePostViewModel
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.fentazo.sadecekurye.push.DeviceTokenSync
import app.actor.MessageActor
import app.chat.session.ChatScreenState
import app.connection.ConnectionAction
import app.dbblock.ConnectionBlock
import app.dbblock.TransactionBlock
import app.decode.DataOrigin
import app.feed.coroutines.FeedState
import app.image.ImageLoaderImpl
import app.image.request.ImageLoadRequest
import app.migration.DataMigrations
import app.network.FetchResponse
import app.network.NetworkImageFetcher
import app.profile.CourierComplianceState
import app.repository.AuthRepositoryImpl
import app.repository.CourierOnboardingRepository as CourierOnboardingRepositoryImpl
import app.repository.OrderRepositoryImpl
import app.repository.SocialRepository as SocialRepositoryImpl
import app.result.ErrorResult
import app.result.Loading
import app.result.Result
import app.result.Success
import app.social.createpost.CreatePostState
import app.source.FetchedSource
import app.state.DatabaseCore
import app.state.DatabaseOperation
import app.store.DataWriter
import app.store.MigrationApi
import app.store.StoreWriteScope
import app.store.StoredData
import app.util.PhoneFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Suspend block shared by several callers. [caseIndex] selects the body to run;
 * [receiver] and [argument] are the values that body works on.
 */
class ViewModelSuspendLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    // For cases 11, 13 and the last one the block's own parameter is the value worked on.
    override suspend fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Each branch returns what its body returns: Unit from the state updates, or a real value
        // from the database, image, transform and fetch cases.
        0 -> loginWithEmail()
        1 -> loginWithPhone()
        2 -> registerUser()
        3 -> runInTransaction()
        4 -> runWithConnection()
        5 -> executeImageRequest()
        6 -> uploadDeviceToken()
        7 -> loadFeed()
        8 -> acceptOrder()
        9 -> submitCompliance()
        10 -> logout()
        11 -> runMigrations(p1 as MigrationApi)
        12 -> invokeTransform()
        13 -> writeData(p1 as StoreWriteScope)
        14 -> consumeMessages()
        15 -> produceState()
        16 -> scrollToLatest()
        17 -> sendChatMessage()
        18 -> submitPost()
        // Every index not matched above, including negative numbers and numbers over 19, reaches
        // the else branch and is treated as a fetch response.
        19 -> stopTracking()
        else -> fetchSource(p1 as FetchResponse)
    }

    /**
     * The loading flag is set and any old error is cleared before the suspending call, so the
     * screen shows progress while login is in flight; the argument is passed to login as a single
     * String.
     */
    private suspend fun loginWithEmail(): Any? {
        val vm = receiver as LoginViewModel
        val flow = vm.uiState
        flow.update { it.copy(isLoading = true, errorMessage = null) }
        val res = (vm.authRepository as AuthRepositoryImpl).login(argument as String)
        return handleLogin(flow, res)
    }

    /**
     * The argument here is a whole LoginState rather than a String; the later argument.password
     * works because the earlier cast smart-casts argument. Success sets otpSent, not isLoggedIn.
     */
    private suspend fun loginWithPhone(): Any? {
        val vm = receiver as LoginViewModel
        val flow = vm.uiState
        flow.update { it.copy(isLoading = true, errorMessage = null) }
        val s = (argument as LoginState).email.trim().toString()
        val b1 = argument.password
        val res = (vm.authRepository as AuthRepositoryImpl).requestOtp(s, b1)
        return handleLoginPhone(flow, res)
    }

    private suspend fun registerUser(): Any? {
        val vm = receiver as RegisterViewModel
        val flow = vm.uiState
        val state = argument as RegisterState
        flow.update { it.copy(isLoading = true, errorMessage = null) }
        // A null from PhoneFormatter.format falls back to the phone exactly as typed. Username,
        // full name and email are trimmed below, while password and vehicle plate are passed
        // unchanged.
        val phone = PhoneFormatter.format(state.phone) ?: state.phone
        val res = (vm.authRepository as AuthRepositoryImpl).registerCourier(
            state.username.trim(),
            state.password,
            state.fullName.trim(),
            phone,
            state.vehiclePlate,
            state.email.trim(),
        )
        return handleRegister(flow, res)
    }

    private suspend fun runInTransaction(): Any? {
        val database = receiver as DatabaseCore
        // True when the database is not open, or is open but not already inside a transaction;
        // only an open database already in a transaction yields false.
        val needsTransaction = !database.isOpen() || !database.inTransaction()
        val operation = argument as DatabaseOperation
        return database.useConnection(false, TransactionBlock(needsTransaction, database, null, operation))
    }

    private suspend fun runWithConnection(): Any? {
        val database = receiver as DatabaseCore
        val action = argument as ConnectionAction
        return database.useConnection(false, ConnectionBlock(database, null, action, 1))
    }

    private suspend fun executeImageRequest(): Any? {
        val imageLoader = receiver as ImageLoaderImpl
        return imageLoader.execute(argument as ImageLoadRequest, 1)
    }

    /**
     * Sends the String argument through the activity's deviceTokenSync and returns Unit whatever
     * the upload does.
     */
    private suspend fun uploadDeviceToken(): Any? {
        val sync: DeviceTokenSync = (receiver as MainActivity).deviceTokenSync
        sync.uploadToken(argument as String)
        return Unit
    }

    private suspend fun loadFeed(): Any? {
        val vm = receiver as FeedViewModel
        val flow = vm.uiState
        flow.update { it.copy(isLoading = true) }
        // The cursor comes from the FeedState snapshot passed as argument, not from the flow's
        // current value, so a stale snapshot can request an older page.
        val res = vm.socialRepository.getFeed((argument as FeedState).nextCursor)
        return when (res) {
            is Success -> {
                // Null data is treated as an empty page.
                val newPosts = (res.data as List<Post>?) ?: emptyList()
                // New posts are appended to the existing list. The cursor moves to the last new
                // post's id, and an empty page keeps the old cursor. hasMore is true only for a
                // page of at least 20 posts: 20 gives true, 19 gives false.
                flow.update { state ->
                    state.copy(
                        posts = state.posts + newPosts,
                        isLoading = false,
                        nextCursor = newPosts.lastOrNull()?.id ?: state.nextCursor,
                        hasMore = newPosts.size >= 20,
                    )
                }
            }
            is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
            is Loading -> Unit
        }
    }

    /**
     * On success the accepted order is removed from the list by id and the selection is cleared.
     * On error the list is kept and only the flag and message change.
     */
    private suspend fun acceptOrder(): Any? {
        val orderId = argument as String
        val vm = receiver as MapViewModel
        val flow = vm.uiState
        flow.update { it.copy(isAccepting = true) }
        val res = (vm.orderRepository as OrderRepositoryImpl).acceptOrder(orderId)
        return when (res) {
            is Success -> flow.update { state ->
                state.copy(
                    orders = state.orders.filter { it.id != orderId },
                    selectedOrder = null,
                    isAccepting = false,
                )
            }
            is ErrorResult -> flow.update { it.copy(isAccepting = false, errorMessage = res.message) }
            is Loading -> Unit
        }
    }

    private suspend fun submitCompliance(): Any? {
        // Each document kind is looked up in the map; a kind with no entry is passed to
        // saveDocuments as null.
        val documents = (argument as CourierComplianceState).documentUrls
        val vm = receiver as CourierComplianceViewModel
        val flow = vm.uiState
        flow.update { it.copy(errorMessage = null, isSubmitting = true) }
        val res = (vm.onboardingRepository as CourierOnboardingRepositoryImpl).saveDocuments(
            documents[CourierDocumentKind.NationalIdFront],
            documents[CourierDocumentKind.NationalIdBack],
            documents[CourierDocumentKind.DriverLicense],
            documents[CourierDocumentKind.Insurance],
            documents[CourierDocumentKind.Psychometric],
        )
        return when (res) {
            is Success -> {
                flow.update { it.copy(isSubmitting = false, isSubmitted = true) }
                // refresh is launched in viewModelScope rather than awaited, so this body returns
                // before the refresh finishes.
                vm.viewModelScope.launch { vm.refresh() }
                Unit
            }
            is ErrorResult -> flow.update { it.copy(errorMessage = res.message, isSubmitting = false) }
            is Loading -> Unit
        }
    }

    private suspend fun logout(): Any? {
        val vm = receiver as ProfileViewModel
        val flow = vm.uiState
        flow.update { it.copy(isLoading = true, errorMessage = null) }
        val res = (vm.authRepository as AuthRepositoryImpl).logout()
        return when (res) {
            is Success -> {
                // isLoading is cleared before the argument callback runs, and the callback
                // receives the logout result's data.
                flow.update { it.copy(isLoading = false) }
                (argument as (Any?) -> Any?).invoke(res.data)
                Unit
            }
            is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
            is Loading -> Unit
        }
    }

    private suspend fun runMigrations(api: MigrationApi): Any? {
        // The argument list and the MigrationApi given to invoke are handed to DataMigrations
        // unchanged.
        DataMigrations.runMigrations(argument as List<*>, api)
        return Unit
    }

    private suspend fun invokeTransform(): Any? {
        // The receiver is itself a suspend function; it is applied to the stored value and its
        // result is returned as this block's result.
        val transform = receiver as suspend (Any?) -> Any?
        return transform((argument as StoredData).value)
    }

    private suspend fun writeData(scope: StoreWriteScope): Any? {
        // The argument DataWriter writes into the scope given to invoke.
        DataWriter.write(argument as DataWriter, scope)
        return Unit
    }

    private suspend fun consumeMessages(): Any? {
        val actor = argument as MessageActor
        // Throws IllegalStateException unless at least one message is pending.
        check(actor.remainingMessages.counter.get() > 0)
        // Each pass checks that the actor's scope is still active, then suspends until one message
        // arrives and consumes it. The loop ends when the decremented counter reaches zero, so a
        // count of 3 consumes three messages. Increments made elsewhere during the loop keep it
        // running, because the atomic value is read again after each decrement.
        do {
            actor.scope.coroutineContext.ensureActive()
            actor.consumeMessage(actor.messageQueue.receive())
        } while (actor.remainingMessages.counter.decrementAndGet() != 0)
        return Unit
    }

    private suspend fun produceState(): Any? {
        val flow = receiver as Flow<Any?>
        val producer = argument as ProduceStateScope<Any?>
        // collect suspends until the flow completes, writing each emitted value into the
        // produce-state scope, so this body runs for as long as the producer is collected.
        flow.collect { producer.value = it }
        return Unit
    }

    private suspend fun scrollToLatest(): Any? {
        val state = argument as State<ChatScreenState>
        // The emptiness check is needed because lastIndex of an empty list is -1. With 5 messages
        // the list scrolls to index 4.
        if (state.value.messages.isNotEmpty()) {
            (receiver as LazyListState).animateScrollToItem(state.value.messages.lastIndex)
        }
        return Unit
    }

    private suspend fun sendChatMessage(): Any? {
        val vm = receiver as ChatViewModel
        val res = vm.chatRepository.sendMessage(
            vm.chatId,
            vm.senderId,
            vm.senderName,
            vm.receiverId,
            vm.receiverName,
            argument as String,
        )
        return when (res) {
            is Success -> {
                // A mutable copy is built from the current state so the sent message can be
                // appended before the state is replaced.
                val messages = vm.uiState.value.messages.toMutableList()
                val sent = res.data as ChatMessage
                // Only append when the message is not already in the list
                if (messages.none { it.id == sent.id }) {
                    messages.add(sent)
                }
                // Success replaces the state with the updated list, an empty input, isSending
                // false and no error.
                vm.uiState.value = vm.uiState.value.copy(
                    messages = messages,
                    input = "",
                    isSending = false,
                    errorMessage = null,
                )
            }
            is ErrorResult -> {
                vm.uiState.value = vm.uiState.value.copy(isSending = false, errorMessage = res.message)
            }
            is Loading -> Unit
        }
    }

    private suspend fun submitPost(): Any? {
        val state = argument as CreatePostState
        val vm = receiver as CreatePostViewModel
        val flow = vm.uiState
        flow.update { it.copy(isLoading = true, errorMessage = null) }
        // The comma-separated tags are trimmed and blanks are dropped, so " a, ,b" becomes [a, b];
        // an empty result is sent as null instead of an empty list.
        val tags = state.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val res = (vm.socialRepository as SocialRepositoryImpl).createPost(
            state.content,
            if (tags.isNotEmpty()) tags else null,
        )
        return when (res) {
            is Success -> flow.update { it.copy(isLoading = false, isPosted = true) }
            is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
            is Loading -> Unit
        }
    }

    private suspend fun stopTracking(): Any? {
        val scope = argument as CoroutineScope
        // The finally block cancels the argument scope even when stop throws, and the exception
        // still propagates afterwards.
        try {
            (receiver as TrackingViewModel).tracker.stop()
        } finally {
            scope.cancel()
        }
        return Unit
    }

    private suspend fun fetchSource(response: FetchResponse): Any? {
        val fetcher = argument as NetworkImageFetcher
        // A response without a body fails here with IllegalStateException before any decoding.
        val body = response.body ?: throw IllegalStateException("body == null")
        val source = NetworkImageFetcher.toImageSource(fetcher, body)
        // The mime type is worked out from the fetcher's url and the response's Content-Type
        // header, and the result is tagged with NETWORK as its origin.
        val mimeType = NetworkImageFetcher.getMimeType(fetcher.url, response.headers.contentType())
        return FetchedSource(source, mimeType, DataOrigin.NETWORK)
    }

    /**
     * The three handlers share one shape and differ only in the flag set on success: isLoggedIn
     * here, otpSent and isRegistered below. Each returns the Unit from update, or Unit for
     * Loading.
     */
    private fun handleLogin(flow: MutableStateFlow<LoginState>, res: Result<*>): Any? = when (res) {
        is Success -> flow.update { it.copy(isLoading = false, isLoggedIn = true) }
        is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
        is Loading -> Unit
    }

    private fun handleLoginPhone(flow: MutableStateFlow<LoginState>, res: Result<*>): Any? = when (res) {
        is Success -> flow.update { it.copy(isLoading = false, otpSent = true) }
        is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
        is Loading -> Unit
    }

    private fun handleRegister(flow: MutableStateFlow<RegisterState>, res: Result<*>): Any? = when (res) {
        is Success -> flow.update { it.copy(isLoading = false, isRegistered = true) }
        is ErrorResult -> flow.update { it.copy(isLoading = false, errorMessage = res.message) }
        is Loading -> Unit
    }
}
