/*
 * OkHttp interceptor contract whose intercept declares no checked IOException, so implementations
 * cannot throw one.
 */
package ru.melrivio.domain.interceptor;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface UserAgentInterceptor extends Interceptor {

    @Override
    Response intercept(final Interceptor.Chain chain);

}
