/*
 * Same as SemaphoreSegmentCreator: a shared function object that builds a SemaphoreSegment, always
 * passing zero as the third argument.
 */
package semaphore

class SemaphoreSegmentCreatorAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

    companion object {
        val instance = SemaphoreSegmentCreatorAlt()
    }

    override
    operator fun invoke(
        id: Long,
        prev: SemaphoreSegment?,
    ) = SemaphoreSegment(
        id,
        prev,
        0
    )
}
