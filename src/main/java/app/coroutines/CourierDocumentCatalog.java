package app.coroutines;

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind;

import d8.k_2;

import e8.e0_2;

/**
 * Title and hint texts for the same five kinds the switch map lists. A new kind needs an entry
 * here and one there.
 */
public abstract class CourierDocumentCatalog {
    // Document kind -> (title, hint) pair.
    public static final Object CourierDocuments = e0_2.K(new k_2[] {
            new k_2(CourierDocumentKind.NationalIdFront,
                    new k_2(
                            "TC Kimlik (Ön Yüz)",
                            "Net, kenarları kesilmemiş fotoğraf"
                    )
            ),
            new k_2(CourierDocumentKind.NationalIdBack,
                    new k_2(
                            "TC Kimlik (Arka Yüz)",
                            "Çip kısmı görünür şekilde"
                    )
            ),
            new k_2(CourierDocumentKind.DriverLicense,
                    new k_2(
                            "Sürücü Belgesi",
                            "Geçerli motor/araç sınıfı"
                    )
            ),
            new k_2(
                    CourierDocumentKind.Insurance,
                    new k_2(
                            "Trafik Sigortası",
                            "Güncel poliçe — en az 30 gün geçerli"
                    )
            ),
            new k_2(
                    CourierDocumentKind.Psychometric,
                    new k_2(
                            "Psikoteknik Belgesi (P1*)",
                            "Yetkili merkezden alınmış güncel rapor"
                    )
            )
    });
}
