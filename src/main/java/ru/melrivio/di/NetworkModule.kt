/*
 * Builds the HTTP stack for the ads API. getElsatorAdsApi creates the service from getRetrofit,
 * which takes the base URL from GetApiBaseUrl, a JSON converter from the shared Json and a client
 * from getOkHttpClient. The client chains the logging and user agent interceptors, plus Chucker
 * when IsDebug allows it. Each of these is constructed anew on every call.
 */
package ru.melrivio.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import ru.melrivio.BuildConfig
import ru.melrivio.data.api.ElsatorAdsApi
import ru.melrivio.domain.interactor.GetApiBaseUrl
import ru.melrivio.domain.interactor.GetApiBaseUrlImpl
import ru.melrivio.domain.interactor.GetUserAgent
import ru.melrivio.domain.interactor.GetUserAgentImpl
import ru.melrivio.domain.interactor.IsDebug
import ru.melrivio.domain.interceptor.UserAgentInterceptor
import ru.melrivio.domain.interceptor.UserAgentInterceptorImpl
import ru.melrivio.util.extension.Extensions

fun NetworkModule(): NetworkModule = object : NetworkModule {

    override fun getApiBaseUrl(): GetApiBaseUrl =
        GetApiBaseUrlImpl()

    override fun getElsatorAdsApi(): ElsatorAdsApi =
        getRetrofit().create(ElsatorAdsApi::class.java)

    override fun getLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().also {
            // Full request and response bodies are logged only in debug builds; otherwise nothing
            // is logged.
            it.level = when (BuildConfig.DEBUG) {
                true -> HttpLoggingInterceptor.Level.BODY
                else -> HttpLoggingInterceptor.Level.NONE
            }
        }

    // Each read builds a new client, so connection pools are not shared. A fresh retrofit is built
    // on every elsatorAdsApi read.
    override fun getOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)

            // Application interceptors run in the order they are added, so logging sees a request
            // before the user agent interceptor handles it.
            addInterceptor(getLoggingInterceptor())
            addInterceptor(getUserAgentInterceptor())
        }
            .addChuckerInterceptor()
            .build()

    private fun OkHttpClient.Builder.addChuckerInterceptor(): OkHttpClient.Builder {
        // Gated on IsDebug rather than BuildConfig.DEBUG, so the two flags can differ.
        val isDebuggable = Extensions.get<IsDebug>(IsDebug::class).exec()
        if (isDebuggable) {
            addInterceptor(ChuckerInterceptor.Builder(Extensions.get<Context>(Context::class)).build())
        }
        return this
    }

    override fun getRetrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl(getApiBaseUrl().exec())
            .addConverterFactory(Extensions.get<Json>(Json::class).asConverterFactory("application/json".toMediaType()))
            .client(getOkHttpClient())
            .build()

    override fun getUserAgent(): GetUserAgent =
        GetUserAgentImpl(context = Extensions.get<Context>(Context::class))

    override fun getUserAgentInterceptor(): UserAgentInterceptor =
        UserAgentInterceptorImpl(getUserAgent = getUserAgent())
}
