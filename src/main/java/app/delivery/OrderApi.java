package app.delivery;

import com.fentazo.sadecekurye.core.network.model.ApiResult;
import com.fentazo.sadecekurye.musteri.A7DurumDto;
import com.fentazo.sadecekurye.musteri.A7IptalGovdesi;
import com.fentazo.sadecekurye.musteri.A8AnonimSiparisDto;
import com.fentazo.sadecekurye.musteri.A8TakipDto;
import com.fentazo.sadecekurye.musteri.A9PuanGovdesi;
import com.fentazo.sadecekurye.musteri.A9SiparisDto;

/**
 * Path placeholders {id} and {no} are bound by name to each parameter's annotation, so renaming
 * one side without the other breaks the request.
 */
public interface OrderApi {

    @ta.f_2("api/orders/{id}")
    Object getOrderById(@ta.s_2("id") String id, kotlin.coroutines.Continuation<? super ApiResult<A9SiparisDto>> continuation);

    @ta.o_2("api/orders/{id}/rate")
    Object rateOrder(@ta.s_2("id") String id, @ta.a_2 A9PuanGovdesi body, kotlin.coroutines.Continuation<? super ApiResult<A9SiparisDto>> continuation);

    /**
     * The anonymous order and the tracking record are both looked up by order number, under
     * different path prefixes.
     */
    @ta.f_2("api/orders/track/{no}")
    Object getAnonymousOrderByNo(@ta.s_2("no") String no, kotlin.coroutines.Continuation<? super ApiResult<A8AnonimSiparisDto>> continuation);

    @ta.f_2("api/tracking/order/{no}")
    Object getTrackingByOrderNo(@ta.s_2("no") String no, kotlin.coroutines.Continuation<? super ApiResult<A8TakipDto>> continuation);

    @ta.o_2("api/orders/{id}/cancel")
    Object cancelOrder(@ta.s_2("id") String id, @ta.a_2 A7IptalGovdesi body, kotlin.coroutines.Continuation<? super ApiResult<A7DurumDto>> continuation);
}
