package I

import kotlinx.coroutines.CoroutineScope

/**
 * Releases the press stored in [q], if any, then emits a new press at [r] and stores it.
 */
class z0_2(
    val q: R.Z_2<A.m_2?>,
    val r: Long,
    val s: A.k_2?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The old press is released before the new one is emitted, so a listener never sees two
     * presses outstanding at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val previous = q.value
        if (previous != null) {
            val release = A.l_2(previous)
            // When s is null nothing is emitted, but q is still updated to track the current
            // press.
            if (s != null) {
                s.a(release)
            }
            q.value = null
        }

        val press = A.m_2(r)
        if (s != null) {
            s.a(press)
        }
        q.value = press
    }
}
