package app.error

import app.models.TaskState

open class ServiceException : Exception {
    // The kind code does not change the message that is kept.
    constructor(
        message: String,
        kind: Int,
    ) : super(message)

    constructor(
        message: String?,
    ) : super(message)

    /**
     * Both the message and the cause may be null.
     */
    constructor(
        message: String?,
        cause: Throwable?,
    ) : super(message, cause)

    /**
     * This builds an exception with no message and no cause; the failure value is not kept.
     */
    constructor(
        failure: TaskState,
    ) : super()
}
