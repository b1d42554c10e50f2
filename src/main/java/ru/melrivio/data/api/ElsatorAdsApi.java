package ru.melrivio.data.api;

import retrofit.Response;

import http.Body;
import http.GET;
import http.POST;
import http.Query;
import http.Url;

import coroutines.Continuation;

import ru.melrivio.data.api.model.request.ElsatorAdRequest;
import ru.melrivio.data.entity.ElsatorAds;

import okhttp.ResponseBody;

public interface ElsatorAdsApi {
    /**
     * Posts the request body to the relative path v2/ad.
     */
    @POST("v2/ad")
    Object getAds(@Body ElsatorAdRequest elsatorAdRequest, Continuation<? super Response<ElsatorAds>> continuation);

    /**
     * Full URL taken from the argument, so the base URL is bypassed.
     */
    @GET
    Object goTo(@Url String str, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Event URL given in full; a null sequence number is passed through to the query parameter
     * unchanged.
     */
    @GET
    Object sendAdEvent(@Url String str, @Query("ad_seq_number") Integer num, Continuation<? super Response<ResponseBody>> continuation);
}
