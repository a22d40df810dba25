/*
 * Retrofit endpoints for the social API, each a suspend call whose payload arrives wrapped in
 * ApiResult.
 */
package com.fentazo.sadecekurye.core.data.remote

import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.core.network.model.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sosyal uçlar (`api/social/`): Waze pin'leri, akış, gönderi, beğeni ve yorumlar.
 */
interface SocialApiService {

    /**
     * The radius defaults to 10.0 when the caller omits it; lat and lon are always sent.
     */
    @GET("api/social/posts/waze-pins")
    suspend fun getWazePins(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("radius") radius: Double = 10.0,
    ): ApiResult<List<SocialDtos.PostDto>>

    /**
     * Retrofit drops a null query parameter, so the first call sends only limit, which defaults to
     * 20.
     */
    @GET("api/social/posts/feed")
    suspend fun getFeed(
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int = 20,
    ): ApiResult<List<SocialDtos.PostDto>>

    @POST("api/social/posts")
    suspend fun createPost(@Body body: SocialDtos.CreatePostBody): ApiResult<SocialDtos.PostDto>

    /**
     * A bodyless POST on the post's like path; the Boolean is whatever the server returns.
     */
    @POST("api/social/posts/{id}/like")
    suspend fun toggleLike(@Path("id") id: String): ApiResult<Boolean>

    @GET("api/social/posts/{id}/comments")
    suspend fun getComments(@Path("id") postId: String): ApiResult<List<SocialDtos.CommentDto>>

    /**
     * Same path as getComments: GET lists the comments, while POST adds one from the body.
     */
    @POST("api/social/posts/{id}/comments")
    suspend fun addComment(
        @Path("id") postId: String,
        @Body body: SocialDtos.AddCommentBody,
    ): ApiResult<SocialDtos.CommentDto>
}
