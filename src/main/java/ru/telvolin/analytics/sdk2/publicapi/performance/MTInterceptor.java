package ru.telvolin.analytics.sdk2.publicapi.performance;

import network.HttpInterceptor;
import network.HttpResponse;

/**
 * HTTP interceptor used for performance monitoring.
 */
public interface MTInterceptor extends HttpInterceptor {

    /**
     * Re-declared from HttpInterceptor; adds no contract beyond the inherited method.
     */
    @Override
    HttpResponse intercept(HttpInterceptor.Chain chain);
}
