/*
 * Before each request goes on down the chain, passes the request's host name to the pinned trust
 * manager, so that host is set on the manager before the connection is made.
 */
package ru.telvolin.analytics.sdk

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class HostTrustInterceptor(
    trustManager: PinnedTrustManager,
) : Interceptor {

    private val trustChecker = trustManager
    override fun intercept(chain: Interceptor.Chain): Response {
        val inputChain = chain as RealInterceptorChain

        val hostName = inputChain.request().url.host
        trustChecker.setServerHostname(hostName)

        return inputChain.proceed(inputChain.request())
    }
}
