/*
 * Lists pin kinds, each with a display label and an icon.
 */
package com.fentazo.sadecekurye.core.domain.model

// ── Waze models ───────────────────────────────────────────────────────────────

enum class WazePinType(val label: String, val icon: String) {
    Polis("Polis", "🚔"),
    Kaza("Kaza", "💥"),
    YolCalismasi("Yol Çalışması", "🚧"),
    Tehlike("Tehlike", "⚠️"),
    Diger("Diğer", "📍");

    companion object {
        /**
         * Treats v as an ordinal, so out-of-range values like -1 or 5 give Diger.
         */
        fun fromValue(v: Int) = entries.getOrElse(v) { Diger }
    }
}
