/*
 * Holds a single raw status string as a kotlinx-serializable data class.
 */
package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

@Serializable
data class A7DurumDto(val status: String)
