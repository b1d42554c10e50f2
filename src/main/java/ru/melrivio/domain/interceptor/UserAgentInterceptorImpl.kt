/*
 * Sets the User-Agent header of every request passing through this OkHttp interceptor to the value
 * from GetUserAgent, then sends the rebuilt request on down the chain.
 */
package ru.melrivio.domain.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import ru.melrivio.domain.interactor.GetUserAgent

internal class UserAgentInterceptorImpl(
    private val getUserAgent: GetUserAgent
) : UserAgentInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response = with(chain as RealInterceptorChain) {
        request().newBuilder()
            .header("User-Agent", getUserAgent.exec())
            .build()
            .let { proceed(it) }
    }
}
