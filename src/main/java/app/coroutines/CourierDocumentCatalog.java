/*
 * Holds the fixed display text for five courier document kinds in one static map from kind to a
 * (title, hint) pair. Each hint tells the courier what an acceptable upload looks like.
 */
package app.coroutines;

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * The map is typed as Object, so readers must cast it to a Map before use. Kotlin's mapOf keeps
 * insertion order, so iteration runs from the ID front to the psychometric report. A kind missing
 * from the map gets null from get.
 */
public abstract class CourierDocumentCatalog {
    // Document kind -> (title, hint) pair.
    public static final Object CourierDocuments = MapsKt.mapOf(new Pair[] {
            new Pair(CourierDocumentKind.NationalIdFront,
                    new Pair(
                            "TC Kimlik (Ön Yüz)",
                            "Net, kenarları kesilmemiş fotoğraf"
                    )
            ),
            new Pair(CourierDocumentKind.NationalIdBack,
                    new Pair(
                            "TC Kimlik (Arka Yüz)",
                            "Çip kısmı görünür şekilde"
                    )
            ),
            new Pair(CourierDocumentKind.DriverLicense,
                    new Pair(
                            "Sürücü Belgesi",
                            "Geçerli motor/araç sınıfı"
                    )
            ),
            new Pair(
                    CourierDocumentKind.Insurance,
                    new Pair(
                            "Trafik Sigortası",
                            "Güncel poliçe — en az 30 gün geçerli"
                    )
            ),
            new Pair(
                    CourierDocumentKind.Psychometric,
                    new Pair(
                            "Psikoteknik Belgesi (P1*)",
                            "Yetkili merkezden alınmış güncel rapor"
                    )
            )
    });
}
