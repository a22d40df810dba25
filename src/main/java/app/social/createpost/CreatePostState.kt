/*
 * Immutable snapshot of the post editor's text, submission progress and error.
 */
package app.social.createpost

data class CreatePostState(
    val content: String, val tags: String, val isSubmitting: Boolean,
    val isSuccess: Boolean, val errorMessage: String?
)
