/*
 * A Result variant that carries a TaskState failure. Equality, hash and text depend only on that
 * failure, so errors with equal failures compare equal.
 */
package app.navigation2

import app.models.TaskState

class ErrorResult(
    val failure: TaskState
) : Result() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (failure != other.failure) return false

        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "Error(failure=$failure)"
    }
}
