/*
 * Enumerates leaderboard time ranges, each with an apiValue string sent to the server side and a
 * displayName label; getEntries returns a Kotlin EnumEntries list built once from values(), in the
 * order Week, Month, All.
 */
package com.fentazo.sadecekurye.core.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LeaderboardPeriod {
    Week("week", "Hafta"),
    Month("month", "Ay"),
    All("all", "Tüm Zamanlar");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String apiValue;

    private final String displayName;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private LeaderboardPeriod(String apiValue, String displayName) {
        this.apiValue = apiValue;
        this.displayName = displayName;
    }

    public final String getApiValue() {
        return apiValue;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
