/*
 * A Result variant that carries any payload, including null. Payloads are compared with ==, and a
 * null payload hashes to 0, so two null successes are equal.
 */
package app.navigation2

class SuccessResult(
    val data: Any?
) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
