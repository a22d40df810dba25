package app.ui.components

data class SKBosDurumIcerigi(
    val gorsel: EmptyStateIcon,
    val baslik: String,
    val aciklama: String?,
    val eylemBasligi: String?,
) {
    companion object {
        /**
         * Shared default content for the empty shipment list; each field can be overridden with
         * copy().
         */
        val EMPTY = SKBosDurumIcerigi(
            gorsel = EmptyStateIcon.Paket,
            baslik = "Henüz gönderi yok.",
            aciklama = "İlk gönderinizde kapıdan alıp aynı gün teslim ediyoruz.",
            eylemBasligi = "Gönderi oluştur",
        )

        /**
         * The same content under the English names screens pass: the description comes as
         * [hint], [body] or [message], the button label as [action] or [actionText].
         */
        operator fun invoke(
            icon: EmptyStateIcon,
            title: String,
            hint: String? = null,
            action: String? = null,
            body: String? = hint,
            message: String? = body,
            actionText: String? = action,
        ): SKBosDurumIcerigi = SKBosDurumIcerigi(icon, title, message, actionText)
    }
}
