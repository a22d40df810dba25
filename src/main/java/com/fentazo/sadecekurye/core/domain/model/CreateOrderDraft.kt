package com.fentazo.sadecekurye.core.domain.model

/**
 * Sipariş oluşturma taslağı. Alım ve teslim adresleri ile konumlarının yanı sıra iletişim
 * bilgilerini, paket açıklamasını, notu, teslim penceresini, sigorta bayrağını ve kapı-içi
 * rehber (bina/kat/daire/kapı kodu + yön tarifi) alanlarını taşır.
 */
data class CreateOrderDraft(
    val pickupAddress: String,
    val pickupLat: Double,
    val pickupLon: Double,
    val pickupContactName: String? = null,
    val pickupContactPhone: String? = null,
    val dropoffAddress: String,
    val dropoffLat: Double,
    val dropoffLon: Double,
    val dropoffContactName: String? = null,
    val dropoffContactPhone: String? = null,
    val packageDescription: String? = null,
    val notes: String? = null,
    val isInsured: Boolean = false,
    val deliveryWindow: String = "Express",
    val pickupBuilding: String? = null,
    val pickupFloor: String? = null,
    val pickupApartment: String? = null,
    val pickupDoorCode: String? = null,
    val pickupDirections: String? = null,
    val dropoffBuilding: String? = null,
    val dropoffFloor: String? = null,
    val dropoffApartment: String? = null,
    val dropoffDoorCode: String? = null,
    val dropoffDirections: String? = null
)
