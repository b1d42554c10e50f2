/*
 * Stateless Sink with one shared DEFAULT instance.
 */
package media.sink;

public final class DefaultSink implements Sink {

    public static final DefaultSink DEFAULT = new DefaultSink();

}
