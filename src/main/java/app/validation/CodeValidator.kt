/*
 * Returns the second item's c as an Int when l_2.Z is true for both items' b strings, otherwise
 * null.
 */
package app.validation

import collections.k_2
import text.l_2

internal object CodeValidator : (List<k_2>) -> Int? {
    override fun invoke(digits: List<k_2>): Int? {
        // Needs at least two items, with String b values and a Number c, or it throws.
        val code = digits[0].b as String
        val num = digits[1].b as String
        val sum = (digits[1].c as Number).toInt()
        return if (l_2.Z(code) && l_2.Z(num)) sum else null
    }

}
