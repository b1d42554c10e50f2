/*
 * Shared function object that creates a SemaphoreSegment from an id and optional previous segment.
 */
package semaphore

class SemaphoreSegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    companion object {
        val instance = SemaphoreSegmentCreator()
    }

    override
    operator fun invoke(
        id: Long,
        prev: SemaphoreSegment?,
    ) = SemaphoreSegment(id, prev, 0)
}
