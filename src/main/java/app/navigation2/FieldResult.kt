/*
 * Holds a field's text value together with an error message, and compares fields by both strings.
 * The companion provides an empty instance, a factory, and a copy that replaces only the error.
 */
package app.navigation2

class FieldResult(
    val value: String,
    val error: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldResult) return false

        if (value != other.value) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "Field(value=$value, error=$error)"
    }

    companion object {
        val EMPTY = FieldResult(value = "", error = "")

        fun of(value: String, error: String): FieldResult {
            return FieldResult(value, error)
        }

        /**
         * Keeps the value and swaps only the error; for example ("abc", "") with "required" gives
         * ("abc", "required").
         */
        fun withError(result: FieldResult, error: String): FieldResult {
            return of(result.value, error)
        }
    }
}
