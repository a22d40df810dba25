package provider

import app.result.Result
import com.fentazo.sadecekurye.core.domain.model.Comment
import com.fentazo.sadecekurye.core.domain.model.Post
import com.fentazo.sadecekurye.core.domain.model.WazePinType

/** The couriers' social feed and map pins (app.repository.SocialRepository). */
interface NearbyOrderSource {
    suspend fun getFeed(cursor: String?, limit: Int = 20): Result<List<Post>>

    /** The newest page of the feed. */
    suspend fun fetchFeed(): Result<List<Post>> = getFeed(null)

    suspend fun createPost(content: String, imageUrls: List<String>): Result<Post>

    suspend fun createWazePin(type: WazePinType, lat: Double, lng: Double, content: String): Result<Post>

    suspend fun getWazePins(lat: Double, lng: Double, radiusKm: Double = 10.0): Result<List<Post>>

    /** Success(true) when the post is liked afterwards. */
    suspend fun toggleLike(postId: String): Result<Boolean>

    suspend fun getComments(postId: String): Result<List<Comment>>

    suspend fun addComment(postId: String, content: String): Result<Comment>
}
