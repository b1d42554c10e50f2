/*
 * Answers one-argument callbacks over a single captured value, with ads choosing the behavior.
 * Branch 0 tests whether an OptionItem's key equals the captured value. Branch 1 turns a row index
 * into three labels from the captured list. Any other value handles an image load error. Each
 * branch casts its argument to the type it expects.
 */
package ads

import actions.ActionItem
import collections.ListAccess
import images.ErrorState
import logging.Logger
import java.util.Objects

/** Callbacks over the captured [data]; [ads] selects which one. */
class LambdaDispatcher(
    @JvmField val data: Any?,
    @JvmField val ads: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (ads) {
            0 -> {
                val item = o as OptionItem
                // The comparison uses ==, so a null key matches only a null captured value.
                return item.key == data
            }
            1 -> {
                // Row n shows the labels of items 3n, 3n + 1 and 3n + 2; missing ones become ""
                var index = (o as Int) * 3
                val items = data as List<*>
                // For row 2 of a seven-item list the indexes are 6, 7 and 8, and only index 6 can
                // hold an item. A null item or a null label becomes an empty string.
                val first = ListAccess.getOrNull(index, items) as ActionItem?
                var firstLabel: String? = if (first != null) first.label else null
                val empty = ""
                if (firstLabel == null) {
                    firstLabel = ""
                }
                val second = ListAccess.getOrNull(index + 1, items) as ActionItem?
                var secondLabel: String? = if (second != null) second.label else null
                if (secondLabel == null) {
                    secondLabel = ""
                }
                index += 2
                val third = ListAccess.getOrNull(index, items) as ActionItem?
                var thirdLabel: String? = null
                if (third != null) {
                    thirdLabel = third.label
                }
                return androidx.fragment.app.r0_2.v(firstLabel, secondLabel, thirdLabel ?: empty)
            }
            else -> {
                // Image load failure
                val error = o as ErrorState
                // An argument that is not an ErrorState throws ClassCastException at the cast
                // above.
                val throwable = error.result.throwable
                Objects.toString(data)
                throwable.toString()
                val args = arrayOfNulls<Any>(0)
                Logger.log(args)
                return Unit
            }
        }
    }
}
