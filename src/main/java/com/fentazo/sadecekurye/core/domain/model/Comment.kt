/*
 * Holds one comment's author id and name, its text, and its creation time as a string.
 */
package com.fentazo.sadecekurye.core.domain.model

data class Comment(
    val id: String,
    val authorId: String,
    val authorName: String,
    val content: String,
    val createdAt: String
)
