package app.stream

import app.http.Resource
import app.http.Scheduler
import app.io.OutputSink
import app.io.SourceFactory
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.IOException

class ChannelRequestBody(
    private val length: Long?,
    private val content: () -> ByteReadChannel
) : Resource() {

    /**
     * Returns the content length of the request body.
     * If unknown, `-1` is returned.
     */
    override fun contentLength(): Long = length ?: -1

    /**
     * Returns the content type of the request body; none is set.
     */
    override fun contentType(): Scheduler? {
        return null
    }

    /**
     * Writes the content to [sink].
     * [IOException]s are rethrown, any other failure is wrapped in a [StreamWriteException].
     */
    override fun writeTo(sink: OutputSink) {
        try {
            // content is invoked on every writeTo call, not once when the body is built.
            val channel = content()
            // use closes the stream adapter after the copy, also when writing fails.
            SourceFactory.fromInputStream(channel.toInputStream()).use { sink.writeFrom(it) }
        } catch (e: IOException) {
            throw e
        } catch (e: Throwable) {
            throw StreamWriteException(e)
        }
    }
}
