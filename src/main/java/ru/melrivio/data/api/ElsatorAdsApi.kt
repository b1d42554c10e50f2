/*
 * Retrofit service for the ad server: getAds posts a request against the configured base, while
 * goTo and sendAdEvent call absolute URLs. Each call suspends and returns the raw Response, so
 * status and body checks are left to callers such as getBodyResult.
 */
package ru.melrivio.data.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.melrivio.data.api.model.request.ElsatorAdRequest
import ru.melrivio.data.entity.ElsatorAds

interface ElsatorAdsApi {
    /**
     * Posts the request body to the relative path v2/ad.
     */
    @POST("v2/ad")
    suspend fun getAds(@Body elsatorAdRequest: ElsatorAdRequest): Response<ElsatorAds>

    /**
     * Full URL taken from the argument, so the base URL is bypassed.
     */
    @GET
    suspend fun goTo(@Url url: String): Response<ResponseBody>

    /**
     * Event URL given in full; a null sequence number is passed through to the query parameter
     * unchanged.
     */
    @GET
    suspend fun sendAdEvent(@Url url: String, @Query("ad_seq_number") adSeqNumber: Int?): Response<ResponseBody>
}
