package app.delivery

import com.fentazo.sadecekurye.musteri.A8KonumYayini
import com.microsoft.signalr.Action1
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

/**
 * The tracking hub's callbacks for one session (HubConnectCoroutine, case 0): the access token
 * asked for at connect time, and each LocationUpdated message handed to the session as a [GeoFix].
 */
class LocationUpdateHandler(private val session: HubSessionManager) : Supplier<Single<String>>, Action1<A8KonumYayini> {
    override fun get(): Single<String> = Single.just((session.tokenSource.invoke() as String?).orEmpty())

    override fun invoke(update: A8KonumYayini) {
        session.locationSource.invoke(GeoFix.from(update))
    }
}
