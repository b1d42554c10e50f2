/*
 * Runs that position animation inside the holder's mutex at default mutation priority.
 */
package app.welritec.ui

import compose.MutatePriority

suspend fun mutateScrollContinuation(p: ScrollStateHolder, targetValue: Float) {
    p.mutex.mutate(MutatePriority.Default) {
        animateValueContinuation(p, targetValue)
    }
}
