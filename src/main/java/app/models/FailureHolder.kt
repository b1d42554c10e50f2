package app.models

/** A screen state that carries its last failure (ResultHandler sets it, an edit clears it). */
interface FailureHolder<S> {
    fun withFailure(failure: TaskState?): S
}
