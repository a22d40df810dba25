/*
 * Enumerates courier document types, each paired with the fixed lowercase string returned by
 * getApiValue; getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.fentazo.sadecekurye.core.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CourierDocumentKind {
    NationalIdFront("national_id_front"),
    NationalIdBack("national_id_back"),
    DriverLicense("driver_license"),
    Insurance("insurance"),
    Psychometric("psychometric");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String apiValue;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private CourierDocumentKind(String apiValue) {
        this.apiValue = apiValue;
    }

    public final String getApiValue() {
        return apiValue;
    }
}
