/*
 * Presents another Response with a substituted call and content. getCall and getContent return the
 * constructor values. Times, status, protocol and headers are read from the delegate on each call,
 * while attributes are read from it only once.
 */
package network.request

import call.HttpCall
import io.ktor.http.F_2
import io.ktor.http.G_2
import io.ktor.http.Headers
import io.ktor.utils.io.t_2
import kotlin.coroutines.CoroutineContext
import response.Response
import time.Timestamp

internal class WrappedOutgoingContent(
    private val call: WrappedCall,
    private val content: t_2,
    private val delegate: Response,
) : Response() {
    /**
     * Read once at construction, so getAttributes keeps returning this same object instead of
     * asking the delegate again.
     */
    private val attributes = delegate.getAttributes()

    override fun getCall(): HttpCall {
        return call
    }

    override fun getAttributes(): CoroutineContext {
        return attributes
    }

    /**
     * The replacement content is returned here; the delegate's own content is never read.
     */
    override fun getContent(): t_2 {
        return content
    }

    override fun getRequestTime(): Timestamp {
        return delegate.getRequestTime()
    }

    override fun getResponseTime(): Timestamp {
        return delegate.getResponseTime()
    }

    override fun getStatus(): G_2 {
        return delegate.getStatus()
    }

    override fun getProtocol(): F_2 {
        return delegate.getProtocol()
    }

    override fun getHeaders(): Headers {
        return delegate.getHeaders()
    }
}
