/*
 * Media clock that reports a position in microseconds, made of a stored base plus the real time
 * elapsed since start, scaled by playback speed. setPosition and setPlaybackParameters move the
 * base, and nothing here stops the clock once it has started.
 */
package media.timing;

import android.os.SystemClock;

import playback.FadeImageView;

public final class StandardClock implements ItemQuantity {

    public final HandlerFactory clock;
    public FadeImageView playbackParameters;
    public boolean started;
    public long startTimeMs;
    /**
     * Holds the base position given to setPosition, in the same units that getPositionUs returns.
     */
    public long accumulatedTimeMs;

    public StandardClock(HandlerFactory clock) {
        this.clock = clock;
        playbackParameters = FadeImageView.DEFAULT;
    }

    @Override
    public void setPlaybackParameters(FadeImageView playbackParameters) {
        if (started) {
            // Store the current position as the new base, in case the playback speed has changed.
            setPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public long getPositionUs() {
        long positionUs = accumulatedTimeMs;
        if (started) {
            long elapsedSinceBaseTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
            // At speed 1.0 the elapsed milliseconds go through Constants.msToUs; otherwise they
            // are multiplied by scaledUsPerMs, so 500 ms with scaledUsPerMs of 2000 adds
            // 1,000,000.
            positionUs +=
                    (playbackParameters.speed == 1.0f)
                            ? Constants.msToUs(elapsedSinceBaseTimeMs)
                            : elapsedSinceBaseTimeMs * playbackParameters.scaledUsPerMs;
        }
        return positionUs;
    }

    public void setPosition(long timeUs) {
        accumulatedTimeMs = timeUs;
        if (started) {
            // Restarting the elapsed count keeps time from before this call from being added on
            // top of the new base.
            startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // A second call while running does nothing, so the start time is not reset.
        if (!started) {
            startTimeMs = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    @Override
    public FadeImageView getPlaybackParameters() {
        return playbackParameters;
    }
}
