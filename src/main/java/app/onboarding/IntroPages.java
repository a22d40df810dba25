/*
 * Holds two fixed page lists that the static initializer builds once: three customer pages and
 * four courier pages, each with ids counting from 0 in list order.
 */
package app.onboarding;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class IntroPages {
    public static final List<IntroPage> customerPages;
    public static final List<IntroPage> courierPages;

    static {
        IntroVisual paket;
        IntroVisual kazanc;
        IntroVisual rota;
        // The inline assignments capture the three visuals while the customer list is built, so
        // the courier list below can reuse them; this statement must therefore stay first.
        customerPages = CollectionsKt.listOf(new IntroPage(0, "Kapıdan alır, doğrudan teslim ederiz.", "Aktarma yok, şube yok. Paketiniz tek kuryede kalır.", paket = IntroVisual.Paket), new IntroPage(1, "Fiyatı baştan görürsünüz.", "Mesafe, bekleme, gece tarifesi — kırılımı açık. Sürpriz yok.", kazanc = IntroVisual.Kazanc), new IntroPage(2, "Kuryenizi haritada canlı izleyin.", "Yola çıktığı andan kapınıza gelene kadar.", rota = IntroVisual.Rota));
        // Courier pages reuse the visuals in a different order, with the rota visual on both the
        // first and the last page.
        courierPages = CollectionsKt.listOf(new IntroPage(0, "Kendi saatinde çalış.", "Vardiya yok, minimum iş yok. İstediğin saatte çevrimiçi ol.", rota), new IntroPage(1, "Boş dönme.", "Yol üstündeki paketler sana gelir. Rotanı bozmaz.", paket), new IntroPage(2, "Kazancını net görürsün.", "Yakıt düşülmüş, elinde kalan tutar. Gün boyu güncel.", kazanc), new IntroPage(3, "Belgelerini biz takip ederiz.", "SRC, ruhsat, sigorta — süresi dolmadan haber veririz.", rota));
    }
}
