/*
 * Wraps another Request and forwards each of its five accessors to it unchanged.
 */
package network.request

import call.CallInfo
import client.Request
import io.ktor.http.E_2
import io.ktor.http.Headers
import io.ktor.http.Url
import kotlin.coroutines.CoroutineContext
import state.CallState

internal class RequestDelegate private constructor(
    private val delegate: Request,
) : Request {

    /**
     * Both public constructors take a call object but keep only the delegate, so every result
     * comes from the wrapped request.
     */
    constructor(call: CallInfo, delegate: Request) : this(delegate)

    constructor(call: WrappedCall, delegate: Request) : this(delegate)

    override fun getAttributes(): CoroutineContext {
        return delegate.getAttributes()
    }

    override fun getHeaders(): Headers {
        return delegate.getHeaders()
    }

    override fun getUrl(): Url {
        return delegate.getUrl()
    }

    override fun getVersion(): E_2 {
        return delegate.getVersion()
    }

    override fun getCallState(): CallState {
        return delegate.getCallState()
    }
}
