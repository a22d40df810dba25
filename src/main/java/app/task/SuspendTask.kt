/*
 * Runs one of five suspend bodies chosen by caseIndex, using five untyped slots (first to fifth)
 * filled by the constructors and cast back to concrete types in each branch. The bodies start or
 * reuse a widget session, drive a recomposer, compose content into a map view until cancelled,
 * upload a courier document while updating view-model state, or turn an HTTP response into a
 * decode source. The secondary constructors fix the slot order and case index for cases 0, 1 and
 * 4, and cases 2 and 3 are reached only through the primary constructor. Each branch trusts that
 * the slots hold the types it casts to, so a mismatched slot fails with a ClassCastException when
 * the task runs.
 */
package app.task

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.Recomposer
import app.cache.CacheSnapshot
import app.decode.BufferDecodeSource
import app.decode.DataOrigin
import app.io.readBuffer
import app.maps.MapContent
import app.maps.MapContentState
import app.maps.MapListeners
import app.maps.MapNodeApplier
import app.network.HttpRequestData
import app.network.HttpResponseData
import app.network.RemoteImageFetcher
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.session.Session
import app.session.SessionRegistry
import app.session.SessionScope
import app.source.SourceResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

/**
 * Suspend body shared by several coroutine call sites; [caseIndex] selects which one runs
 * and the captured values are read according to that case.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Keeps the arguments in their given order in slots first to fifth and selects case 0.
     */
    constructor(
        context: Context,
        widgetId: WidgetId,
        widget: Widget,
        options: Bundle,
        block: suspend (SessionRegistry, WidgetSession) -> Unit,
    ) : this(context, widgetId, widget, options, block, 0)

    /**
     * Reorders the arguments so that context lands in first and composition in second, which is
     * the layout runComposition reads.
     */
    constructor(
        composition: Composition,
        session: Session,
        context: Context,
        recomposer: Recomposer,
        scope: SessionScope,
    ) : this(context, composition, session, recomposer, scope, 1)

    /**
     * Leaves the first slot null and selects case 4; request is kept in fifth, but
     * fetchFromNetwork reads only slots second to fourth.
     */
    constructor(
        snapshotRef: Ref.ObjectRef<CacheSnapshot?>,
        fetcher: RemoteImageFetcher,
        cacheResponseRef: Ref.ObjectRef<HttpResponseData?>,
        request: HttpRequestData,
    ) : this(null, snapshotRef, fetcher, cacheResponseRef, request, 4)

    /**
     * The receiver is used only by cases 0 and 4, and any index outside 0 to 3 falls through to
     * the network fetch.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> runWidgetSession(receiver as SessionRegistry)
        1 -> runComposition()
        2 -> runMapComposition()
        3 -> uploadDocument()
        else -> fetchFromNetwork(receiver as HttpResponseData)
    }

    // Starts the widget session when none is running yet, then hands the registered session to the block.
    private suspend fun runWidgetSession(registry: SessionRegistry) {
        val context = first as Context
        val widgetId = second as WidgetId
        // Both the running check and the lookup use the key from widgetId.id, so if a session is
        // already running it is reused and the Widget and Bundle in slots three and four go
        // unused.
        if (!registry.isSessionRunning(context, widgetSessionKey(widgetId.id))) {
            registry.startSession(context, WidgetSession(third as Widget, widgetId, fourth as Bundle))
        }
        // Assumes that the registry entry under this key is a WidgetSession, either the one just
        // started or an earlier one.
        val session = registry.sessions[widgetSessionKey(widgetId.id)] as WidgetSession
        (fifth as suspend (SessionRegistry, WidgetSession) -> Unit)(registry, session)
    }

    // Runs the recomposer for the session's content; a failure is reported to the session and cancels the scope.
    private suspend fun runComposition() {
        val context = first as Context
        val session = third as Session
        // Cancellation is caught and ignored, so a normal shutdown is not reported to the session
        // as a composition error.
        try {
            (second as Composition).setContent(session.provideContent(context))
            (fourth as Recomposer).runRecomposeAndApplyChanges()
        } catch (e: CancellationException) {
        } catch (e: Throwable) {
            // Reports the error to the session first, then cancels the scope with the error as the
            // cause.
            session.onCompositionError(context, e)
            (fifth as SessionScope).cancel(CancellationException("Error in recomposition coroutine", e))
        }
    }

    // Waits for the map, composes the map content into it and keeps it alive until cancelled.
    private suspend fun runMapComposition(): Nothing {
        val mapView = first as MapView
        // Bridges the callback-based getMapAsync into a suspension that resumes once the map is
        // ready.
        val map = suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync { continuation.resume(it) }
        }
        val composition = Composition(
            MapNodeApplier(map, mapView, second as MapListeners),
            third as CompositionContext,
        )
        try {
            val mapState = fourth as MapContentState
            val content = fifth as @Composable () -> Unit
            composition.setContent { MapContent(mapState, content) }
            // awaitCancellation never returns normally, so leaving through the catch block is the
            // only way out and the function's type is Nothing.
            awaitCancellation()
        } catch (e: Throwable) {
            // Disposes the composition on cancellation or failure and then rethrows so the
            // exception still propagates.
            composition.dispose()
            throw e
        }
    }

    // Requests an upload target for the document, uploads the bytes and records the outcome in the UI state.
    private suspend fun uploadDocument() {
        val viewModel = first as CourierComplianceViewModel
        val kind = second as CourierDocumentKind
        val fileName = third as String
        val contentType = fourth as String
        val bytes = fifth as ByteArray
        val repository = viewModel.repository
        val state = viewModel.mutableState
        // Clears any earlier error and marks this kind as uploading before any repository call is
        // made.
        state.update {
            it.copy(errorMessage = null, uploadingKinds = it.uploadingKinds + (kind to true))
        }
        val targetResult = repository.requestUploadTarget(kind, fileName, contentType)
        // Any result other than Success stops the upload here, using the ErrorResult message when
        // there is one and otherwise a fixed fallback text.
        if (targetResult !is Success) {
            val message = (targetResult as? ErrorResult)?.message ?: "Upload URL al\u0131namad\u0131"
            state.update {
                it.copy(errorMessage = message, uploadingKinds = it.uploadingKinds + (kind to false))
            }
            return
        }
        val target = targetResult.data
        when (val upload = repository.uploadDocument(target, contentType, bytes)) {
            is Success -> state.update {
                // On success, this clears the uploading flag and stores the target's publicUrl
                // under the kind, leaving errorMessage as the first update set it.
                it.copy(
                    uploadingKinds = it.uploadingKinds + (kind to false),
                    uploadedUrls = it.uploadedUrls + (kind to target.publicUrl),
                )
            }
            is ErrorResult -> state.update {
                it.copy(errorMessage = upload.message, uploadingKinds = it.uploadingKinds + (kind to false))
            }
            is Loading -> {}
        }
    }

    // Serves the response from the disk cache when it could be written there, otherwise from the response body.
    private suspend fun fetchFromNetwork(response: HttpResponseData): SourceResult? {
        val snapshotRef = second as Ref.ObjectRef<CacheSnapshot?>
        val fetcher = third as RemoteImageFetcher
        val cacheResponseRef = fourth as Ref.ObjectRef<HttpResponseData?>
        // The earlier snapshot and cached response are passed in, and the returned snapshot
        // replaces the one held in the shared ref.
        snapshotRef.element = fetcher.writeToDiskCache(snapshotRef.element, cacheResponseRef.element, response)
        val snapshot = snapshotRef.element
        if (snapshot != null) {
            // Rereads the cached response so that the MIME type below comes from the cached
            // headers and not from the live response.
            cacheResponseRef.element = fetcher.readCacheResponse(snapshot)
            val source = fetcher.toDecodeSource(snapshotRef.element!!)
            return SourceResult(
                source,
                RemoteImageFetcher.getMimeType(fetcher.url, cacheResponseRef.element?.headers?.contentType()),
                DataOrigin.NETWORK,
            )
        }
        // This path is reached only when no snapshot exists, so the body must be read directly,
        // and a missing body throws.
        val body = response.body ?: throw IllegalStateException("body == null")
        val buffer = body.readBuffer()
        // An empty body gives a null result instead of a source, so a zero-byte response returns
        // null.
        if (buffer.size > 0L) {
            return SourceResult(
                BufferDecodeSource(buffer, fetcher.fileSystem(), null),
                RemoteImageFetcher.getMimeType(fetcher.url, response.headers.contentType()),
                DataOrigin.NETWORK,
            )
        }
        return null
    }
}
