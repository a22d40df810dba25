/*
 * Serializable body passed to cancelOrder; reason defaults to null.
 */
package com.fentazo.sadecekurye.musteri

import kotlinx.serialization.Serializable

@Serializable
data class A7IptalGovdesi(val reason: String? = null)
