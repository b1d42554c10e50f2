/*
 * Animation contract taking a timestamp, damping ratio, stiffness and config, plus a
 * SpringStepContinuation.
 */
package app.motion.spring;

import timing.Timestamp;

public interface SpringAnimator {
    Object animate(Timestamp timestamp,
                 Float dampingRatio,
                 Float stiffness,
                 SpringConfig config,
                 SpringStepContinuation continuation);
}
