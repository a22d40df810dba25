/*
 * Implements NearbyOrderSource on top of SocialApiService, covering the feed, posts, map pins,
 * likes and comments. Every override follows the same path. It makes one API call, then returns
 * Success with the converted value only when the response is successful and its value is non-null.
 * Otherwise it returns ErrorResult with the server error or a fixed fallback text plus the status
 * code. Thrown exceptions are logged and turned into ErrorResult with the exception's message.
 * Posts and pins both go through DtoMappers.toPost, so pins reach callers as Post objects.
 * Comments are built inline from five DTO fields. The class keeps no state beyond the api, so the
 * calls are independent.
 */
package app.repository

import app.mapper.DtoMappers
import logging.Logger as PoolHolder
import provider.NearbyOrderSource
import app.result.ErrorResult
import app.result.Result
import app.result.Success
import com.fentazo.sadecekurye.core.data.remote.SocialApiService
import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.core.domain.model.Comment
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.core.domain.model.WazePinType

class SocialRepository(private val api: SocialApiService) : NearbyOrderSource {

    // -------------------------------------------------------------------------
    // Akış
    // -------------------------------------------------------------------------

    override suspend fun getFeed(cursor: String?, limit: Int): Result<List<Post>> =
        try {
            // The cursor and limit pass straight through, and how paging works is left to the
            // service.
            val res = api.getFeed(cursor, limit)
            if (res.success && res.value != null) Success(res.value.map { DtoMappers.toPost(it) })
            else ErrorResult(res.error ?: "Akış yüklenemedi", res.statusCode)
        } catch (e: Exception) {
            // Logging happens before the ErrorResult is built, and the exception object itself is
            // not handed to log().
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    // -------------------------------------------------------------------------
    // Gönderi oluşturma
    // -------------------------------------------------------------------------

    override suspend fun createPost(content: String, imageUrls: List<String>): Result<Post> =
        try {
            // An ordinary post leaves the two middle body fields null. An empty imageUrls list is
            // sent as is.
            val res = api.createPost(
                SocialDtos.CreatePostBody(content, null, null, imageUrls)
            )
            if (res.success && res.value != null) Success(DtoMappers.toPost(res.value))
            else ErrorResult(res.error ?: "Gönderi oluşturulamadı", res.statusCode)
        } catch (e: Exception) {
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    // -------------------------------------------------------------------------
    // Waze harita pinleri
    // -------------------------------------------------------------------------

    override suspend fun createWazePin(
        type: WazePinType,
        lat: Double,
        lng: Double,
        content: String
    ): Result<Post> =
        try {
            // The pin type travels as type.ordinal, so the number sent depends on the declaration
            // order of WazePinType. Reordering or inserting constants changes what the server
            // receives for existing types.
            val res = api.createPost(
                SocialDtos.CreatePostBody.wazePin(type.ordinal, lat, lng, content)
            )
            if (res.success && res.value != null) Success(DtoMappers.toPost(res.value))
            else ErrorResult(res.error ?: "Pin oluşturulamadı", res.statusCode)
        } catch (e: Exception) {
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    override suspend fun getWazePins(lat: Double, lng: Double, radiusKm: Double): Result<List<Post>> =
        try {
            // The radius is in kilometres and forwarded unchanged. Each returned item is mapped
            // exactly like a feed entry.
            val res = api.getWazePins(lat, lng, radiusKm)
            if (res.success && res.value != null) Success(res.value.map { DtoMappers.toPost(it) })
            else ErrorResult(res.error ?: "Waze pinleri yüklenemedi", res.statusCode)
        } catch (e: Exception) {
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    // -------------------------------------------------------------------------
    // Beğeni
    // -------------------------------------------------------------------------

    override suspend fun toggleLike(postId: String): Result<Boolean> =
        try {
            val res = api.toggleLike(postId)
            // The server's Boolean is returned as is. A successful response with a null value
            // counts as failure, not as false.
            if (res.success && res.value != null) Success(res.value)
            else ErrorResult(res.error ?: "Beğeni işlemi başarısız", res.statusCode)
        } catch (e: Exception) {
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    // -------------------------------------------------------------------------
    // Yorumlar
    // -------------------------------------------------------------------------

    override suspend fun getComments(postId: String): Result<List<Comment>> =
        try {
            val res = api.getComments(postId)
            if (res.success && res.value != null)
                // Comment is built by position, so the argument order must match Comment's
                // constructor.
                Success(res.value.map { Comment(it.id, it.authorId, it.authorName, it.content, it.createdAt) })
            else ErrorResult(res.error ?: "Yorumlar yüklenemedi", res.statusCode)
        } catch (e: Exception) {
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }

    override suspend fun addComment(postId: String, content: String): Result<Comment> =
        try {
            // Only the content goes in the body, while postId is a separate argument to the
            // service.
            val res = api.addComment(postId, SocialDtos.AddCommentBody(content))
            if (res.success && res.value != null)
                // This uses the same field mapping as getComments, applied to a single DTO, and
                // both places must change together.
                Success(res.value.let { Comment(it.id, it.authorId, it.authorName, it.content, it.createdAt) })
            else ErrorResult(res.error ?: "Yorum eklenemedi", res.statusCode)
        } catch (e: Exception) {
            // Any Exception from the call or the mapping ends here, including one thrown while
            // building the Comment.
            PoolHolder.log()
            ErrorResult(e.localizedMessage ?: "Bağlantı hatası")
        }
}
