/*
 * Declares the order endpoints as suspend functions for Retrofit. Each takes an id or order number
 * that is placed into the URL path, and rating and cancelling also send a request body. Each
 * resumes its continuation with an ApiResult wrapping the response DTO, and lookup by id and
 * rating share one response type.
 */
package app.delivery;

import com.fentazo.sadecekurye.core.network.model.ApiResult;
import com.fentazo.sadecekurye.musteri.A7DurumDto;
import com.fentazo.sadecekurye.musteri.A7IptalGovdesi;
import com.fentazo.sadecekurye.musteri.A8AnonimSiparisDto;
import com.fentazo.sadecekurye.musteri.A8TakipDto;
import com.fentazo.sadecekurye.musteri.A9PuanGovdesi;
import com.fentazo.sadecekurye.musteri.A9SiparisDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OrderApi {

    @GET("api/orders/{id}")
    Object getOrderById(@Path("id") String id, kotlin.coroutines.Continuation<? super ApiResult<A9SiparisDto>> continuation);

    @POST("api/orders/{id}/rate")
    Object rateOrder(@Path("id") String id, @Body A9PuanGovdesi body, kotlin.coroutines.Continuation<? super ApiResult<A9SiparisDto>> continuation);

    /**
     * Looks up an order by its number rather than its id, under the track path.
     */
    @GET("api/orders/track/{no}")
    Object getAnonymousOrderByNo(@Path("no") String no, kotlin.coroutines.Continuation<? super ApiResult<A8AnonimSiparisDto>> continuation);

    @GET("api/tracking/order/{no}")
    Object getTrackingByOrderNo(@Path("no") String no, kotlin.coroutines.Continuation<? super ApiResult<A8TakipDto>> continuation);

    @POST("api/orders/{id}/cancel")
    Object cancelOrder(@Path("id") String id, @Body A7IptalGovdesi body, kotlin.coroutines.Continuation<? super ApiResult<A7DurumDto>> continuation);
}
