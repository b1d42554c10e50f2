package ru.telvolin.analytics.sdk2.publicapi.performance;

import config.ExcludedUrls;

/**
 * Class contains default OkHttp interceptor of Performance monitoring api
 * and /or {@link MTTrace } implementations.
 */
public interface MTPerformance {

    /**
     * Interface for disabling or enabling http metrics tracking capability
     */

    interface HttpTracker {

        /**
         * The enable, disable and exclusion controls all return Object; the interface fixes no
         * result type for them.
         */
        Object disableHttpConnectionTracker_d1pmJ48();

        Object enableHttpConnectionTracker_d1pmJ48();

        Object setExcludedUrls_IoAF18A(ExcludedUrls excludedUrls);

        /**
         * Supplies the interceptor whose requests this tracker's settings apply to.
         */
        MTInterceptor getInterceptor();
    }

    /**
     *
     * @param name of custom trace
     * @return object, t allows to start, stop and saving process to the trace
     */
    MTTrace newTrace(String name);

    /**
     *Retrieve the controller interface for tracking HTTP/S metrics across OkHttp requests.
     * */
    HttpTracker getHttpTracker();

}
