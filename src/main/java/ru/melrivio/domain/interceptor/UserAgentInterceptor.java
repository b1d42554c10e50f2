package ru.melrivio.domain.interceptor;

import tf.D_2;
import tf.q;
import tf.r_2;

/**
 * A network interceptor that handles the User-Agent of outgoing requests.
 */
public interface UserAgentInterceptor extends r_2 {

    @Override
    D_2 intercept(final q chain);

}
