/*
 * Declares networking pieces: a Retrofit instance, an OkHttpClient, logging and user-agent
 * interceptors, user-agent and base-URL lookups, and the ElsatorAdsApi service. How they are wired
 * together belongs to the implementation.
 */
package ru.melrivio.di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import ru.melrivio.data.api.ElsatorAdsApi;
import ru.melrivio.domain.interactor.GetApiBaseUrl;
import ru.melrivio.domain.interactor.GetUserAgent;
import ru.melrivio.domain.interceptor.UserAgentInterceptor;


public interface NetworkModule extends Module {

    Retrofit getRetrofit();

    OkHttpClient getOkHttpClient();

    HttpLoggingInterceptor getLoggingInterceptor();

    UserAgentInterceptor getUserAgentInterceptor();

    GetUserAgent getUserAgent();

    GetApiBaseUrl getApiBaseUrl();

    ElsatorAdsApi getElsatorAdsApi();

}
