package app.mapper

import com.fentazo.sadecekurye.core.data.remote.dto.SocialDtos
import com.fentazo.sadecekurye.core.domain.model.Post

/**
 * The mappers of DtoMappers.kt under the object name some callers use
 * (`DtoMappers.toPost(dto)`, `DtoMappers.run { dto.toUserProfile() }`).
 */
object DtoMappers {
    fun toPost(dto: SocialDtos.PostDto): Post = dto.toPost()
}
