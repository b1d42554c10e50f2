package ru.melrivio.di;

import Gf.b_2;

import Tf.P_2;

import ru.melrivio.data.api.ElsatorAdsApi;
import ru.melrivio.domain.interactor.GetApiBaseUrl;
import ru.melrivio.domain.interactor.GetUserAgent;
import ru.melrivio.domain.interceptor.UserAgentInterceptor;

import tf.w_2;

/**
 * Networking dependencies; the API, client and interceptors are all exposed from here.
 */
public interface NetworkModule extends Module {

    P_2 getRetrofit();

    w_2 getOkHttpClient();

    b_2 getLoggingInterceptor();

    UserAgentInterceptor getUserAgentInterceptor();

    GetUserAgent getUserAgent();

    GetApiBaseUrl getApiBaseUrl();

    ElsatorAdsApi getElsatorAdsApi();

}
