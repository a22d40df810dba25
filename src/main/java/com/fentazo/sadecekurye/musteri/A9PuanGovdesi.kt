/*
 * Serializable body with an integer score and an optional comment.
 */
package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

@Serializable
data class A9PuanGovdesi(
    val score: Int,
    val comment: String? = null
)
